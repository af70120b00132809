/*
 * Renders the mission1 map through TiledMapView with a creature overlay and a path overlay, and
 * reads single frame-buffer pixels to check what was drawn. Tile positions are turned into world
 * pixels and then projected into screen coordinates on the GL thread. The test then draws repeated
 * frames, checks colours, removes the creature and checks again. It ends by driving ScrollingInput
 * with a right-button drag and checking how far the camera moved.
 */
package pyramide9.archetypes.common.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.util.pathfinding.Path;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.GameViewInfoProvider;
import pyramide9.archetypes.common.controller.ScrollingInput;
import pyramide9.archetypes.common.entities.Creature;
import pyramide9.archetypes.common.entities.Position;
import pyramide9.objects.movement.MovementGoal;

class TiledMapViewTest {

	/**
	 * An anonymous creature whose position is always tile (2, 2) and whose name is "cyborg".
	 */
	private final Creature cyborg = new Creature() {
		public String getName() {
			return "cyborg";
		}

		public Position getPosition() {
			return new Position() {
				public float getX() {
					return 2;
				}

				public float getY() {
					return 2;
				}
			};
		}
	};
	private CreatureOverlay creatures;

	/**
	 * Draws one frame and returns the RGBA bytes of the pixel at the projected screen point, both
	 * on the GL thread.
	 */
	private static byte[] drawnPixel(TiledMapView view, Vector3 at) throws Exception {
		return GdxTestApp.onGL(() -> {
			view.draw();
			return ScreenUtils.getFrameBufferPixels((int) at.x, (int) at.y, 1, 1, false);
		});
	}

	// The mission map drawn with a creature overlay and a path overlay whose markers move to
	// their steps; a removed creature's portrait leaves the map; a right-button drag scrolls the
	// zoomed camera.
	@Test
	void drawsOverlaysAndScrollsByDrag() throws Exception {
		TiledMapView view = new TiledMapView();
		// Centre of tile (3, 2) in world pixels, with y flipped for a map 24 tiles high: x =
		// 3*32+16 = 112, y = (24-1-2)*32+16 = 688.
		Vector3 step = new Vector3(3 * 32 + 16, (24 - 1 - 2) * 32 + 16, 0);
		Vector3 portrait = new Vector3(2 * 32 + 16, (24 - 1 - 2) * 32 + 16, 0);
		GdxTestApp.onGL(() -> {
			TiledMap map = new TmxMapLoader().load(
					GameModelDataProvider.getPathToAssets().resolve("maps/mission1/mission1.tmx").toString());
			view.setMap(map);
			creatures = new CreatureOverlay(32, 24);
			creatures.add(cyborg);
			view.addOverlay(creatures);
			PathOverlay paths = new PathOverlay(
					GameViewInfoProvider.instance().gameViewInfoList.getByCode("path-marker-green").image, map);
			view.addOverlay(paths);
			Path path = new Path();
			path.appendStep(2, 2);
			path.appendStep(3, 2);
			paths.switchGoal(new MovementGoal(3, 2, path));
			// project overwrites each vector in place with its screen coordinates, so later reads
			// use screen pixels.
			view.getCamera().getOrthoCam().project(step);
			view.getCamera().getOrthoCam().project(portrait);
		});
		byte[] pixel = null;
		// Forty frames are drawn so that the marker has time to move to its step before the pixel
		// is read.
		for (int i = 0; i < 40; i++)
			pixel = drawnPixel(view, step);
		// Bytes 0 to 2 are red, green and blue, and a value must be masked with 0xff to be read as
		// 0 to 255; strong green with little red means the green marker is drawn.
		assertTrue((pixel[1] & 0xff) > 150 && (pixel[0] & 0xff) < 50, "marker drawn on its step");
		assertTrue((drawnPixel(view, portrait)[2] & 0xff) > 150, "portrait drawn on its tile");
		GdxTestApp.onGL(() -> creatures.remove(cyborg));
		// After the creature is removed, the blue channel at its tile falls below the threshold.
		assertTrue((drawnPixel(view, portrait)[2] & 0xff) < 150, "removed portrait gone");

		GdxTestApp.onGL(() -> {
			ScrollingInput input = new ScrollingInput(view.getCamera());
			Vector3 before = view.getCamera().getOrthoCam().position.cpy();
			// touchDown returns true for a right-button press, which means the drag is handled.
			assertTrue(input.touchDown(400, 300, 0, Input.Buttons.RIGHT));
			input.touchDragged(300, 250, 0);
			input.touchUp(300, 250, 0, Input.Buttons.RIGHT);
			// The pointer moves 100 pixels left and 50 up in screen coordinates; the assertions
			// expect the camera to move 2 world units per pixel, +200 on x and -100 on y.
			assertEquals(before.x + 100 * 2, view.getCamera().getOrthoCam().position.x);
			assertEquals(before.y - 50 * 2, view.getCamera().getOrthoCam().position.y);
		});
	}
}
