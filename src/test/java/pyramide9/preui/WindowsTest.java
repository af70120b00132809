/*
 * Checks two UI pieces on the GL thread. Clicking an item row in the text inventory window uses
 * that item. A GLOBAL popup must land at its actor's stage position. InventoryWindow subclasses
 * TextInventoryWindow only to expose the rows of its item table.
 */
package pyramide9.preui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.util.List;

import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.common.GameModelDataProvider;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.view.TextInventoryWindow;
import pyramide9.datamodel.ActionInfo;
import pyramide9.datamodel.items.Item;
import pyramide9.objects.movement.Point;
import pyramide9.preui.elements.Popup;
import pyramide9.preui.elements.windows.ActionList;
import pyramide9.processors.groovy.ItemGroovyProcessor;

class WindowsTest {

	static class InventoryWindow extends TextInventoryWindow<Item> {
		InventoryWindow(ItemGroovyProcessor processor, RPGCreature owner) {
			super(processor, owner.inventory);
		}

		Array<Actor> items() {
			return itemTable.getChildren();
		}
	}

	// Clicking a medkit in the text inventory runs its use script, consumes one and rebuilds;
	// an action list labels its buttons with the actions' names.
	@Test
	void inventoryClickUsesAndConsumesTheItem() throws Exception {
		GdxTestApp.onGL(() -> {
			RPGCreature pc = new RPGCreature(new Point(0, 0), "cyborg-1");
			// Clearing the creature's starting inventory makes the medkit the first and only row.
			pc.inventory.clear();
			pc.inventory.add(new Item(GameModelDataProvider.instance().items.getByCode("medkit"), 2));
			// With HP at 1, the expected 6 after use means the medkit's script adds 5 here.
			pc.getHp().value = 1;
			ItemGroovyProcessor processor = new ItemGroovyProcessor();
			processor.setContext(pc);
			// The processor gets the PC as its context and binds its values before the window runs
			// any item script.
			processor.bindValues();
			InventoryWindow window = new InventoryWindow(processor, pc);
			window.update();
			((Button) window.items().get(0)).toggle();
			assertEquals(6, pc.getHp().value);
			assertEquals(1, pc.inventory.getItemByCode("medkit").amount);
			// One medkit is left, so the rebuilt table still has one row.
			assertEquals(1, window.items().size);
			ActionInfo attack = GameModelDataProvider.instance().actions.getByCode("attack");
			// addItem returns the button it creates for the action, labelled with the action's
			// name.
			assertEquals("Attack", new ActionList<>("Actions", List.of(attack)).addItem(attack).getText().toString());
		});
	}

	// A GLOBAL popup lands on its actor's stage position, whatever group holds that actor.
	@Test
	void globalPopupLandsOnItsActor() throws Exception {
		GdxTestApp.onGL(() -> {
			Group root = new Group();
			root.setSize(1000, 800);
			Group parent = new Group();
			parent.setPosition(200, 200);
			root.addActor(parent);
			Actor near = new Actor();
			near.setPosition(50, 50);
			parent.addActor(near);
			Label content = new Label("popup", UiManager.instance().skin());
			Popup popup = new Popup(content, false, Popup.PopupStyle.GLOBAL, 0, 0);
			root.addActor(popup);
			popup.pop(near);
			popup.validate();
			// The parent sits at 200 and the actor at 50 inside it, so with zero offsets the
			// popup's content lands at 250 on both axes.
			assertEquals(new Vector2(250, 250), content.localToStageCoordinates(new Vector2()));
		});
	}
}
