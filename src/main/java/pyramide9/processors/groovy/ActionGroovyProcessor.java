/*
 * Runs Groovy scripts for a creature action and lets them write lines to an event window.
 * setContext stores the creature and action, and bindValues then exposes them to scripts along
 * with the processor itself and defenseRoll. For that reason setContext must come before binding.
 */
package pyramide9.processors.groovy;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.datamodel.ActionInfo;
import pyramide9.preui.layouts.EventWindow;

/**
 * extending processor with some openglesModular-specific stuff
 *
 *
 */
public class ActionGroovyProcessor extends GroovyProcessor {

    protected RPGCreature creature;
    protected ActionInfo actionInfo;
    protected EventWindow eventWindow;
    protected int defenseRoll;

    public ActionGroovyProcessor(final EventWindow eventWindow) {
        this.eventWindow = eventWindow;
    }

    public void event(final String setText) {
        eventWindow.addEvent(setText);
    }

    public void expandEvent(final String setText) {
        eventWindow.expandEvent(setText);
    }

    public void setContext(final RPGCreature setCreature,
                           final ActionInfo setAction) {
        creature = setCreature;
        actionInfo = setAction;
    }

    @Override
    public void bindValues() {
        super.bindValues();
        binding.setVariable("processor", this);
        binding.setVariable("agent", creature);
        binding.setVariable("action", actionInfo);
        // defenseRoll is a primitive copied at binding time, so scripts do not see later changes
        // to the field until bindValues runs again.
        binding.setVariable("defenseRoll", defenseRoll);
    }

}
