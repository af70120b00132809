package pyramide9.archetypes.common.ai;

import org.newdawn.slick.util.pathfinding.AStarPathFinder;
import org.newdawn.slick.util.pathfinding.Mover;
import org.newdawn.slick.util.pathfinding.Path;

import pyramide9.map.PyramideMap;
import pyramide9.objects.movement.Point;

/**
 * Finds a path from its host's position to the goal tile. goalX/goalY are -1 while no goal is
 * set.
 */
public class Pathfinder implements Mover {

	public int goalX = -1;
	public int goalY = -1;
	public Path path;

	private final PyramideMap map;
	private final int maxSearchDistance;
	private final boolean allowDiag;
	// the host's own position, read at each search
	private final Point position;
	private AStarPathFinder finder;

	public Pathfinder(PyramideMap map, int maxSearchDistance, boolean allowDiag, Point position) {
		this.map = map;
		this.maxSearchDistance = maxSearchDistance;
		this.allowDiag = allowDiag;
		this.position = position;
	}

	/**
	 * path becomes null when the goal cannot be reached.
	 */
	public void updatePath() {
		path = getFinder().findPath(this, position.x, position.y, goalX, goalY);
	}

	public boolean pathAvailable() {
		return path != null && path.getLength() > 1;
	}

	public void resetPath() {
		path = null;
	}

	/**
	 * The map's own pathfinder, or one made on first use (the map must be loaded by then).
	 */
	private AStarPathFinder getFinder() {
		if (map.pathfinder != null) return map.pathfinder;
		if (finder == null) finder = new AStarPathFinder(map, maxSearchDistance, allowDiag);
		return finder;
	}
}
