/*
 * Checks each player command against the loaded commands before the server handles it, replying
 * with the permission message or the answer and cancelling the event on a match.
 */
package me.william.mycommands;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		for (MyCommand command : Commands.commands) {
			// Matches the whole message ignoring case: "/Rules" matches "rules", but "/rules 2"
			// does not.
			if (event.getMessage().equalsIgnoreCase("/" + command.getCommand())) {
				if (command.isPermissionRequired()) {
					if (!event.getPlayer().hasPermission(command.getPermissionNode())) {
						for (String s : command.getPermissionMessage()) {
							event.getPlayer().sendMessage(s);
						}
						event.setCancelled(true);
						return;
					}
				}
				for (String s : command.getAnswer()) {
					event.getPlayer().sendMessage(s);
				}
				event.setCancelled(true);
				return;
			}
		}
	}
	
}
