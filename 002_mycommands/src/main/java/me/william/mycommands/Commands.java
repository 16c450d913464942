/*
 * Builds the shared command list from the plugin config, one entry per key directly under the
 * commands section, which the listener then scans.
 */
package me.william.mycommands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	
	public static List<MyCommand> commands = new ArrayList<>();
	
	public static void loadCommandsFromConfig() {
		for (String command : Main.plugin.getConfig().getConfigurationSection("commands").getKeys(false)) {
			List<String> answer = Main.plugin.getConfig().getStringList("commands." + command + ".answer");
			boolean permissionRequired = Main.plugin.getConfig().getBoolean("commands." + command
					+ ".permissions.permission-requiered");
			// Without a required permission, the node stays empty and the message list stays
			// empty, and those keys are not read.
			String permissionNode = "";
			List<String> permissionMessage = new ArrayList<>();
			if (permissionRequired) {
				permissionNode = Main.plugin.getConfig().getString(
						"commands." + command + ".permissions.permission-node");
				permissionMessage = Main.plugin.getConfig().getStringList(
						"commands." + command + ".permissions.permission-message");
			}
			// Only appends; nothing here clears the list.
			commands.add(new MyCommand(command, answer, permissionRequired, permissionNode, permissionMessage));
		}
	}
	
}
