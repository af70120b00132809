package pyramide9.mvc2.view;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;
import pyramide9.mvc2.controller.AbstractController;

/**
 * Root view of a PyramideState; the state adds it to its stage and makes it fill the stage.
 */
public class AbstractStateView<TModel extends MVCModelHolderAspect, TController extends AbstractController>
		extends AbstractView<TModel, TController> {
	public AbstractStateView() {
		super();
	}
}
