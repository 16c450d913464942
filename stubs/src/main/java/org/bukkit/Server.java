// Stand-in for a Minecraft server: loads the plug-ins in plugins/, then takes console lines,
// "op <player>" or "<player> <message>", and prints what players are sent as "[<player>] <text>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Set<String> operators = new HashSet<>();
	private final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		out.println(line);
	}

	public boolean isOperator(String player) {
		return operators.contains(player);
	}

	// Enables the plug-in whose plugin.yml the loader holds, with its data in pluginsFolder/<name>.
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" ", 2);
		if (words.length < 2) {
			return;
		}
		if (words[0].equals("op")) {
			operators.add(words[1]);
			return;
		}
		Player player = new Player(words[0], this);
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[1]);
		pluginManager.callEvent(event);
		// Every message no listener cancelled gets this reply, even one without a leading slash;
		// Bukkit would first try its registered commands and reply so only when none matches.
		if (!event.isCancelled()) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File plugins = new File("plugins");
		plugins.mkdirs();
		for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), plugins);
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			server.console(line);
		}
	}
}
