/*
 * Card view that plays a named animation when it receives animation control events. An
 * AnimationStartEvent, arriving through update or handleAnimation, is looked up by code in the
 * shared GameViewInfoProvider. The displayed actor is then replaced with a new PyramideAnimation.
 * A listener added in the constructor calls finishedPlaying when an AnimationFinishedEvent reaches
 * this view, and subclasses can override that method.
 */
package pyramide9.archetypes.cards.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.archetypes.common.GameViewInfoProvider;
import pyramide9.dataview.AnimationViewInfo;
import pyramide9.mvc2.event.ViewUpdateEvent;
import pyramide9.preui.animation.AnimationControlEvent;
import pyramide9.preui.animation.AnimationFinishedEvent;
import pyramide9.preui.animation.AnimationStartEvent;
import pyramide9.preui.elements.PyramideAnimation;

public class CardAnimationView extends AbstractCardView {

	/**
	 * Assigned here and in playAnimation, so anima is set before the first animation is played and
	 * playingNow can use it.
	 */
	private PyramideAnimation anima = new PyramideAnimation(null, false);
	
	public CardAnimationView() {
		CardAnimationView self = this;
		// notify when the played animation reports that it has finished
		addListener(new EventListener() {
			
			@Override
			public boolean handle(Event event) {
				if (event instanceof AnimationFinishedEvent ) {
					self.finishedPlaying();
					// Returning true marks the finished event as handled.
					return true;
				} 
				return false;
			}
		});
	}
	
	public CardAnimationView(CardSlot model) {
		this();
		setModel(model);
	}

	@Override
	public void update(ViewUpdateEvent viewUpdate) {
		// Update events that are not animation control events are ignored.
		if (viewUpdate instanceof AnimationControlEvent)
			handleAnimation((AnimationControlEvent) viewUpdate);
	}
	
	public void handleAnimation(AnimationControlEvent event) {
		if (event instanceof AnimationStartEvent) {
			playAnimation(((AnimationStartEvent) event).name);
		} else
			Gdx.app.log("WARNING", "handleAnimation: unknown AnimationControlEvent..");
	}

	/**
	 * @param code animation code
	 */
	public void playAnimation(String code) {
		AnimationViewInfo animation = GameViewInfoProvider.instance().animationViewInfoList.getByCode(code);
		// An unknown code leaves the current animation and actor as they were.
		if (animation == null) {
			Gdx.app.log("WARNING", "animation is null");
			return;
		}
		anima = new PyramideAnimation(animation.animation, false);
		setActor(anima);
	}

	public boolean playingNow() {
		return !anima.isFinished();
	}

	public void finishedPlaying() {}

}
