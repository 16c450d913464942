/*
 * Holds one configured command: its name, aliases, answer lines and permission settings, all set
 * once in the constructor. The two message getters build a new list on each call with '&' colour
 * codes translated, so the stored lines stay raw.
 */
package me.william.mycommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class MyCommand
{
    private String command;
    private List<String> aliases;
    private List<String> answer;
    private boolean permissionRequired;
    private String permissionNode;
    private List<String> permissionMessage;

    public MyCommand(String command, List<String> aliases, List<String> answer, boolean permissionRequired, String permissionNode, List<String> permissionMessage)
    {
        this.command = command;
        this.aliases = aliases;
        this.answer = answer;
        this.permissionRequired = permissionRequired;
        this.permissionNode = permissionNode;
        this.permissionMessage = permissionMessage;
    }

    public String getCommand()
    {
        return command;
    }

    public List<String> getAliases()
    {
        return aliases;
    }

    public List<String> getAnswer()
    {
        // For example, "&aWelcome" becomes the section-sign colour code followed by "Welcome"; a
        // line without codes is copied unchanged.
        List<String> returnValue = new ArrayList<>();
        for(String line : answer)
        {
            returnValue.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        return returnValue;
    }

    public boolean isPermissionRequired()
    {
        return permissionRequired;
    }

    public String getPermissionNode()
    {
        // Empty string when no permission is required, as set by Commands.
        return permissionNode;
    }

    public List<String> getPermissionMessage()
    {
        List<String> returnValue = new ArrayList<>();
        for(String line : permissionMessage)
        {
            returnValue.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        return returnValue;
    }
}
