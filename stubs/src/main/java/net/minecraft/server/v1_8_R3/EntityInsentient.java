// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public abstract class EntityInsentient extends Entity {
	public PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	public PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
	private final NavigationAbstract navigation = new NavigationAbstract(this) {
	};

	public EntityInsentient(World world) {
		super(world);
	}

	public NavigationAbstract getNavigation() {
		return navigation;
	}

	@Override
	public void tick() {
		// Here goals tick before targets; the server ticks targets first.
		goalSelector.tick();
		targetSelector.tick();
		navigation.tick();
	}
}
