/*
 * Checks every command a player types against the configured command names and aliases, ignoring
 * case. On the first match it sends either the answer or the permission-denied lines, logs the
 * outcome and cancels the event so the server does not run the command.
 */
package me.william.mycommands;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener
{
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
    {
        // Commands are tried in list order, so when two entries share a name or alias the earlier
        // one wins.
        for(MyCommand command : Commands.commands)
        {
            // The whole message must match, so "/Rules" hits a command named "rules" but "/rules
            // 2" matches nothing.
            if(event.getMessage().equalsIgnoreCase("/" + command.getCommand()))
            {
                executeCommand(event.getPlayer(), command);
                event.setCancelled(true);
                return;
            }
            for(String alias : command.getAliases())
            {
                if(event.getMessage().equalsIgnoreCase("/" + alias))
                {
                    executeCommand(event.getPlayer(), command);
                    event.setCancelled(true);
                    return;
                }
            }
        }
    }

    void executeCommand(Player player, MyCommand command)
    {
        // The node is only checked when a permission is required.
        if(command.isPermissionRequired() && !player.hasPermission(command.getPermissionNode()))
        {
            for(String s : command.getPermissionMessage())
            {
                player.sendMessage(s);
            }

            Main.logger.info("[MyCommands] " + player.getName() + " was denied using command \"" + command.getCommand() + "\"");
        }
        else
        {
            for(String s : command.getAnswer())
            {
                player.sendMessage(s);
            }

            Main.logger.info("[MyCommands] " + player.getName() + " used command \"" + command.getCommand() + "\"");
        }
    }
}
