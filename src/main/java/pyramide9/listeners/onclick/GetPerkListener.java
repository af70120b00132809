/*
 * Grants a perk to a creature on click. It marks the creature as having the perk, points the
 * Groovy processor at the pair and binds values. Then it runs each of the perk's effect scripts.
 * The perk is either fixed at construction or taken from a slot.
 */
package pyramide9.listeners.onclick;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.Objects;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.PerkInfo;
import pyramide9.datamodel.Slot;
import pyramide9.objects.groovy.GroovyPyramideScript;
import pyramide9.processors.groovy.PerkGroovyProcessor;

public class GetPerkListener extends ChangeListener {

    private PerkInfo perk;
    private final Slot<PerkInfo> perkSlot;
    private final RPGCreature creature;
    private final PerkGroovyProcessor groovyProcessor;

    public GetPerkListener(RPGCreature setCreature, PerkInfo perkInfo, PerkGroovyProcessor setGroovyProcessor){
        creature = setCreature;
        perk = perkInfo;
        groovyProcessor = setGroovyProcessor;
        perkSlot = null;
    }

    public GetPerkListener(RPGCreature setCreature, Slot<PerkInfo> setPerkSlot, PerkGroovyProcessor setGroovyProcessor){
        creature = setCreature;
        perk = null;
        groovyProcessor = setGroovyProcessor;
        perkSlot = setPerkSlot;
    }

    @Override
    public void changed(ChangeEvent changeEvent, Actor actor) {
        // In slot mode the slot is read only until it yields a perk; that perk is then kept, so
        // later slot changes are ignored.
        if(perk == null){
            perk = perkSlot.value;
        }
        // An empty slot makes the click do nothing, and the slot is checked again on the next
        // click.
        if(perk != null){
            creature.setHasPerk(perk);
            // The processor is set up for this creature and perk before any effect script runs.
            groovyProcessor.setContext(creature, perk);
            groovyProcessor.bindValues();
            Objects.requireNonNull(groovyProcessor);
            Objects.requireNonNull(perk);
            Objects.requireNonNull(creature);
            for(GroovyPyramideScript s: perk.groovyEffectScripts){

                groovyProcessor.processScript(s, true);
            }
        }

    }
}
