// Stand-in for this class of the Minecraft 1.8.8 server.
package org.bukkit;

public enum DyeColor {
	GRAY(7), GREEN(13), RED(14);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
