package pyramide9.mvc.models;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.map.Floor;
import pyramide9.map.MapManager;
import pyramide9.map.PyramideMap;
import pyramide9.mvc.controllers.turncontrollers.CreatureMovementControllerManager;
import pyramide9.objects.movement.Move;
import pyramide9.objects.movement.MovementGoal;
import pyramide9.objects.movement.Point;
import pyramide9.preui.layouts.EventWindow;
import pyramide9.processors.factories.CreatureFactory;
import pyramide9.processors.map.CreatureSpawner;
import org.newdawn.slick.util.pathfinding.Mover;
import org.newdawn.slick.util.pathfinding.Path;

/**
 * Most hooks here return null or do nothing. getMap returns the map manager's active map, which
 * pathToTile, processCollisions and getFloor need to be loaded.
 */
public abstract class TiledMapModel extends GenericMVCModelHolderAspect {

	/* --------------------------------------------------------------------------------------------------------- */
	/*  Properties 								      											 */
	/* --------------------------------------------------------------------------------------------------------- */
	
	
	/////////////////////////////////////////////////////////////////
	// CREATUREMOVEMENTCONTROLLERS										
	// Generally, there should only be a single controller active.
	/////////////////////////////////////////////////////////////////
	public CreatureMovementControllerManager creatureMovementControllerManager = null;

	
	/////////////////////////////////////////////////////////////////
	// MAP													
	/////////////////////////////////////////////////////////////////
	public MapManager mapManager = null;
	

	/////////////////////////////////////////////////////////////////
	// CREATURESPAWNER													
	/////////////////////////////////////////////////////////////////
	public CreatureSpawner spawner = null;


	/////////////////////////////////////////////////////////////////
	// CREATUREFACTORY													
	/////////////////////////////////////////////////////////////////
	public CreatureFactory creatureFactory = null;

	
	
	/* --------------------------------------------------------------------------------------------------------- */
	/*  Constructors 													                    										 */
	/* --------------------------------------------------------------------------------------------------------- */


	public TiledMapModel() {
		super();

		// Both managers exist after construction. init still has to be called afterwards to load
		// the map list.
		creatureMovementControllerManager = new CreatureMovementControllerManager();
		mapManager = new MapManager<>();
	}

	/**
	 * Depends on mapManager, which the constructor creates, so call this only after constructing.
	 */
	public void init() {
		mapManager.loadMapList();
	}

	/* --------------------------------------------------------------------------------------------------------- */
	/* Main methods for processing events 													                    		 */
	/* --------------------------------------------------------------------------------------------------------- */
	public PyramideMap getMap() {
		return mapManager.activeMap;
	}

	public void creatureMoved(RPGCreature creature, Move move) {

	}
	
	
	public void creatureHasLOSToSpot(RPGCreature creature, Point spot) {
		
	}

	
	
	/**
	 * Makes toMap the active map of the map manager, which getMap returns.
	 */
	public void setMap(PyramideMap toMap) {
		mapManager.activeMap = toMap;
	}
	
	/**
	 * Main action of this model: change the active map to another map.
	 * @param toMap
	 */
	public void changeMap(PyramideMap toMap) {
		setMap(toMap);
	}


	////////////////////////////////////////////////////////////////////////////////////////////////
	// Pathfinding (template method)													      		  //
	////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	* Will ask for a path from start to goal, taking the walls into account.
	* Returns null if no path is found.
	*/
	public Path pathToTile(Point start, Point goal) {

		// The Mover passed in carries no creature data, so every path is searched the same way
		// regardless of who moves. The pathfinder returns null when the goal cannot be reached.
		return getMap().pathfinder.findPath(new Mover() {
		}, start.x, start.y, goal.x, goal.y);
	}
	
	
	public boolean processCollisions(RPGCreature creature, Move move) {
		
		//returns false when no collision occurs
		//true when collision occurs and should stop movement.
		boolean result = false;
		// Only creatures are checked here. Any creature found for the move counts as a collision,
		// whatever its allegiance.
		RPGCreature encounteredCreature = getMap().getCreature(move);
		if (encounteredCreature!=null) { //something's there
			result = true;
		} 
		
		return result;
	}
	
	
	/**
	 * Helper method to determine whether a movement goal is reachable
	 * from the creature's position to the given goal.
	 * @param creature
	 * @param goal
	 * @return a MovementGoal object if a path to this goal exists, null otherwise.
	 */
	public MovementGoal canAddGoal(RPGCreature creature, Point goal) {
		// The search starts at the creature's current position. A null path means no goal is
		// created.
		Path path = pathToTile(creature.position, goal);
		
		if (path != null) return new MovementGoal(goal.x, goal.y, path);
		else return null;
	}
	
	

	
	/**
	 * @return all the creatures that have allegiance to the player */
	public List<RPGCreature> getPCCreatures(){

		return null;
	}



	/**
	 * @return all the creatures that are not on the player's side */

	public List<RPGCreature> getNPCCreatures(){
		return null;
	}


	/**
	 * @return all the creatures present in the map, regardless of allegiance */

	public List<RPGCreature> getAllCreatures(){
		// Returns null here. The controllers pass this list to addAll, which throws on null, so a
		// subclass must return a list.
		return null;
	}

	/**
	 * Called by the turn controllers once their agent queue is empty.
	 */
	public abstract void invokeNextTurn();
	/* --------------------------------------------------------------------------------------------------------- */
	/*  Getters & setters													                   						 */
	/* --------------------------------------------------------------------------------------------------------- */

	/**
	 * Hier wordt nog naar map als tiledmap gekeken, wat max bleh is
	 */
	public Floor getFloor() {

		// The cast throws ClassCastException if the map is not a Floor.
		return (Floor) getMap();
	}

	
	public void checkForTileEffects(RPGCreature creature) {
		
	}



	/**
	 * The turn controllers post their turn messages to this window.
	 */
	public abstract EventWindow getEventWindow();
	/* --------------------------------------------------------------------------------------------------------- */
	/*  Utility & wrapper methods													                   				 */
	/* --------------------------------------------------------------------------------------------------------- */
	
	public void advanceTurn() {
	}

}
