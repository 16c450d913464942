// Stand-in for Bukkit's Player: a name typed at the stand-in server's console.
package org.bukkit.entity;

import org.bukkit.Server;

public class Player {

	private final String name;
	private final Server server;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	// No plug-in here declares its permission nodes, and an undeclared node is held by operators only.
	public boolean hasPermission(String node) {
		return server.isOperator(name);
	}
}
