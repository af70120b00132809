/*
 * Generic card view that binds a card slot model and a controller, adding nothing to AbstractView.
 */
package pyramide9.archetypes.cards.view;

import pyramide9.archetypes.cards.model.CardSlot;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.view.AbstractView;

public class AbstractCardView<TSlot extends CardSlot, TController extends AbstractController> 
	extends AbstractView<TSlot, TController> {
}
