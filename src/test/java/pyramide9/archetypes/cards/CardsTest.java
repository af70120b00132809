/*
 * Runs the card classes inside the shared test window: deck generation and sorting, dragging a
 * card between two hands, playing a card animation and removing cards through the deck window.
 * Each GL test builds actors on the render thread, shows them through show(), drives input with
 * stage touch calls inside onGL, then asserts on the models and on the label or button texts that
 * find() collects. The stage field is shared by show, click and hide.
 */
package pyramide9.archetypes.cards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pyramide9.GdxTestApp;
import pyramide9.archetypes.cards.controller.AbstractCardHandController;
import pyramide9.archetypes.cards.model.CardHandDragInfo;
import pyramide9.archetypes.cards.model.CardHandModel;
import pyramide9.archetypes.cards.model.CardModel;
import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.archetypes.cards.model.classic.ClassicCard;
import pyramide9.archetypes.cards.model.classic.ClassicCard.Suit;
import pyramide9.archetypes.cards.model.classic.ClassicCardDeck;
import pyramide9.archetypes.cards.model.classic.ClassicCardDeckGenerator;
import pyramide9.archetypes.cards.view.CardAnimationView;
import pyramide9.archetypes.cards.view.CardDeckWindow;
import pyramide9.archetypes.cards.view.DraggableCardHandView;
import pyramide9.archetypes.cards.view.UltimateCardView;
import pyramide9.preui.animation.AnimationStartEvent;
import pyramide9.preui.controllers.AbstractDragAndDropController;
import pyramide9.preui.elements.PyramideTextButton;

/**
 * The card jobs joined the way a game joins them: its own hand model, hand view and drag controller.
 */
class CardsTest {

	/**
	 * The cast means only ClassicCards can be added to this hand.
	 */
	static class Hand extends CardHandModel<CardSlot> {
		@Override
		protected CardSlot cardSlot(int slotNumber, CardModel card) {
			return new CardSlot<>((ClassicCard) card);
		}
	}

	/**
	 * Card views sit side by side in one horizontal row, 10 px apart.
	 */
	static class HandView extends DraggableCardHandView<Hand, AbstractCardHandController, UltimateCardView> {
		final HorizontalGroup row = new HorizontalGroup().space(10);

		HandView(Hand hand) {
			setActor(row);
			setModel(hand);
		}

		/**
		 * Emptying the row first leaves only the views that makeCardView adds during this update;
		 * without it each update would append a second full set.
		 */
		@Override
		public void update() {
			row.clear();
			super.update();
		}

		/**
		 * Views are appended in call order, each sized 110 by 150, so the row's children follow
		 * the hand's order.
		 */
		@Override
		protected UltimateCardView makeCardView(CardSlot cardSlot) {
			UltimateCardView view = new UltimateCardView(cardSlot);
			row.addActor(view.size(110, 150));
			return view;
		}
	}

	/** Moves the dragged card to the end of the other hand. */
	static class MoveCards extends AbstractDragAndDropController<Hand> {
		MoveCards() {
			super(null);
		}

