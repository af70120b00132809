/*
 * Concrete controller for any MVCModelHolderAspect model, adding nothing beyond
 * AbstractController.
 */
package pyramide9.mvc2.controller;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;

public class GenericController extends AbstractController<MVCModelHolderAspect> {
    public GenericController(MVCModelHolderAspect model) {
        super(model);
    }
}
