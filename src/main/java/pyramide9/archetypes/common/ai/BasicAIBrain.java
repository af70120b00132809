/*
 * Drives a creature through a pick-task, act and move cycle on each process call, with subclasses
 * supplying task choice, task work and the arrival action. Movement works on two levels.
 * getTargetTile asks the pathfinder for a path to the targeted coordinates and caches the step at
 * index 1 in nextTile. chaseTargetTile then hands that path to the host one step per call until
 * the host reaches nextTile, which clears hasTargetTile so the next call fetches a fresh path.
 */
package pyramide9.archetypes.common.ai;

import com.badlogic.gdx.Gdx;

import pyramide9.archetypes.common.entities.Creature;
import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.map.PyramideMap;
import pyramide9.objects.ModeList;
import pyramide9.objects.ModeSelector;
import pyramide9.objects.movement.Point;

public abstract class BasicAIBrain extends AbstractAIBrain {

    public Point nextTile = new Point(-1, -1);

    public boolean hasTargetTile = false;
    public int failCounter = 0;
    /**
     * Index of the next path step to hand to the host; it starts at 1 and is put back to 1
     * whenever a new path is found.
     */
    public int stepCount = 1;
    public boolean canSeePlayer;

    public BasicAIBrain(RPGCreature setHost, PyramideMap setMap, ModeList setModeList){
        super(setHost, setMap);
        // The selector is built over the given mode list; process treats an empty selection as no
        // task and asks selectNewTask to pick one.
        activityTypes = setModeList;
        activityType = new ModeSelector(activityTypes);
    }

    public void resetTarget(){
        target = null;
    }

    public RPGCreature getTarget(){
        return target;
    }

    public void performAttackRoutine(){

    }

    public Creature getPlayer(){
        return null;
    }

    public boolean getIsAggressive(){
        return false;
    }

    @Override
    public void setMode(String toMode){

        activityType.switchMode(toMode);

    }

    public boolean inMode(String toMode){

        return activityType.inMode(toMode);

    }

    public abstract void selectNewTask();

    public boolean canSeePlayer(){

        return canSeePlayer;

    }

    public void performSimpleAttack() {

    }

    public void setCanSeePlayer(boolean setValue) {

        canSeePlayer=setValue;

    }

    public void resetSteps() {

        stepCount=1;

    }

    public void getTargetTile(){

        // Nothing is planned while already standing on the target. With a path, the counter
        // restarts at 1 and nextTile becomes that step; without one, nextTile.x becomes -1 and
        // hasTargetTile stays false, so the next performMovement call tries again.
        if (!targettedCoords.equals(position)) {
            pathfinder.updatePath();
            if (pathfinder.path != null) {
                resetSteps();
                nextTile.x = pathfinder.path.getX(stepCount);
                nextTile.y = pathfinder.path.getY(stepCount);
                hasTargetTile = true;
            }else{
                nextTile.x = -1;
                Gdx.app.log("debug", "No path for " + host.getName());
            }
        }
    }

    public void processActionPoints(){

    }

    /**
     * The host's goal is the path from the step the counter points at, so each call moves it one
     * tile further along the path; past the path's end no goal is given.
     */
    public void takeOneStep(){
        if (pathfinder.path != null && stepCount < pathfinder.path.getLength()) {
            host.addGoal(pathfinder.path);
            host.movementGoal.pathIndex = stepCount;
            stepCount++;
            processActionPoints();
        }
    }

    public void chaseTargetTile(){

        // Facing is set toward nextTile before stepping. Example: a path of length 4 gives steps
        // 1, 2 and 3 on three calls, after which takeOneStep does nothing.
        host.direction = position.calculateVectorDirection(nextTile);
        takeOneStep();
        if (position.equals(nextTile)){
            hasTargetTile = false;
        }

    }

    public void setRandomSpotAsTarget(int deltaX, int deltaY) {

    }

    @Override
    public RPGCreature getTargetCreature(){
        return target;
    }

    public void performMovement(){
        if (!hasTargetTile){
            getTargetTile();
        }
        if (hasTargetTile){
            chaseTargetTile();
        }
        // Checked on every call, so a path the pathfinder reports as unavailable is dropped even
        // right after a step.
        if (!pathfinder.pathAvailable()){
            pathfinder.resetPath();
        }
    }

    public void stepInRandomDirection() {

    }

    public abstract void performTask();

    public abstract void performAction();

    /**
     * A task is picked only when no mode is active. Then the task, any arrival action, and
     * movement toward a targeted tile run in that order every call.
     */
    @Override
    public void process(){

        if (activityType.isNull()){
            selectNewTask();
        }

        if (!activityType.isNull()){
            performTask();
        }


        if (targettedCoords.distanceTo(position) <= 0.1){
            performAction();
        }

        if (hasTargettedCoords()){
            performMovement();
        }


    }

}
