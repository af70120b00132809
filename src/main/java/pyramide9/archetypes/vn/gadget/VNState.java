/*
 * Registers the visual novel state under the name "VN" with a generic input adapter.
 */
package pyramide9.archetypes.vn.gadget;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import pyramide9.archetypes.common.input.GenericInputAdapter;
import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.mvc.states.PyramideState;
import pyramide9.mvc2.controller.AbstractController;

/**
 * State representing the visual novel subgame.
 */
@Singleton
public class VNState extends PyramideState<GenericMVCModelHolderAspect,
        AbstractController<GenericMVCModelHolderAspect>, VNView> {
    @Inject
    public VNState() {
        super("VN");
        input = new GenericInputAdapter();
    }

    @Inject
    @Override
    public void setView(VNView view) {
        super.setView(view);
    }
}
