/*
 * Fires click and hover listeners at their targets and checks the effects. The click helper builds
 * a throwaway PyramideTextButton, adds the listener and toggles the button, which fires it as a
 * click would. The unhover test needs no GL thread: it fires an exit event straight at a plain
 * Actor and counts the updates of a view on the model.
 */
package pyramide9.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.datamodel.Slot;
import pyramide9.listeners.onclick.GroovyScriptListener;
import pyramide9.listeners.onclick.HideListener;
import pyramide9.listeners.onclick.SetSlotListener;
import pyramide9.listeners.onclick.ShowListener;
import pyramide9.listeners.onhover.RecalculateModelOnUnhover;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.mvc2.view.AbstractView;
import pyramide9.objects.Toggleable;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideTextButton;
import pyramide9.preui.elements.windows.PyramideWindow;

class ListenersTest {

	// A click on a button carrying the listener.
	private static void click(EventListener listener) {
		// A new button for each click means listeners from earlier clicks never fire again.
		PyramideTextButton<?> button = new PyramideTextButton<>("button");
		button.addListener(listener);
		button.toggle();
	}

	// Clicks hide and show a window (through a slot too), set a slot only when its condition
	// holds, and run a Groovy script on its element.
	@Test
	void clickListenersActOnTheirTargets() throws Exception {
		GdxTestApp.onGL(() -> {
			PyramideWindow<?> window = new PyramideWindow<>("window");
			// HideListener takes its target wrapped in a Slot, while ShowListener below takes the
			// window itself.
			click(new HideListener(new Slot<Toggleable>(window)));
			assertFalse(window.isVisible());
			click(new ShowListener(window));
			assertTrue(window.isVisible());
			Slot<String> slot = new Slot<>();
			// The condition supplier returns false, so the slot keeps its null value. The same
			// listener with true then stores "a".
			click(new SetSlotListener<>(slot, "a", true, () -> false));
			assertNull(slot.value);
			click(new SetSlotListener<>(slot, "a", true, () -> true));
			assertEquals("a", slot.value);
			Label label = new Label("", UiManager.instance().skin());
			// The script sees the label as "element", so its setText call changes the label.
			click(new GroovyScriptListener("element.setText('run')", label));
			assertEquals("run", label.getText().toString());
		});
	}

	// Leaving the actor recalculates the model: its views update.
	@Test
	void unhoverRecalculatesTheModel() {
		EntityModel model = new EntityModel();
		int[] updates = {0};
		// The counter sits in an array because the anonymous class can only capture an effectively
		// final variable.
		new AbstractView<EntityModel, AbstractController>(model) {
			@Override
			public void update() {
				updates[0]++;
			}
		};
		Actor actor = new Actor();
		actor.addListener(new RecalculateModelOnUnhover(model.getMVCModel()));
		InputEvent exit = new InputEvent();
		exit.setType(InputEvent.Type.exit);
		actor.fire(exit);
		// One update comes from attaching the view to the model, as in AbstractViewUpdateTest, and
		// one from the recalculation on exit: 1 + 1 = 2.
		assertEquals(2, updates[0]);
	}
}
