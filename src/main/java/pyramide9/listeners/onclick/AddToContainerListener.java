/*
 * Adds the fixed entity to a NodeMapContainer on every change event.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.containers.NodeMapContainer;

public class AddToContainerListener<T extends EntityModel> extends ChangeListener {
	
	public final NodeMapContainer<T> container;
	public final T entity;
	
	public AddToContainerListener(NodeMapContainer<T> container, T entityModel) {
		this.container = container;
		entity = entityModel;
		
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// No membership check is made here, so repeated clicks each call add; what a second add
		// does is up to the container.
		container.add(entity);
	}

}
