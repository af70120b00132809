/*
 * Observer hub for a model that keeps a set of scene2d actors to receive events and a set of
 * dependent models. A change fires the event at each view and then makes each dependent model
 * signal a fresh change of its own, so notifications cascade up a chain of models.
 */
package pyramide9.archetypes.rpg.aspects.impl;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import pyramide9.mvc2.event.ModelChangeEvent;
import pyramide9.mvc2.event.ViewUpdateEvent;

public final class GenericMVCModelAspect {

	private final Set<Actor> views = new HashSet<>();
	private final Set<GenericMVCModelAspect> dependentModels = new HashSet<>();

	public void addView(Actor view) {
		this.views.add(view);
	}

	public void removeView(Actor view) {
		this.views.remove(view);
	}

	public void addModel(GenericMVCModelAspect model) {
		this.dependentModels.add(model);
	}

	public void removeModel(GenericMVCModelAspect model) {
		this.dependentModels.remove(model);
	}

	public void addViews(Collection<Actor> views) {
		this.views.addAll(views);
	}

	public void removeViews(Collection<Actor> views) {
		this.views.removeAll(views);
	}

	public Set<Actor> getViews() {
		return new HashSet<Actor>(this.views);
	}

	public void notify(ViewUpdateEvent viewUpdate) {
		// Iterating a copy lets a view add or remove views while it handles the event without a
		// ConcurrentModificationException.
		Set<Actor> viewsSnapshot = new HashSet<>(this.views);
		for (Actor view : viewsSnapshot) {
			view.fire(viewUpdate);
			// One event object is shared by all views, so it is reset after each fire.
			viewUpdate.reset();
		}
		Set<GenericMVCModelAspect> modelsSnapshot = new HashSet<>(this.dependentModels);
		for (GenericMVCModelAspect model : modelsSnapshot) {
			model.childModelChanged();
		}
	}

	public void changed(ModelChangeEvent change) {
		this.notify(change);
	}

	public void changed() {
		this.changed(new ModelChangeEvent(true));
	}

	public void childModelChanged() {
		this.changed();
	}

}
