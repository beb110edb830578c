// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public abstract class PathfinderGoal {
	/** May the goal start? */
	public abstract boolean a();

	/** May the running goal go on? */
	public boolean b() {
		return a();
	}

	/** Started. */
	public void c() {
	}

	/** Stopped. */
	public void d() {
	}

	/** Each tick while running. */
	public void e() {
	}
}
