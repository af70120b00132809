/*
 * Contract for an ability that acts between an agent and a target entity on behalf of two owners,
 * "you" and "opponent". In BaseAbility, processEntry runs one pass of determine, activate and
 * apply, and processList runs that pass once per entity in a list using fresh instances from
 * newInstance. Abilities are ordered by priority through Comparable.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;

public interface Ability <TEntityModel extends MVCModelHolderAspect, TOwnerModel extends MVCModelHolderAspect>
        extends Comparable<Ability> {

    public boolean effectsMapContainsKey(String key);
    public Integer getEffectsMapValue(String key);

    public String getId();
    public void setId(String id);

    public void setAgent(TEntityModel card);

    public void setTarget(TEntityModel card);

    public int getPriority();

    public void activate(TOwnerModel you, TOwnerModel opponent);

    public void determine(TOwnerModel you, TOwnerModel opponent);

    public void apply(TOwnerModel you, TOwnerModel opponent);

    public Ability newInstance();

    public void setAbilityInfo(AbilityInfo abilityInfo);

    public AbilityInfo getAbilityInfo();

    public void processEntry(TOwnerModel you, TOwnerModel opponent);

    public void processList(List<? extends GenericMVCModelHolderAspect> list, TOwnerModel you,
                            TOwnerModel opponent);

}
