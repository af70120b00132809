/*
 * Describes an ability: a usage context, requirements on agent and target, an effects map of
 * loosely typed values, and a list of factories whose output makes up the ability.
 * produceAbilityInstance makes one instance per factory in list order, each sharing this info
 * object; an empty list gives an empty AbilityList.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pyramide9.datamodel.ActionInfo;
import pyramide9.utils.MapUtils;

public class AbilityInfo<TUseContext extends Enum> extends ActionInfo {

    protected TUseContext usageContext;

        public TUseContext getUsageContext(){
        return usageContext;
    }

    public AbilityRequirement agentRequirements  = new AbilityRequirement();
    public AbilityRequirement targetRequirements = new AbilityRequirement();

    public Map<String, Object> effectsMap = new HashMap<String, Object>();

    public Integer getEffectsMapValue(String key){
        // The stored value is cast on read, so a key holding another type throws
        // ClassCastException, and a missing key gives null.
        return (Integer) effectsMap.get(key);
    }

    public Integer getEffectsMapValue(String key, int defaultValue){
        return (Integer) MapUtils.getOrDefault(effectsMap, key, defaultValue);
    }

    public String getEffectsMapValue(String key, String defaultValue){
        return (String) MapUtils.getOrDefault(effectsMap, key, defaultValue);
    }

    public ArrayList<AbilityFactory> logic = new ArrayList<AbilityFactory>();

    public void setUseContext(String contextCode){

        throw new UnsupportedOperationException();

    }

    public AbilityList produceAbilityInstance(){

        final AbilityList result = new AbilityList();

        for (AbilityFactory factory:logic) {
            result.add(factory.produceAbilityInstance(this));
        }

        return result;

    }

}
