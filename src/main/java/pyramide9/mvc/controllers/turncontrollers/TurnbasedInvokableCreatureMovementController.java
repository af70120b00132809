package pyramide9.mvc.controllers.turncontrollers;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Move;

/**
 * An implementation of creaturemovementcontroller for turn-based games
 * where every PC or NPC gets an exact amount of action points per turn
 * E.g decided by Speed.
 * 
 * This implementation of the CreatureMovementController tracks whether the AI is moving
 * with a flag isAITurn
 * 
 */
public class TurnbasedInvokableCreatureMovementController extends CreatureMovementController {

	public boolean usesActionPoints = true;

	public boolean isAITurn = false;

	public List<RPGCreature> agentQueue = new  ArrayList<RPGCreature>();

	public RPGCreature activeAgent = null;

	public TurnbasedInvokableCreatureMovementController(TiledMapModel model, GenericMapView view) {
		super(model, view);
		
	}


	public void reloadQueue(){

		agentQueue.clear();
		agentQueue.addAll(model.getAllCreatures());
	}

	/**
	 * Returns false only when no agent is left to take. A PC agent starting its turn clears the AI
	 * flag.
	 */
	public boolean getNewAgent(){

		if (agentQueue.size()==0) {
			return false;
		} else {
			activeAgent =agentQueue.get(0);
			agentQueue.remove(activeAgent);


			//Let's just do this right here
			checkAgentIsDone();

			if (activeAgent!=null)  {
				if (activeAgent.isPC()) {


					model.getEventWindow().addEvent("New turn");
					// PC turns always reset the flag, so player moves are never auto-played.
					isAITurn = false;
				}

				activeAgent.processTimer();
			}	


			return true;
		}


	}

	public boolean checkAgentIsDone(){

		// An agent keeps its turn only while it has points left, is alive and its AI is not
		// waiting.
		if (activeAgent!=null && activeAgent.getActionPoints()>0 && activeAgent.isAlive   && !activeAgent.ai.isWaiting()  ) {
			//stay active :)
			return false;  
		} else  {

			if (activeAgent!=null && activeAgent.isPC()) {
				model.getEventWindow().addEvent("End of turn. Enemy movement");
				// Set when a PC finishes. It stays set for every following NPC until the next PC
				// agent is taken.
				isAITurn = true;
			}

			activeAgent =null;  

			return true;
		}


	}

	public boolean isAITurn() {
		return isAITurn;
	}



	@Override
	public void update(float dt){
		if (isPlaying) {

			//bij turn based time ook nog hanteren

			if (activeAgent!=null) {
				timeSinceTurn+=dt;
				// One step per update at most, and the leftover carries over. With a step time of
				// 0.2 and 0.25 accumulated, one step runs and 0.05 is kept.
				if (timeSinceTurn>view.CREATURE_MOVEMENT_STEP_TIME) {
					timeSinceTurn-=view.CREATURE_MOVEMENT_STEP_TIME;
					processMovement();

					model.advanceTurn();
				}
			}


			//check if active creature is still active.
			//If so, keep playing. Otherwise, start new creature and stop
			if (checkAgentIsDone()) {
				if ( !getNewAgent()) {
					model.invokeNextTurn();
				} 
			} else if (isAITurn()) {
				startPlaying();
			}
		}
	}

	@Override
	public void moveCreature(RPGCreature creature) {
		Move move = creature.getMove();
		if (move!=null) {
			if (usesActionPoints && creature.getActionPoints()==0) {
				stopPlaying();
			} else if (!model.processCollisions(creature, move)) {
				view.creatureMoved(creature, move);
				model.creatureMoved(creature, move);
				creature.doMove(move);
				creature.updateMapPosition(model);
				if (creature.movementGoal==null) {
					model.checkForTileEffects(creature);
				}
				if (usesActionPoints) creature.spendActionPoints(move);
				if (creature==view.activeCreature) view.update();
				if (creature.getMove()==null) stopPlaying();
			}
		}

	}

	@Override
	public void stopPlaying(){
		super.stopPlaying();
		setMovingCreatureToNull();
		// Agents still queued this round are dropped. The next call to getNewAgent returns false,
		// which leads to invokeNextTurn.
		agentQueue.clear();

	}


	@Override
	public RPGCreature getMovingCreature() {
		return activeAgent;
	}

	@Override
	public void processMovement() {
		if (getMovingCreature()!=null && getMovingCreature().isAlive) {
			getMovingCreature().processTurn();
			if (getMovingCreature().movementGoal!=null && getMovingCreature().canMove()) {
				moveCreature(getMovingCreature());
			}
		}
	}
	
	@Override
	public void recalculate() {
		reloadQueue();
	}
}
