/*
 * Runs Groovy scripts for a dialogue choice at an interaction hotspot, exposing itself as "script"
 * along with the creature, the choice and the interaction. The two setContext overloads fill
 * separate state: one sets the view used by quit, the other sets the script variables. The view
 * therefore stays the same between choices.
 */
package pyramide9.processors.groovy;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.mvc.views.GenericInteractionView;
import pyramide9.preui.layouts.EventWindow;

/**
 * extending processor with some openglesModular-specific stuff
 *
 *
 */
public class ChoiceGroovyProcessor extends GroovyProcessor {

    protected RPGCreature creature;
    protected DialogueOption choiceInfo;
    protected GenericInteraction interaction;
    protected EventWindow eventWindow;

    protected GenericInteractionView view;

    public ChoiceGroovyProcessor(final EventWindow eventWindow) {
        this.eventWindow = eventWindow;
    }

    public void event(final String setText) {
        eventWindow.addEvent(setText);
    }

    /**
     * Appends to the line from the latest event call, with a space between. EventWindow needs at
     * least one event added first, since lastCell is only set by addEvent.
     */
    public void expandEvent(final String setText) {
        eventWindow.expandEvent(setText);
    }

    public void quit() {
        view.hideInteractionDialog();
    }

    public void setContext(final GenericInteractionView setView) {
        view = setView;
    }

    public void setContext(
            final RPGCreature setCreature,
            final GenericInteraction setInteraction,
            final DialogueOption setChoice) {
        creature = setCreature;
        choiceInfo = setChoice;
        interaction = setInteraction;
    }

    @Override
    public void bindValues() {
        super.bindValues();
        binding.setVariable("script", this);
        binding.setVariable("agent", creature);
        binding.setVariable("choice", choiceInfo);
        binding.setVariable("hotspot", interaction);
    }

}