		/**
		 * The payload carries the source hand, the dragged slot and the target hand; removing
		 * before adding appends the card, e.g. right [2 of Clubs] becomes [2 of Clubs, Ace of
		 * Spades].
		 */
		@Override
		public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, DragAndDrop.Target target) {
			CardHandDragInfo info = (CardHandDragInfo) payload.getObject();
			CardModel card = info.slot.getCard();
			info.model.removeCard(card);
			info.targetModel.addCard(card);
		}
	}

	private Stage stage;

	/**
	 * The root table fills the stage and centres the actor; the three frames let layout run so
	 * actor positions are valid before any touch.
	 */
	private Stage show(Actor actor) throws Exception {
		GdxTestApp.onGL(() -> {
			stage = new Stage();
			Table root = new Table();
			root.setFillParent(true);
			root.add(actor);
			stage.addActor(root);
			GdxTestApp.game().setScreen(new ScreenAdapter() {
				@Override
				public void render(float delta) {
					stage.act(delta);
					stage.draw();
				}
			});
		});
		GdxTestApp.frames(3);
		return stage;
	}

	/**
	 * Clearing the screen stops the previous test's stage from being acted and drawn.
	 */
	@AfterEach
	void hide() throws Exception {
		if (stage != null)
			GdxTestApp.onGL(() -> GdxTestApp.game().setScreen(null));
	}

	/**
	 * Stage coordinates grow upward and screen ones downward, so the centre is converted to the
	 * screen coordinates that touchDown and touchUp expect.
	 */
	private static Vector2 screenCentre(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(point);
	}

	/**
	 * Down and up run in the same render-thread call at one point, so a ClickListener sees a whole
	 * click.
	 */
	private void click(Actor actor) throws Exception {
		GdxTestApp.onGL(() -> {
			Vector2 at = screenCentre(actor);
			stage.touchDown((int) at.x, (int) at.y, 0, 0);
			stage.touchUp((int) at.x, (int) at.y, 0, 0);
		});
	}

	/**
	 * Depth-first and parent before children, so the list keeps the on-screen child order the text
	 * assertions rely on.
	 */
	private static <T extends Actor> List<T> find(Group group, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Actor child : group.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Group)
				found.addAll(find((Group) child, type));
		}
		return found;
	}

	/**
	 * Each text ends with '|', e.g. two buttons "A" and "B" give "A|B|", and no buttons give "".
	 */
	private static String buttonTexts(Group group) {
		StringBuilder result = new StringBuilder();
		for (PyramideTextButton<?> button : find(group, PyramideTextButton.class))
			result.append(button.getText()).append('|');
		return result.toString();
	}

	private static String texts(Group group) {
		StringBuilder result = new StringBuilder();
		for (Label label : find(group, Label.class))
			result.append(label.getText()).append('|');
		return result.toString();
	}

	@Test
	void classicDeckIsGeneratedSortedAndSearchedBySuit() throws Exception {
		GdxTestApp.game();
		ClassicCardDeck deck = new ClassicCardDeckGenerator().generate();
		List<ClassicCard> generated = new ArrayList<>(deck.items.list);
		assertEquals(52, generated.size());
		assertEquals("2 of Diamonds", generated.get(0).getName());
		assertEquals("Ace of Clubs", generated.get(51).getName());
		// Index 38 is the first card of the fourth suit block of 13, ending with the ace, whose
		// value is 14.
		assertTrue(generated.get(38).getName().equals("Ace of Spades") && generated.get(38).value == 14);

		// Sorting a shuffled deck must restore the generated order; the Queen of Hearts ranking
		// below the 2 of Spades shows suit weighs before value.
		Collections.shuffle(deck.items.list);
		deck.sort();
		assertEquals(generated, deck.items.list);
		assertTrue(new ClassicCard(Suit.HEARTS, 12).compareTo(new ClassicCard(Suit.SPADES, 2)) < 0);

		assertTrue(deck.hasSuit(Suit.HEARTS));
		// hasSuit reads the card list directly, so removing from it is enough.
		deck.items.list.removeIf(card -> card.suit == Suit.HEARTS);
		assertFalse(deck.hasSuit(Suit.HEARTS));
	}

	@Test
	void cardIsDraggedFromOneHandToTheOther() throws Exception {
		Hand left = new Hand();
		Hand right = new Hand();
		HandView[] views = new HandView[2];
		GdxTestApp.onGL(() -> {
			views[0] = new HandView(left);
			views[1] = new HandView(right);
			// One controller serves both views, so a card can be dropped from either hand onto the
			// other.
			MoveCards controller = new MoveCards();
			views[0].setDragController(controller);
			views[1].setDragController(controller);
			left.addCard(new ClassicCard(Suit.SPADES, 14));
			left.addCard(new ClassicCard(Suit.HEARTS, 12));
			right.addCard(new ClassicCard(Suit.CLUBS, 2));
		});
		Table table = new Table();
		table.add(views[0]).row();
		table.add(views[1]).padTop(40);
		show(table);
		assertEquals("Ace of Spades|Queen of Hearts|", texts(views[0]));
		// The frame is drawn again before reading one pixel 55 across and 20 up inside the first
		// card, mid-width of its 110; face[0] is that pixel's red byte.
		byte[] face = GdxTestApp.onGL(() -> {
			stage.draw();
			Vector2 at = views[0].row.getChild(0).localToStageCoordinates(new Vector2(55, 20));
			return ScreenUtils.getFrameBufferPixels((int) at.x, (int) at.y, 1, 1, false);
		});
		assertTrue((face[0] & 0xff) > 100, "the card face draws the card-background image");
		// The view is kept because the drop rebuilds the row with new views.
		Actor ace = views[0].row.getChild(0);

		// The drag starts on the ace and moves onto the right hand's first card; the release comes
		// in a later call, after the sleep.
		GdxTestApp.onGL(() -> {
			Vector2 from = screenCentre(views[0].row.getChild(0));
			Vector2 to = screenCentre(views[1].row.getChild(0));
			stage.touchDown((int) from.x, (int) from.y, 0, 0);
			stage.touchDragged((int) to.x, (int) to.y, 0);
		});
		Thread.sleep(400); // a drag shorter than DragAndDrop's dragTime drops nothing
		GdxTestApp.onGL(() -> {
			Vector2 to = screenCentre(views[1].row.getChild(0));
			stage.touchUp((int) to.x, (int) to.y, 0, 0);
		});
		// Two frames let the drop and the rebuild of both rows complete.
		GdxTestApp.frames(2);

		assertEquals(1, left.size());
		assertEquals("Ace of Spades", right.get(1).getCard().getName());
		assertEquals("Queen of Hearts|", texts(views[0]));
		assertEquals("2 of Clubs|Ace of Spades|", texts(views[1]));
		assertEquals(0, ace.getCaptureListeners().size, "the dropped view's drag source is gone");
	}

	@Test
	void animationStartEventPlaysTheAnimationToItsEnd() throws Exception {
		CardSlot<ClassicCard> slot = new CardSlot<>(new ClassicCard(Suit.DIAMONDS, 7));
		int[] finished = {0};
		CardAnimationView[] view = new CardAnimationView[1];
		GdxTestApp.onGL(() -> {
			view[0] = new CardAnimationView(slot) {
				@Override
				public void finishedPlaying() {
					finished[0]++;
				}
			};
		});
		show(view[0]);
		// An unknown animation name must leave the view idle.
		GdxTestApp.onGL(() -> slot.notify(new AnimationStartEvent("no-such-animation")));
		assertFalse(view[0].playingNow());
		// Checked in the same render-thread call, so the animation is playing before any frame
		// passes.
		assertTrue(GdxTestApp.onGL(() -> {
			slot.notify(new AnimationStartEvent("sample"));
			return view[0].playingNow();
		}));

		Thread.sleep(400); // the sample animation lasts two frames of 0.1 s
		// After about 0.4 s, frames that see more than the 0.2 s length end the animation, and
		// finishedPlaying must run exactly once.
		GdxTestApp.frames(3);
		assertFalse(view[0].playingNow());
		assertEquals(1, finished[0]);
	}

	@Test
	void deckWindowClickRemovesTheCard() throws Exception {
		ClassicCardDeck deck = new ClassicCardDeck();
		deck.add(new ClassicCard(Suit.SPADES, 14));
		deck.add(new ClassicCard(Suit.HEARTS, 3));
		CardDeckWindow<ClassicCard>[] window = new CardDeckWindow[1];
		GdxTestApp.onGL(() -> {
			window[0] = new CardDeckWindow<>(deck, null);
		});
		// The window has no buttons until update() builds one per card, in deck order.
		assertTrue(find(window[0], PyramideTextButton.class).isEmpty());
		GdxTestApp.onGL(() -> window[0].update());
		show(window[0]);
		assertEquals("Ace of Spades|3 of Hearts|", buttonTexts(window[0]));

		// Clicking the first button removes its card from the deck and rebuilds the window with
		// the one card left.
		click(find(window[0], PyramideTextButton.class).get(0));
		assertEquals(List.of(new ClassicCard(Suit.HEARTS, 3)), deck.items.list);
		assertEquals("3 of Hearts|", buttonTexts(window[0]));
	}
}
