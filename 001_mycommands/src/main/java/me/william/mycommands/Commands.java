/*
 * Turns each key directly under the "commands" config section into a MyCommand and appends it to a
 * shared static list that the listener scans.
 */
package me.william.mycommands;

import java.util.ArrayList;
import java.util.List;

public class Commands
{
    /**
     * Filled when the plugin is enabled and only appended to; CommandListener reads it on every
     * command.
     */
    public static List<MyCommand> commands = new ArrayList<>();

    public static void loadCommandsFromConfig()
    {
        for(String command : Main.plugin.getConfig().getConfigurationSection("commands").getKeys(false))
        {
            List<String> answer = Main.plugin.getConfig().getStringList("commands." + command + ".answer");
            List<String> aliases;
            if(Main.plugin.getConfig().contains("commands." + command + ".aliases"))
            {
                aliases = Main.plugin.getConfig().getStringList("commands." + command + ".aliases");
            }
            else
            {
                // A missing aliases key gives an empty list, so the listener's alias loop simply
                // finds nothing.
                aliases = new ArrayList<>();
            }
            boolean permissionRequired = Main.plugin.getConfig().getBoolean("commands." + command + ".permissions.permission-required");
            String permissionNode = "";
            List<String> permissionMessage = new ArrayList<>();
            // Node and message are read only when a permission is required; otherwise they stay an
            // empty string and an empty list.
            if(permissionRequired)
            {
                permissionNode = Main.plugin.getConfig().getString("commands." + command + ".permissions.permission-node");
                permissionMessage = Main.plugin.getConfig().getStringList("commands." + command + ".permissions.permission-message");
            }

            commands.add(new MyCommand(command, aliases, answer, permissionRequired, permissionNode, permissionMessage));
        }
    }
}
