package pyramide9.archetypes.common.ai;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.map.PyramideMap;
import pyramide9.objects.ModeList;

/**
 * NPC brain on a wait/attack mode list: it waits until it is aggravated, then walks toward its
 * target creature's tile. A turn with nowhere to walk ends by spending the host's action points.
 */
public class NPCBrain extends BasicAIBrain {

    public static final String ATTACK_TASK = "attack";

    public NPCBrain(RPGCreature setHost, PyramideMap setMap, ModeList setModeList, RPGCreature setTarget) {
        super(setHost, setMap, setModeList);
        setMode(WAITING_TASK);
        targetCreature(setTarget);
    }

    @Override
    public void process() {
        super.process();
        if (host.movementGoal == null) host.setActionPoints(0);
    }

    @Override
    public void selectNewTask() {
        setMode(WAITING_TASK);
    }

    @Override
    public void performTask() {
        if (inMode(ATTACK_TASK)) targetTile(target.position);
    }

    @Override
    public void performAction() {
    }

    @Override
    public void setAggravated() {
        setMode(ATTACK_TASK);
    }

    @Override
    public boolean notAggred() {
        return isWaiting();
    }
}
