/*
 * Toggles one entity's membership in a list: each change adds it if absent and removes it if
 * present.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pyramide9.mvc2.model.EntityModel;

public class AddRemoveToListListener<T extends EntityModel> extends ChangeListener {
	
	public final List<T> container;
	public final T entity;
	
	public AddRemoveToListListener(ArrayList<T> list, T entityModel) {
		container = list;
		entity = entityModel;	
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		Objects.requireNonNull(entity);
		// contains and remove use equals, so an equal but distinct object counts as the entity;
		// remove drops only the first match.
		if(!container.contains(entity)){
			container.add(entity);
		}
		else{
			container.remove(entity);
		}
	}

}
