package pyramide9.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.assets.AssetManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


import pyramide9.GdxTestApp;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.map.Floor;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.Point;
import pyramide9.preui.UiManager;
import pyramide9.preui.layouts.EventWindow;

class MapsTest {
	static TiledMapModel model;
	static Floor floor;

	@BeforeAll
	static void loadMission1() throws Exception {
		GdxTestApp.onGL(() -> {
			model = new TiledMapModel() {
				@Override
				public void invokeNextTurn() {
				}

				@Override
				public EventWindow getEventWindow() {
					return null;
				}
			};
			model.init();
			floor = (Floor) model.mapManager.loadMap("mission1", new Floor(model));
		});
	}

	static RPGCreature place(String code, int x, int y) {
		RPGCreature creature = new RPGCreature(new Point(x, y), code);
		floor.placeCreature(creature);
		creature.setFOVBoard(floor);
		return creature;
	}

	// The loaded map is finished: walls, pathfinder and the objects of the mapobjects layer.
	@Test
	void loadsMission1WithWallsAndObjects() {
		assertTrue(floor.blocked(null, 0, 0));
		assertTrue(floor.blocked(null, 12, 5));
		assertFalse(floor.blocked(null, 12, 20));
		assertNotNull(floor.pathfinder);
		assertEquals(List.of(new Point(3, 3), new Point(19, 19), new Point(20, 19)), floor.entrances);
		assertEquals("medkit", floor.items.get(new Point(5, 3)).info.getId());
		assertEquals(1, floor.items.get(new Point(5, 3)).amount);
		assertEquals(12, floor.items.get(new Point(6, 3)).amount);
		assertTrue(floor.exits.containsKey(new Point(21, 21)));
		assertEquals("terminal", floor.interactionsMap.get(new Point(9, 8)).getId());
		assertEquals(1, floor.npcs.size());
		assertEquals("guard-1", floor.npcs.get(0).modelInfo.getId());
		assertEquals(new Point(16, 5), floor.npcs.get(0).position);
	}

	// A floor without its interactions folder logs the map's interaction as unknown; a map with a
	// base layer and no walls layer walls off the cells the base lacks.
	@Test
	void loadsMapsWithoutInteractionsOrWallsLayers(@TempDir Path folder) throws Exception {
		Path baseOnly = folder.resolve("base-only.tmx");
		Files.writeString(baseOnly, "<map orientation=\"orthogonal\" width=\"2\" height=\"2\" tilewidth=\"32\" tileheight=\"32\">"
				+ "<layer name=\"base\" width=\"2\" height=\"2\"><data encoding=\"csv\">0,0,0,0</data></layer></map>");
		Floor bare = new Floor(folder.toString(), floor.path, model);
		PyramideMap walled = new PyramideMap(folder.toString(), baseOnly.toString());
		GdxTestApp.onGL(() -> {
			AssetManager assets = UiManager.instance().assets();
			bare.startLoading(assets);
			walled.startLoading(assets);
			assets.finishLoading();
			bare.finishLoading(assets);
			walled.finishLoading(assets);
		});
		assertTrue(bare.interactionsMap.isEmpty());
		assertTrue(walled.walls.get(1).get(1));
	}

	// Paths between free tiles (none to a wall), a creature walks its goal step by step and
	// stays findable on its tile; changeMap switches the model's map.
	@Test
	void findsPathsAndMovesAlongThem() {
		assertNotNull(model.pathToTile(new Point(3, 3), new Point(20, 20)));
		assertNull(model.pathToTile(new Point(3, 3), new Point(12, 5)));
		RPGCreature walker = place("cyborg-1", 2, 10);
		walker.addGoal(model.canAddGoal(walker, new Point(2, 13)));
		int steps = 0;
		for (Move move = walker.getMove(); move != null; move = walker.getMove()) {
			walker.doMove(move);
			walker.updateMapPosition(model);
			assertEquals(new Point(2, 10 + steps), move.from);
			assertSame(walker, floor.getCreature(new Point(2, 11 + steps)));
			steps++;
		}
		assertEquals(3, steps);
		assertNull(floor.getCreature(new Point(2, 10)));

		PyramideMap other = new PyramideMap();
		model.changeMap(other);
		assertSame(other, model.getMap());
		model.changeMap(floor);
		assertSame(floor, model.getMap());
	}

	// A goal on the creature's own tile is a one-step path: no move, and the goal is cleared.
	@Test
	void goalOnOwnTileGivesNoMove() {
		RPGCreature idle = place("cyborg-1", 4, 12);
		org.newdawn.slick.util.pathfinding.Path path = new org.newdawn.slick.util.pathfinding.Path();
		path.appendStep(4, 12);
		idle.addGoal(path);
		assertNull(idle.getMove());
		assertNull(idle.movementGoal);
	}

	// Each creature sees from its own tile within its own sight range, walls block sight;
	// calcFov lights the floor around the PCs.
	@Test
	void eachCreatureSeesAroundWalls() {
		RPGCreature guard = place("guard-1", 10, 5);
		RPGCreature cyborg = place("cyborg-1", 14, 5);
		guard.recalculateFOV();
		cyborg.recalculateFOV();
		assertTrue(guard.fovBoard.canSee(new Point(12, 5)));
		assertFalse(guard.fovBoard.canSee(new Point(13, 5)));
		assertTrue(cyborg.fovBoard.canSee(new Point(13, 5)));
		assertFalse(cyborg.fovBoard.canSee(new Point(10, 5)));
		assertTrue(cyborg.fovBoard.canSee(new Point(21, 5)));
		RPGCreature guard2 = place("guard-1", 14, 6);
		guard2.recalculateFOV();
		assertFalse(guard2.fovBoard.canSee(new Point(21, 6)));

		floor.calcFov(List.of(guard));
		assertEquals(1f, floor.visible.get(5).get(10));
		assertTrue(floor.visible.get(7).get(10) > 0f);
		assertEquals(0f, floor.visible.get(5).get(13));
	}
}
