package pyramide9.archetypes.vn.event;

import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.mvc2.event.ViewUpdateEvent;

/**
 * Event representing the selection of a specific choice in a VN dialogue.
 */
public class ChoiceSelectedEvent extends ViewUpdateEvent {
    /**
     * The selected choice, fixed at construction.
     */
    private final DialogueOption choice;

    public ChoiceSelectedEvent(DialogueOption choice) {
        this.choice = choice;
    }

    public DialogueOption getChoice() {
        return choice;
    }
}
