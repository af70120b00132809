/*
 * Card view built as a Stack: a button showing the card background at the back, and over it a
 * table with a top area, the card's name label, its main image and a bottom area. addOverlay puts
 * further actors on top of the stack. update takes the card from the slot model and fills the
 * label and image, looking the image up by the card's id in the item view info list. Added actors
 * that are themselves AbstractViews are remembered, so setUpdateEnabled reaches them too.
 */
package pyramide9.archetypes.cards.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.cards.model.CardModel;
import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.archetypes.common.GameViewInfoProvider;
import pyramide9.dataview.ViewInfo;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.view.AbstractView;
import pyramide9.preui.elements.PyramideLabel;

public class UltimateCardView<TSlot extends CardSlot, TController extends AbstractController> 
	extends AbstractCardView<TSlot, TController> {

	private final Button button;
	
	private final Stack stack = new Stack();
	private final Table table = new Table();
	private final Table topArea = new Table();
	private final Table bottomArea = new Table();
	protected final PyramideLabel label = new PyramideLabel("");
	private final Image cardImage = new Image();
	
	private final List<AbstractView> subViews = new ArrayList<>();
	protected String cardBackground = "card-background";
	
	public UltimateCardView() {
		// The background is looked up when this constructor runs, so a subclass that assigns
		// cardBackground in its own constructor does so only after this lookup.
		button = new Button(new SpriteDrawable(new Sprite(getBackground(cardBackground))));
		
		setActor(stack);

		// button
		stack.add(button);
		
		// table
		stack.add(table);
		table.defaults().space(10);
		table.add(topArea).spaceTop(0).spaceBottom(0);
		table.row();
		// The label and the image are not touchable, so clicks on them pass through to the button
		// below.
		label.setTouchable(Touchable.disabled);
		// expand().top() gives the label the spare height and pins its text to the top of that
		// space.
		table.add(label).expand().top().spaceTop(0);
		table.row();
		cardImage.setTouchable(Touchable.disabled);
		table.add(cardImage);
		table.row();	
		table.add(bottomArea);
	}
	
	public UltimateCardView(TSlot model) {
		this();
		this.setModel(model);
	}

	/**
	 * Logs a warning and returns null when the code is not in the game view info list.
	 */
	protected static TextureRegion getBackground(String imageCode) {
		GameViewInfoProvider provider = GameViewInfoProvider.instance();
		ViewInfo img = provider.gameViewInfoList.getByCode(imageCode);
		if (img != null) {
			return img.image;
		} else {
			Gdx.app.log("warning", "img is null for " + imageCode);
		}
		return null;
	}

	/**
	 * Same lookup as getBackground, but in the item view info list.
	 */
	protected static TextureRegion getMainImage(String imageCode) {
		GameViewInfoProvider provider = GameViewInfoProvider.instance();
		ViewInfo img = provider.itemViewInfoList.getByCode(imageCode);
		if (img != null) {
			return img.image;
		} else {
			Gdx.app.log("warning", "img is null for " + imageCode);
		}
		return null;
	}

	@Override
	public void setUpdateEnabled(boolean bool) {
		super.setUpdateEnabled(bool);
		for (AbstractView view : subViews) 
			view.setUpdateEnabled(bool);
	}
	
	@Override
	public void update() {

		// Stays null when there is no slot model or when the slot holds no card.
		CardModel model = null;
		if (getModel() != null)
			model = getModel().getCard();

		String title = "<empty card>";
		String imageCode = "factory";
		if (model != null) {
			title = model.getName();
			
			imageCode = model.getId() ;
			TextureRegion region = getMainImage(imageCode);
			if (region != null) {
				// When the card has no image, or there is no card, the drawable is cleared so the
				// image of an earlier card does not stay visible.
				cardImage.setDrawable(new TextureRegionDrawable(region));
			} else
				cardImage.setDrawable(null);
		} else
			cardImage.setDrawable(null);

		label.setText(title);
	}

	public void addBottomArea(Actor view) {
		bottomArea.add(view);
		bottomArea.row();
		// Actors that are not AbstractViews are laid out but do not get setUpdateEnabled calls.
		if (view instanceof AbstractView) 	
			subViews.add((AbstractView) view);
	}

	public void addTopArea(Actor view) {
		topArea.add(view);
		topArea.row();
		if (view instanceof AbstractView) 	
			subViews.add((AbstractView) view); 
	}

	public void addOverlay(Actor view) {
		stack.add(view);
		if (view instanceof AbstractView) 	
			subViews.add((AbstractView) view);
	}

	/**
	 * Returns false if the listener was already registered on the button.
	 */
	public boolean addButtonListener(EventListener listener) {
		return button.addListener(listener);
	}

}
