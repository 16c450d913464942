/*
 * Holds one configured command's name, reply lines and permission settings, which the listener
 * reads.
 */
package me.william.mycommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class MyCommand {

	private String command;
	private List<String> answer;
	private boolean permissionRequired;
	private String permissionNode;
	private List<String> permissionMessage;
	
	public MyCommand(String command, List<String> answer, boolean permissionRequired, String permissionNode,
			List<String> permissionMessage) {
		this.command = command;
		this.answer = answer;
		this.permissionRequired = permissionRequired;
		this.permissionNode = permissionNode;
		this.permissionMessage = permissionMessage;
	}
	
	public String getCommand() {
		return command;
	}
	
	/**
	 * Returns a new list on each call, with '&' colour codes turned into chat colours, so
	 * '&aHello' shows as green Hello; the stored lines stay untranslated.
	 */
	public List<String> getAnswer() {
		List<String> returnValue = new ArrayList<>();
		for (String line : answer) {
			returnValue.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		return returnValue;
	}
	
	public boolean isPermissionRequired() {
		return permissionRequired;
	}
	
	public String getPermissionNode() {
		return permissionNode;
	}
	
	/**
	 * Same translation as the answer, applied to the lines shown when the permission check fails.
	 */
	public List<String> getPermissionMessage() {
		List<String> returnValue = new ArrayList<>();
		for (String line : permissionMessage) {
			returnValue.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		return returnValue;
	}
}
