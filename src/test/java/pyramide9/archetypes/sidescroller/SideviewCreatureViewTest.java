/*
 * Loads mission1 into the side-view map model, then checks frame timing in a side-view creature
 * view built from two shifting animations loaded from data/img. The animations are stored under
 * direction keys 4 and 6, and the test steps the view's clock by fixed amounts. It compares the
 * drawable shown after each step by identity with the loaded frames.
 */
package pyramide9.archetypes.sidescroller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.dataview.CreatureShiftingViewInfo;
import pyramide9.dataview.ShiftingViewInfo;
import pyramide9.dataview.loaders.ShiftingViewInfoLoader;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.preui.UiManager;

class SideviewCreatureViewTest {

	// The side-view map model loads the mission map; the side-view creature cycles the frames of its .animation (in their names' order) at the
	// frame delay, and a direction change swaps to the other animation from its first frame.
	@Test
	void cyclesFramesAndSwapsThemOnDirectionChange() throws Exception {
		GdxTestApp.onGL(() -> {
			SideviewMapModel model = new SideviewMapModel();
			model.init();
			// mission1 is 24 tiles high, the same height the tiled-map test uses.
			assertEquals(24, model.mapManager.loadMap("mission1", new SideviewMap()).getHeightInTiles());

			NodeMapContainer<ShiftingViewInfo> animations = new ShiftingViewInfoLoader(
					Paths.get("data/img").toAbsolutePath().toString(), UiManager.instance().atlas(), null).load();
			ShiftingViewInfo left = animations.getByCode("creature-left");
			ShiftingViewInfo right = animations.getByCode("creature-right");
			// The frames are sorted by name, so "walk-left-1" comes first.
			assertEquals(2, left.frames.size());
			assertEquals("walk-left-1", left.frames.get(0).getId());
			CreatureShiftingViewInfo info = new CreatureShiftingViewInfo();
			info.directionImages.put(4, left);
			info.directionImages.put(6, right);

			SideviewCreatureView creature = new SideviewCreatureView(info);
			// A new view starts on the first frame of the animation stored under key 4.
			assertSame(left.frames.get(0).drawableImage, creature.image.getDrawable());
			creature.update(0.2f);
			assertSame(left.frames.get(0).drawableImage, creature.image.getDrawable());
			creature.update(0.1f);
			// 0.2 seconds keeps the first frame and 0.3 in total moves to the second, so the frame
			// delay lies between 0.2 and 0.3 seconds.
			assertSame(left.frames.get(1).drawableImage, creature.image.getDrawable());
			creature.updateDirection(6);
			// A direction change shows the new animation's first frame at once, whatever frame the
			// old one was on.
			assertSame(right.frames.get(0).drawableImage, creature.image.getDrawable());
			creature.update(0.25f);
			creature.update(0.25f);
			// After two updates of 0.25 seconds, the right animation is again on its first frame.
			assertSame(right.frames.get(0).drawableImage, creature.image.getDrawable());
		});
	}
}
