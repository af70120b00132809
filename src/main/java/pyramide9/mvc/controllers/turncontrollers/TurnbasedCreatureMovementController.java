/*
 * Runs creatures one at a time from a queue. recalculate fills the queue from the model's creature
 * list. getNewAgent pops the front entry into activeAgent. update then advances that agent one
 * movement step per CREATURE_MOVEMENT_STEP_TIME for as long as it has action points, is alive and
 * its AI is not waiting. When the agent is done the next one is taken, and once the queue is empty
 * the model's invokeNextTurn is called. moveCreature spends action points for each step and calls
 * stopPlaying when they run out or no move remains.
 */
package pyramide9.mvc.controllers.turncontrollers;

import java.util.ArrayList;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.mvc.models.TiledMapModel;
import pyramide9.mvc.views.GenericMapView;
import pyramide9.objects.movement.Move;

/**
 * An implementation of creaturemovementcontroller for turn-based games
 * where every PC or NPC gets an exact amount of action points per turn
 * E.g decided by Speed.  
 * */
public class TurnbasedCreatureMovementController extends CreatureMovementController {

	public boolean usesActionPoints = true;

	public boolean isAITurn = false;

	public ArrayList<RPGCreature> agentQueue = new  ArrayList<RPGCreature>();

	public RPGCreature activeAgent = null;

	public TurnbasedCreatureMovementController(TiledMapModel model, GenericMapView view) {
		super(model, view);
		
	}


	public void reloadQueue(){

		agentQueue.clear();
		agentQueue.addAll(model.getAllCreatures());
	}

	public boolean getNewAgent(){

		if (agentQueue.size()==0) {
			return false;
		} else {
			// Removing by object drops the first matching entry, which is the one just read at
			// index 0, so each queued creature is handed out once per reload.
			activeAgent =agentQueue.get(0);
			agentQueue.remove(activeAgent);


			//Let's just do this right here
			checkAgentIsDone();

			if (activeAgent!=null)  {
				if (activeAgent.isPC()) {


					model.getEventWindow().addEvent("New turn");
				}

				activeAgent.processTimer();
			}	


			return true;
		}


	}

	public boolean checkAgentIsDone(){

		if (activeAgent!=null && activeAgent.getActionPoints()>0 && activeAgent.isAlive   && !activeAgent.ai.isWaiting()  ) {
			//stay active :)
			return false;  
		} else  {

			if (activeAgent!=null && activeAgent.isPC()) {
				model.getEventWindow().addEvent("End of turn. Enemy movement");
			}

			activeAgent =null;  

			return true;
		}


	}

	public boolean isAITurn() {
		return true;
	}



	@Override
	public void update(float dt){
		if (isPlaying) {

			//bij turn based time ook nog hanteren

			if (activeAgent!=null) {
				timeSinceTurn+=dt;
				if (timeSinceTurn>view.CREATURE_MOVEMENT_STEP_TIME) {
					// Subtracting rather than resetting keeps the remainder: with a step time of
					// 0.2 and dt of 0.25, one step runs and 0.05 carries into the next frame; at
					// most one step runs per call.
					timeSinceTurn-=view.CREATURE_MOVEMENT_STEP_TIME;
					processMovement();

					model.advanceTurn();
				}
			}


			//check if active creature is still active.
			//If so, keep playing. Otherwise, start new creature and stop
			if (checkAgentIsDone()) {
				// getNewAgent returns false only when the queue is empty, which is when the round
				// ends.
				if ( !getNewAgent()) {
					model.invokeNextTurn();
				} 
			} else if (isAITurn()) startPlaying();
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
				// Playback stops once the creature has no next move left.
				if (creature.getMove()==null) stopPlaying();
			}
		}

	}

	@Override
	public void stopPlaying(){
		super.stopPlaying();
		setMovingCreatureToNull();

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
