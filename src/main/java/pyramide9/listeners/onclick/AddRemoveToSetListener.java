/*
 * Toggles an entity's membership in a set on each change event, so two clicks leave the set as it
 * was.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Objects;
import java.util.Set;

import pyramide9.mvc2.model.EntityModel;

public class AddRemoveToSetListener<T extends EntityModel> extends ChangeListener {
	
	public final Set<T> container;
	public final T entity;
	
	public AddRemoveToSetListener(Set<T> set, T entityModel) {
		container = set;
		entity = entityModel;	
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		Objects.requireNonNull(entity);
		// Membership is decided by the set's own lookup, so an equal entity already in the set is
		// removed rather than added.
		if(!container.contains(entity)){
			container.add(entity);
		}
		else{
			container.remove(entity);
		}
	}

}
