/*
 * Keeps a list of card views that matches, index by index, the slots of a card hand model. A full
 * rebuild detaches every card view and creates one per slot through the subclass factory
 * makeCardView. Change events that add or remove an element touch only the view at the index they
 * name. Any other change falls back to the full rebuild. getModelViewMap pairs slots with views by
 * that shared index.
 */
package pyramide9.archetypes.cards.view;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pyramide9.archetypes.cards.model.CardHandModel;
import pyramide9.archetypes.cards.model.CardHandModelChange;
import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.event.ViewUpdateEvent;
import pyramide9.mvc2.view.AbstractView;

/**
 * Base view of a hand of cards: keeps one card view per slot of the model.
 */
public abstract class AbstractCardHandView
	<TModel extends CardHandModel, TController extends AbstractController, TCardView extends AbstractCardView> 
	extends AbstractView<TModel, TController> {

	/**
	 * Index i holds the view of model slot i; addElement, removeElement and getModelViewMap all
	 * depend on this.
	 */
	protected final List<TCardView> cardViews = new ArrayList<>();

	public AbstractCardHandView() {
	}

	public AbstractCardHandView(TModel model) {
		this();
		this.setModel(model);
	}
	
	@Override
	public void update() {
		CardHandModel model = getModel();
		clearView();
		if (model != null)
			for (int i = 0; i < model.size(); i++) 
				addElement(i);
	}

	@Override
	public void update(ViewUpdateEvent viewUpdate) {
		// Any event that is not a CardHandModelChange becomes null here and so triggers a full
		// rebuild.
		CardHandModelChange change = viewUpdate instanceof CardHandModelChange? (CardHandModelChange) viewUpdate : null;
		if (change == null || change.full()) {				
			update();
			return;
		}
		if (change.empty()) 
			return;
						
		if (change.type == CardHandModelChange.Change.ADD_ELEMENT) {
			// Only the first affected index is applied.
			addElement(change.affectedElements.get(0));
		} else if (change.type == CardHandModelChange.Change.REMOVE_ELEMENT) {
			removeElement(change.affectedElements.get(0));
		} else {
			  // Unrecognised change types rebuild everything, so the views still end up matching
			  // the model.
			  Gdx.app.log("warning","not implemented type of update");
			  update();
		}
	}

	@Override
	public void setUpdateEnabled(boolean bool) {
		for (TCardView view : cardViews) 
			view.setUpdateEnabled(bool);						
	}
	
	protected void addElement(int index) {
		CardHandModel model = getModel();
		// The slot is read from the model at the same index, so the model must already hold the
		// new slot; inserting at index shifts later views right and keeps them matched to their
		// slots.
		cardViews.add(index, makeCardView(model.get(index)));		
	}

	/**
	 * Creates the view for a single card slot of the hand.
	 * @param cardSlot 
	 * @return 
	 */
	abstract protected TCardView makeCardView(CardSlot cardSlot);
	
	protected void removeElement(int index) {	
		cardViews.get(index).setModel(null);
		cardViews.remove(index);
	}
	
	protected void clearView() {
		for (TCardView view : cardViews)
			view.setModel(null);
		cardViews.clear();				
	}
	
	public Map<CardSlot, TCardView> getModelViewMap() {
		Map<CardSlot, TCardView> map = new HashMap<>();
		if (getModel()!=null)
			for (int i=0; i<getModel().size(); i++)
				map.put(getModel().get(i), cardViews.get(i));
		return map;
	}

}
