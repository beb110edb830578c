// Stand-in for this class of the Minecraft 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathfinderGoalSelector {
	private final List<PathfinderGoal> goals = new ArrayList<PathfinderGoal>();
	private final List<Integer> priorities = new ArrayList<Integer>();
	private final Set<PathfinderGoal> running = new HashSet<PathfinderGoal>();

	public void a(int priority, PathfinderGoal goal) {
		int i = 0;
		while (i < priorities.size() && priorities.get(i) <= priority)
			i++;
		priorities.add(i, priority);
		goals.add(i, goal);
	}

	/** One tick: starts, runs and stops the goals, lowest priority number first. */
	public void tick() {
		for (PathfinderGoal goal : new ArrayList<PathfinderGoal>(goals)) {
			if (!running.contains(goal)) {
				if (goal.a()) {
					running.add(goal);
					goal.c();
				}
			} else if (goal.b()) {
				goal.e();
			} else {
				running.remove(goal);
				goal.d();
			}
		}
	}
}
