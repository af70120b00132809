/*
 * Appends an entity to a list on each change event: either a fixed entity, or whatever a slot
 * holds at click time.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.List;

import pyramide9.datamodel.Slot;
import pyramide9.mvc2.model.EntityModel;

public class AddToListListener<T extends EntityModel> extends ChangeListener {
	
	public final List<T> container;
	public final T entity;
	public final Slot<T> entitySlot;
	
	public AddToListListener(List<T> container, T entityModel) {
		this.container = container;
		entity = entityModel;
		entitySlot = null;
	}

    public AddToListListener(List<T> container, Slot<T> entitySlot) {
        this.container = container;
        entity = null;
        this.entitySlot = entitySlot;
    }

    @Override
	public void changed(ChangeEvent event, Actor actor) {
		// Each constructor sets exactly one of entity and entitySlot, so a null entity selects
		// slot mode.
		if(entity != null) {
            container.add(entity);
        } else {
		    // The slot is read at click time, so a slot holding null appends null, and repeated
		    // clicks append duplicates.
		    container.add(entitySlot.value);
        }
	}

}
