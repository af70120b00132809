package pyramide9.mvc.controllers.turncontrollers;

/**
 * Holds the one movement controller that is active.
 */
public class CreatureMovementControllerManager {

	public CreatureMovementController activeController = null;
}
