/*
 * Plugin entry point that loads the configured commands and registers their listener on enable.
 */
package me.william.mycommands;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    public static Main plugin;
    public static Logger logger;

    @Override
    public void onEnable()
    {
        saveDefaultConfig();
        plugin = this;
        // Must come after the assignment above, because loading reads the config through
        // Main.plugin.
        Commands.loadCommandsFromConfig();
        getServer().getPluginManager().registerEvents(new CommandListener(), this);
        logger = Logger.getLogger("Minecraft");
    }
}
