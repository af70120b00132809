/*
 * Default ability with empty determine, activate and apply hooks for subclasses to fill, an id
 * taken from the concrete class's simple name, and effect values read from the attached
 * AbilityInfo. processEntry runs the three hooks in order. processList builds a fresh instance for
 * each list entry, gives it this ability's agent and info with the entry as target, then runs
 * processEntry on it.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;

/***
 * Aspects have the following order of interaction with entities:
 1. Determine what the aspect is acting on
 2. Activate the ability
 3. Apply Ability (instance of ability is a seperate entity from aspect)
 */
public abstract class BaseAbility<TEntityModel extends MVCModelHolderAspect,
        TOwnerModel extends MVCModelHolderAspect>
        implements Ability<TEntityModel, TOwnerModel> {

    protected TEntityModel agent;
    protected TEntityModel target;

    public AbilityInfo abilityInfo;

    private String id;

    protected BaseAbility(){
        setId(this.getClass().getSimpleName());
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    protected BaseAbility(AbilityInfo actionInfo){
        this();
        setAbilityInfo(actionInfo);
    }

    public int getAbilityValue(String key, int defaultValue){

        // Reads through abilityInfo, which must be set first or the call throws
        // NullPointerException.
        return abilityInfo.getEffectsMapValue(key, defaultValue);

    }

    public String getAbilityStringValue(String key, String defaultValue){

        return abilityInfo.getEffectsMapValue(key, defaultValue);

    }

    @Override
    public final void setAbilityInfo(AbilityInfo abilityInfo) {
        this.abilityInfo = abilityInfo;
    }

    @Override
    public final AbilityInfo getAbilityInfo() {

        return abilityInfo;

    }

    @Override
    public int getPriority(){

        return 0;

    }

    @Override
    public int compareTo(Ability o) {

        // An ascending sort puts lower priority values first, and with the default 0 all abilities
        // compare equal. Example: priorities 3 and 1 give 2, so the 3 sorts after the 1.
        return getPriority() - o.getPriority();

    }

    @Override
    public void setAgent(TEntityModel card) {

        agent=card;

    }

    @Override
    public void setTarget(TEntityModel card) {

        target=card;

    }

    @Override
    public void activate(TOwnerModel you, TOwnerModel opponent){};

    @Override
    public void determine(TOwnerModel you, TOwnerModel opponent){

    }

    @Override
    public void apply(TOwnerModel you, TOwnerModel opponent){

    }

    @Override
    public void processEntry(TOwnerModel you, TOwnerModel opponent) {

        determine(you, opponent);
        activate(you, opponent);
        apply(you, opponent);

    }

    @Override
    public void processList(List<? extends GenericMVCModelHolderAspect> list, TOwnerModel you,
                            TOwnerModel opponent) {

        // The list is consumed: each pass takes the head and removes it, so three entries give
        // three instances and an empty list at the end. The list must support removal.
        while (!list.isEmpty()){

            final Ability instance = this.newInstance();

            instance.setAgent(agent);
            instance.setTarget(list.get(0));
            instance.setAbilityInfo(this.abilityInfo);

            instance.processEntry(you, opponent);

            list.remove(0);

        }

    }


}
