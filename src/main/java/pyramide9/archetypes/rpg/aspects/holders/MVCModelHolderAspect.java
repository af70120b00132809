/*
 * Contract for objects that carry an MVC model and forward change and view-update signals to it.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import pyramide9.archetypes.rpg.aspects.impl.GenericMVCModelAspect;
import pyramide9.mvc2.event.ViewUpdateEvent;

public interface MVCModelHolderAspect {

    GenericMVCModelAspect getMVCModel();

    void changed();

    void notify(ViewUpdateEvent viewUpdate);
}
