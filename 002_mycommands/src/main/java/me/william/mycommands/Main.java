/*
 * Enables the plugin by loading commands from config and registering the listener.
 */
package me.william.mycommands;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;
	
	public void onEnable() {
		saveDefaultConfig();
		
		// Set before loading, since the loader reads Main.plugin.
		plugin = this;
		
		Commands.loadCommandsFromConfig();
		getServer().getPluginManager().registerEvents(new CommandListener(), this);
	}
	
}
