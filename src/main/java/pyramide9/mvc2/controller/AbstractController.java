/*
 * Base controller holding one final model reference; ownModel compares by identity, and
 * update(delta) does nothing unless overridden.
 */
package pyramide9.mvc2.controller;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;

public class AbstractController<TModel extends MVCModelHolderAspect> {
    protected final TModel model;

    public AbstractController(TModel model) {
        this.model = model;
    }

    public void update(float delta) {
    }

    public boolean ownModel(TModel model) {
        return this.model == model;
    }
}
