/*
 * Card hand view whose card views act as both drag sources and drop targets once a drag-and-drop
 * controller is set. Each added card view gets a source and a target, which are registered with
 * the controller and remembered per view. Removing or clearing views takes them off the controller
 * again. A drag carries a CardHandDragInfo holding the source model and slot. Targets write their
 * own model and slot into it while hovering and on drop, clear them on reset, and leave the
 * decision and the drop handling to the controller.
 */
package pyramide9.archetypes.cards.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;

import java.util.HashMap;
import java.util.Map;

import pyramide9.archetypes.cards.controller.AbstractCardHandController;
import pyramide9.archetypes.cards.model.CardHandDragInfo;
import pyramide9.archetypes.cards.model.CardHandModel;
import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.preui.controllers.AbstractDragAndDropController;

public abstract class DraggableCardHandView
	<TModel extends CardHandModel, TController extends AbstractCardHandController, TCardView extends AbstractCardView> 
	extends AbstractCardHandView<TModel, TController, TCardView> {

	private class CardDragSource extends DragAndDrop.Source {
		
		private final CardSlot slot;
		private final TCardView view;
		private final AbstractDragAndDropController controller;
		private final CardHandModel model;

		public CardDragSource(AbstractDragAndDropController controller, TCardView cardView, CardSlot slot, CardHandModel model) {
			super(cardView);
			this.controller = controller;
			this.view = cardView;
			this.slot = slot;
			this.model = model;
		}

		@Override
		public Payload dragStart(InputEvent event, float x, float y, int pointer) {
  			 Gdx.app.log("debug","dragStart");
			
  			 Payload payload = new Payload();
  			 payload.setDragActor(view.clone());
  			 // The info starts with only the source model and slot; the target fields are filled
  			 // in by whichever target the card is over.
  			 payload.setObject(new CardHandDragInfo(model, slot));

  			 return payload;
		}
		
		@Override
		public void dragStop(InputEvent event, float x, float y, int pointer, Payload payload, Target target) {
			Gdx.app.log("debug","dragStop");
		}

	}

	private class CardDragTarget extends DragAndDrop.Target {

		private final CardSlot slot;
		private final TCardView view;
		private final AbstractDragAndDropController controller;
		private final CardHandModel model;

		public CardDragTarget(AbstractDragAndDropController controller, TCardView cardView, CardSlot slot, CardHandModel model) {
			super(cardView);
			this.controller = controller;
			this.view = cardView;
			this.slot = slot;
			this.model = model;
		}

		/**
		 * The target is written into the shared payload info before asking, so allowDrop can see
		 * which hand and slot the card would land on.
		 */
		@Override
		public boolean drag(Source source, Payload payload, float x, float y, int pointer) {
			// store targetted model and slot in payload
			((CardHandDragInfo)payload.getObject()).targetModel = model;
			((CardHandDragInfo)payload.getObject()).targetSlot = slot;

			// ask drag controller if drop should be allowed:
			return dragController.allowDrop(source, payload, this);
		}
			
		/**
		 * Clears the target fields when the drag leaves this target, so another target or the
		 * controller does not see this slot as the target any more.
		 */
		@Override
		public void reset(Source source, Payload payload) {
			((CardHandDragInfo)payload.getObject()).targetModel = null;
			((CardHandDragInfo)payload.getObject()).targetSlot = null;
			dragController.reset(source,  payload, this);
		}

		/**
		 * The target fields are written again so the controller's drop sees this hand and slot
		 * whatever the hover state was before.
		 */
		@Override
		public void drop(Source source, Payload payload, float x, float y, int pointer) {			
			
			((CardHandDragInfo)payload.getObject()).targetModel = model;
			((CardHandDragInfo)payload.getObject()).targetSlot = slot;
			dragController.drop(source, payload, this);
			
		}
		
	}
	
	/**
	 * Null until setDragController is called; while it is null, addElement registers no sources or
	 * targets.
	 */
	private AbstractDragAndDropController dragController = null;

	/**
	 * The source and target registered for each card view, dropped again with the view.
	 */
	private final Map<AbstractCardView, CardDragSource> dragSources = new HashMap<>();
	/**
	 * Keyed by card view so that unregister can find what to remove; entries exist only for views
	 * added while a controller was set.
	 */
	private final Map<AbstractCardView, CardDragTarget> dragTargets = new HashMap<>();
	
	public DraggableCardHandView() {
		super();
	}

	public DraggableCardHandView(TModel model) {
		this();
		this.setModel(model);
	}

	/**
	 * Sets the drag controller and rebuilds the card views,
	 * so that their drag sources and targets get registered.
	 * 
	 * @param dragController
	 */	
	public void setDragController(AbstractDragAndDropController dragController) {
		this.dragController = dragController;
		// update runs clearView first, which takes existing sources and targets off whichever
		// controller they were added to, then addElement registers new ones with this controller.
		this.update();
	}

	@Override
	protected void addElement(int index) {
		// The base method inserts the new view first, so cardViews.get(index) below returns that
		// view.
		super.addElement(index);
		CardHandModel model = getModel();
		TCardView cardView = cardViews.get(index);
		CardSlot slot = model.get(index);
		if (dragController != null) {
			CardDragSource source = new CardDragSource(dragController, cardView, slot, model);
			CardDragTarget target = new CardDragTarget(dragController, cardView, slot, model);
			dragController.addSource(source);
			dragController.addTarget(target);
			dragSources.put(cardView, source);
			dragTargets.put(cardView, target);
		}
	}

	@Override
	protected void removeElement(int index) {
		// Unregistering must come before the base removal, because afterwards the index would
		// point at a different view.
		unregister(cardViews.get(index));
		super.removeElement(index);
	}

	@Override
	protected void clearView() {
		// Every view is unregistered while the list is still filled, before the base method
		// empties it.
		for (TCardView view : cardViews)
			unregister(view);
		super.clearView();
	}

	/**
	 * Takes the view's source and target off the controller they were added to.
	 */
	private void unregister(TCardView view) {
		// remove returns null for views that were added without a controller, and the null checks
		// skip those.
		CardDragSource source = dragSources.remove(view);
		if (source != null)
			source.controller.removeSource(source);
		CardDragTarget target = dragTargets.remove(view);
		if (target != null)
			target.controller.removeTarget(target);
	}

}
