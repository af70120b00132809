/*
 * Owns one GenericMVCModelAspect, created along with the holder, and passes the changed and notify
 * calls straight to it. getMVCModel returns that same instance each time.
 */
package pyramide9.archetypes.rpg.aspects.holders;

import pyramide9.archetypes.rpg.aspects.impl.GenericMVCModelAspect;
import pyramide9.mvc2.event.ViewUpdateEvent;

public class GenericMVCModelHolderAspect implements MVCModelHolderAspect {

    private GenericMVCModelAspect mvcModelAspect = new GenericMVCModelAspect();

    @Override
    public GenericMVCModelAspect getMVCModel() {
        return mvcModelAspect;
    }

    @Override
    public void changed() {
        getMVCModel().changed();
    }

    @Override
    public void notify(ViewUpdateEvent viewUpdate) {
        getMVCModel().notify(viewUpdate);
    }
}
