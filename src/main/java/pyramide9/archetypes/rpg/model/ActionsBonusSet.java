/*
 * Maps each action to its own BonusSet and creates an empty BonusSet the first time an action is
 * looked up. getBonusSet, setValue and the ActionInfo overload of applyDelta all store the set
 * they reach in activeBonusSet. The delta path then writes through that field. The string overload
 * first resolves an action code through the action list given at construction.
 */
package pyramide9.archetypes.rpg.model;

import java.util.HashMap;

import pyramide9.datamodel.ActionInfo;
import pyramide9.objects.containers.NodeMapContainer;

public class ActionsBonusSet extends HashMap<ActionInfo, BonusSet>
{
    private static final long serialVersionUID = 7618659565021142727L;
    /**
     * Used only by the string overload of applyDelta, to turn an action code into its ActionInfo
     * key.
     */
    private final NodeMapContainer<ActionInfo> actionInfoList;
    private BonusSet activeBonusSet;

    public ActionsBonusSet(NodeMapContainer<ActionInfo> actionInfo)
    {
        this.actionInfoList = actionInfo;
    }

    public void applyDelta(ActionInfo action, String bonusCode, int bonusDelta)
    {
        // Called for its side effect: it points activeBonusSet at this action's set, which the
        // next line writes through.
        getBonusSet(action);
        activeBonusSet.applyDeltaToBonus(bonusCode, bonusDelta);
    }

    /**
     * Returns the stored set, or stores and returns a new empty one, so callers never get null for
     * an unseen action.
     */
    public BonusSet getBonusSet(ActionInfo action)
    {
        if (containsKey(action))
        {
            activeBonusSet = get(action);
        } else
        {
            activeBonusSet = new BonusSet();
            put(action, activeBonusSet);
        }
        return activeBonusSet;
    }

    public void setValue(ActionInfo action, String valueKey, int toValue)
    {
        if (containsKey(action))
        {
            activeBonusSet = get(action);
        } else
        {
            activeBonusSet = new BonusSet();
            put(action, activeBonusSet);
        }
        activeBonusSet.setValue(valueKey, toValue);
    }

    public void applyDelta(String actionCode, String bonusCode, int bonusDelta)
    {
        applyDelta(actionInfoList.getByCode(actionCode), bonusCode, bonusDelta);
    }
}
