/*
 * Loads mission1 interactions from files and runs them against a test view that records the last
 * text and success flag it was shown. The skill-check test runs the same hotspot twice on one
 * creature, first with a very high melee value and then with zero. It checks the text, the success
 * flag and the hp change, and then lets the hide animation move the window off screen. The
 * dialogue test loads .interaction files by id.
 */
package pyramide9.archetypes.rpg.model.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.common.view.TiledMapView;
import pyramide9.archetypes.rpg.loaders.GenericInteractionLoader;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.mvc.views.GenericInteractionView;
import pyramide9.objects.containers.NodeMapContainer;
import pyramide9.objects.movement.Point;
import pyramide9.preui.UiManager;
import pyramide9.preui.layouts.StatusChanges;

class InteractionTest {
	/**
	 * Resolved from the provider's asset path, so the tests read the same mission folder the game
	 * uses.
	 */
	static final String DIR = GameModelDataProvider.getPathToAssets().resolve("maps/mission1").toString();

	/** The game's view: remembers the last result it was shown. */
	static class ShownView extends GenericInteractionView {
		String text;
		boolean success;

		ShownView() {
			super(new Stage());
			skin = UiManager.instance().skin();
			initElements();
		}

		@Override
		public void setInteractionCompletionText(String completionText) {
			text = completionText;
		}

		@Override
		public void setInteractionTitle(boolean enabled) {
			success = enabled;
		}

		@Override
		public void interactionComplete(String completionText, boolean cancelled, StatusChanges statusChanges) {
		}

		@Override
		public void displayInteractionDialog(GenericInteraction interaction, RPGCreature participant) {
		}
	}

	// A skill check read from YAML succeeds for a skilled creature and fails for an unskilled
	// one, each outcome running its script and showing its text.
	@Test
	void skillCheckSucceedsAndFails() throws Exception {
		GdxTestApp.onGL(() -> {
			TiledMapView view = new TiledMapView();
			ShownView shown = new ShownView();
			view.interactionView = shown;
			Interaction crate = new Interaction(Gdx.files.internal(DIR + "/skillchecks/crate.yml"), view);
			assertEquals("A sealed supply crate sits in the corner.", crate.dialogue);
			// The roll index is found by skill name, assuming the crate has two rolls, so the test
			// does not depend on their order in the file.
			int melee = crate.skillRolls.get(0).skillUsed.equals("melee") ? 0 : 1;
			Hotspot hotspot = new Hotspot(crate, null);
			RPGCreature merc = new RPGCreature(new Point(1, 1), "cyborg-1");

			// A melee value of 200 guarantees the roll succeeds.
			merc.skillSet.getByCode("melee").value.value = 200;
			hotspot.doChoice(melee, merc);
			assertEquals("The lid gives way.", shown.text);
			assertTrue(shown.success);
			// A successful choice disables the hotspot.
			assertFalse(hotspot.enabled);

			int hp = merc.HP.value;
			merc.skillSet.getByCode("melee").value.value = 0;
			// The same hotspot is chosen again with skill 0, which forces the failure branch.
			hotspot.doChoice(melee, merc);
			assertEquals("You bruise your hands on the lid.", shown.text);
			assertFalse(shown.success);
			// The failure outcome costs exactly 1 hp.
			assertEquals(hp - 1, merc.HP.value);

			shown.hideInteractionDialog();
			shown.stage.act(1);
			shown.stage.act(1);
			shown.stage.draw();
			// Two one-second acts let the hide animation finish, which leaves the window at x =
			// -2000.
			assertEquals(-2000, shown.interactionWindow.getX());
		});
	}

	// The .interaction files load by their id, each with its text and two choices.
	@Test
	void loadsDialogueInteractionsById() throws Exception {
		GdxTestApp.game();
		NodeMapContainer<GenericInteraction> loaded = new GenericInteractionLoader(DIR + "/interactions2/*").load();
		GenericInteraction terminal = loaded.getByCode("terminal");
		assertEquals("A humming terminal blinks at you.", terminal.text);
		assertEquals(2, terminal.options.size());
		assertEquals("Walk away.", terminal.options.getByCode("leave").getText());
		assertEquals(2, loaded.size());
	}
}
