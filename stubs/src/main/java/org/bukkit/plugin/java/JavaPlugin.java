// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private URLClassLoader jar;
	private Map<String, PluginCommand> commands;

	/** Called by the server once it has made the plug-in from its plugin.yml. */
	public final void init(Server server, File dataFolder, URLClassLoader jar, Map<String, PluginCommand> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.jar = jar;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String filename) {
		URL url = jar.findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// Returns silently here, where Bukkit's logs a warning that the file already exists.
		if (out.exists() && !replace)
			return;
		try (InputStream in = getResource(resourcePath)) {
			if (in == null)
				throw new IllegalArgumentException("The jar holds no " + resourcePath);
			out.getParentFile().mkdirs();
			Files.deleteIfExists(out.toPath());
			Files.copy(in, out.toPath());
		} catch (IOException e) {
			// Bukkit's logs the failed write instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
