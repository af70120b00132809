/*
 * Removes an entity from a list on each change event: either a fixed entity, or whatever a slot
 * holds at click time.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.List;

import pyramide9.datamodel.Slot;
import pyramide9.mvc2.model.EntityModel;

public class RemoveFromListListener<T extends EntityModel> extends ChangeListener {

    public final List<T> container;
    public final T entity;
    public final Slot<T> entitySlot;

    public RemoveFromListListener(List<T> list, T entityModel) {
        container = list;
        entity = entityModel;
        entitySlot = null;

    }

    public RemoveFromListListener(List<T> list, Slot<T> entitySlot) {
        this.container = list;
        this.entity = null;
        this.entitySlot = entitySlot;

    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // A null entity selects slot mode, since the slot constructor leaves entity null.
        if(entity != null) {
            // List.remove(Object) drops only the first equal element and leaves the list unchanged
            // if none matches.
            container.remove(entity);
        } else {
            container.remove(entitySlot.value);
        }
    }

}
