// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.plugin;

public interface Plugin {
}
