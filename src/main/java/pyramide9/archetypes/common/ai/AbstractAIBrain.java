/*
 * Holds the state an AI controller shares with its host creature: the map, the pathfinder, the
 * position and a targeted tile whose coordinates are also pushed into the pathfinder's goal.
 * Subclasses supply process and the aggro checks. Mode queries go through activityType, which this
 * class never creates, so a subclass must assign it before setMode or isWaiting is called.
 */
package pyramide9.archetypes.common.ai;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.map.PyramideMap;
import pyramide9.objects.ModeList;
import pyramide9.objects.ModeSelector;
import pyramide9.objects.movement.Point;

public abstract class AbstractAIBrain {

    public final static String WAITING_TASK = "wait";

    public PyramideMap map;
    public Pathfinder pathfinder;

    public Point position;                   // coords
    public Point targettedCoords;           // coords + marked

    public RPGCreature target;                  // the entity itself
    public ModeList activityTypes;
    public ModeSelector activityType;
    public RPGCreature host = null;

    public AbstractAIBrain(RPGCreature setHost, PyramideMap setMap){

        this.targettedCoords = new Point(-1, -1);

        this.host = setHost;
        this.map = setMap;

        // Both fields point at the host's own objects rather than copies, so changes the host
        // makes inside them are seen here.
        pathfinder = host.pathfinder;
        position = host.position;
    }

    public abstract void process();

    public void targetTile(Point position) {
        targettedCoords.copyFrom(position);
        pathfinder.goalX = targettedCoords.x;
        pathfinder.goalY = targettedCoords.y;
    }

    /**
     * Only x is checked, which matches resetTargettedTile clearing only x; y keeps its old value.
     */
    public boolean hasTargettedCoords(){
        return (targettedCoords.x != -1);
    }

    public void resetTargettedTile(){
        targettedCoords.x  = -1;
    }


    public void targetCreature(final RPGCreature theUnit) {
        this.target = theUnit;
    }

    public RPGCreature getTargetCreature() {
        return null;
    }

    public boolean isPC() {
        return false;
    }

    public abstract void setAggravated();

    public abstract boolean notAggred();

    public void setMode(String type){
        activityType.switchMode(type);
    }

    public boolean isWaiting(){
        return activityType.inMode(WAITING_TASK);
    }

}
