/*
 * Ability list that forwards each call to every element in list order, so setting agent or target,
 * or running a pass, reaches all abilities at once.
 */
package pyramide9.archetypes.common.model.ability;

import java.util.ArrayList;
import java.util.List;

import pyramide9.archetypes.rpg.aspects.holders.MVCModelHolderAspect;

public class AbilityList
            <TEntityModel extends MVCModelHolderAspect,
                            TOwnerModel extends MVCModelHolderAspect,
                            T extends Ability>
        extends ArrayList<T> {

    public void setAgent(TEntityModel card){

        for (T ability: this){
            ability.setAgent(card);
        }

    }

    public void setTarget(TEntityModel card){

        for (T ability: this){
            ability.setTarget(card);
        }

    }

    public void processEntry(TOwnerModel agent, TOwnerModel opponent){

        for (T ability: this){
            ability.processEntry(agent, opponent);
        }

    }

    public void processList(List<? extends MVCModelHolderAspect> allCards, TOwnerModel agent, TOwnerModel opponent){

        for (T ability: this){
            // Each ability gets its own copy because BaseAbility.processList removes entries as it
            // works; the caller's list stays whole and every ability sees all cards.
            ability.processList(new ArrayList<MVCModelHolderAspect>(allCards), agent, opponent);
        }

    }

    public void determine(TOwnerModel agent, TOwnerModel opponent){

        for (T ability: this){
            ability.determine(agent, opponent);
        }

    }

}
