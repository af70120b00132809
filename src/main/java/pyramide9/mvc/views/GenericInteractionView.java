/*
 * Base for dialog views that present an interaction in a window on the stage. init() must run
 * first: it builds the window, the text label and two tables, and adds only the window to the
 * stage. Subclasses fill the dialog through the abstract display, title and completion methods.
 * setInteractionStatusChanges appends one row per status change to the choices table and repacks
 * the window, and clearInteractionStatusChanges empties that table. hide() fades the window out
 * and parks it off screen.
 */
package pyramide9.mvc.views;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

import pyramide9.archetypes.rpg.model.entities.RPGCreature;
import pyramide9.archetypes.rpg.model.interactions.GenericInteraction;
import pyramide9.preui.elements.PyramideTable;
import pyramide9.preui.elements.windows.PyramideWindow;
import pyramide9.preui.layouts.StatusChange;
import pyramide9.preui.layouts.StatusChanges;
import org.newdawn.slick.util.Log;

/**
 * Generic dialog view class.
 */


public abstract class GenericInteractionView extends PyramideView {
    /**
     * Null until initElements() runs, and both hide() and setInteractionStatusChanges()
     * dereference it.
     */
    public PyramideWindow interactionWindow;
    public Image interactionPortrait;
    public Label interactionText;
    public PyramideTable interactionChoicesTable;
    public PyramideTable interactionTable;

    public GenericInteractionView(Stage stage) {
        super(stage);
    }

    @Override
    public void hide() {
        interactionWindow.setModal(false);
        // Modal is switched off first so input reaches the widgets underneath while the window
        // fades for 0.4 s. The window is then parked at x = -2000, off screen; it is no longer
        // kept within the stage, which would bring it back over the map.
        interactionWindow.setKeepWithinStage(false);
        interactionWindow.addAction(Actions.sequence(Actions.fadeOut(0.4f), Actions.moveTo(-2000, 100)));
    }

    public void initElements() {
        interactionWindow = new PyramideWindow<>("Interaction");
        interactionTable = new PyramideTable();
        interactionText = new Label("", skin);
        // Wrapping lets long interaction text break over several lines instead of widening the
        // window when it is packed.
        interactionText.setWrap(true);
        interactionChoicesTable = new PyramideTable();
        stage.addActor(interactionWindow);
    }

    public void init() {
        initElements();
    }

    public void clearInteractionStatusChanges(List<String> statusChanges) {
        // Removes the rows added by setInteractionStatusChanges, whatever list is passed.
        interactionChoicesTable.clear();
    }

    public abstract void setInteractionCompletionText(String completionText);

    public abstract void setInteractionTitle(boolean enabled);

    public void setInteractionStatusChanges(StatusChanges statusChanges) {
        for (StatusChange change: statusChanges) {
            // Calling row() before add() gives each change its own line, and pack() afterwards
            // resizes the window to fit the grown table.
            interactionChoicesTable.row();
            interactionChoicesTable.add(change.text);
            Log.info("Change line: " + change);
        }
        interactionWindow.pack();
    }

    public abstract void interactionComplete(String completionText, boolean cancelled, StatusChanges statusChanges);

    public void hideInteractionDialog() {
        hide();
    }



    public abstract void displayInteractionDialog(GenericInteraction interaction, RPGCreature participant);




}
