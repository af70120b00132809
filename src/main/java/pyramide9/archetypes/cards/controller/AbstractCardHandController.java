/*
 * A generic controller base tied to a card hand model type; it only passes the model on to the
 * shared controller superclass.
 */
package pyramide9.archetypes.cards.controller;

import pyramide9.archetypes.cards.model.CardHandModel;
import pyramide9.mvc2.controller.AbstractController;

public class AbstractCardHandController <TModel extends CardHandModel> extends AbstractController<TModel> {

    public AbstractCardHandController(TModel model) {
        super(model);
    }
}
