package pyramide9.map.utils;

import java.util.HashSet;
import java.util.Set;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.map.PyramideMap;
import pyramide9.objects.movement.Point;
import pyramide9.rlforj.los.ILosBoard;

/**
 * The field of view of one creature: the tiles it saw at the last updateFov. It leaves the map's
 * own light levels alone.
 */
public class FOVBoard implements ILosBoard {

	private final PyramideMap map;
	private final RPGCreature creature;
	private final Set<Point> visibleTiles = new HashSet<>();

	public FOVBoard(PyramideMap map, RPGCreature creature) {
		this.map = map;
		this.creature = creature;
	}

	/**
	 * Recomputes the visible tiles from the creature's position, up to its sight range (the map's
	 * SIGHT_DISTANCE when the range is 0).
	 */
	public void updateFov() {
		visibleTiles.clear();
		int range = creature.sightRange;
		if (range == 0) range = (int) PyramideMap.SIGHT_DISTANCE;
		map.fov.visitFieldOfView(this, creature.position.x, creature.position.y, range);
	}

	public boolean canSee(Point tile) {
		return visibleTiles.contains(tile);
	}

	@Override
	public boolean contains(int x, int y) {
		return map.contains(x, y);
	}

	@Override
	public boolean isObstacle(int x, int y) {
		// blocksSight has no bounds check
		return !map.contains(x, y) || map.blocksSight(x, y);
	}

	@Override
	public void visit(int x, int y) {
		visibleTiles.add(new Point(x, y));
	}
}
