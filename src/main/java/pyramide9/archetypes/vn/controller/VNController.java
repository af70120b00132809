/*
 * Drives visual novel dialogue. link looks a dialogue up by code in the VNWorld list, rewinds it
 * and advances to its first line. nextLine advances the current dialogue and puts each of the
 * line's bound images into the screen position images held by the images subview. A chosen option
 * that has a next element jumps to that dialogue, and recalculateViews calls update on every view
 * registered in the related list.
 */
package pyramide9.archetypes.vn.controller;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.tuple.Pair;

import pyramide9.archetypes.common.AssetProvider;
import pyramide9.archetypes.vn.gadget.VNImagesSubView;
import pyramide9.archetypes.vn.gadget.VNWorld;
import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.archetypes.vn.model.SimpleDialogue;
import pyramide9.archetypes.vn.model.SimpleDialogueLine;
import pyramide9.mvc.views.Recalculable;
import pyramide9.preui.elements.PyramideImage;

/**
 * Main controller for visual novels.
 */
@Singleton
public class VNController {
    @Inject
    private AssetProvider assetProvider;
    @Inject
    private VNImagesSubView imageSubView;
    /**
     * Also set directly by the window. nextLine reads this dialogue, so it must be set before
     * nextLine is called, or getCurrentDialogue returns null and the call fails.
     */
    private SimpleDialogue currentDialogue;
    private SimpleDialogueLine currentLine;

    private SimpleDialogue getDialogue(String id) {
        return VNWorld.instance().dialogueList.getByCode(id);
    }

    private List<Recalculable> relatedRecalculableViews = new ArrayList<>();

    public List<Recalculable> getRelatedRecalculableViews() {
        return relatedRecalculableViews;
    }

    public void link(String nextElementID) {
        currentDialogue = getDialogue(nextElementID);
        currentDialogue.resetToBeginning();
        // The returned line is ignored here, because nextLine already stores it in currentLine,
        // which is null after the last line.
        nextLine();
    }

    public void recalculateViews() {
        for (Recalculable recalculable : relatedRecalculableViews) {
            recalculable.update();
        }
    }

    public void processChoice(DialogueOption choice) {
        // An option with no next element leaves dialogue and line unchanged, so the window shows
        // the same line again.
        if (choice.getNextElementID() != null) {
            link(choice.getNextElementID());
        }
    }

    /**
     * Advances to the next line and binds its images. In each pair, the left side is a screen
     * position code and the right side is an asset code. After the last line it returns null. A
     * NullPointerException is thrown when an asset code or a position code is unknown.
     */
    public SimpleDialogueLine nextLine() {
        currentLine = getCurrentDialogue().getNextLine();
        if (currentLine == null) {
            return null;
        }
        for (Pair<String, String> s : currentLine.getImageBindings()) {
            // The asset is checked first so that the error message carries the unknown asset code,
            // and the lookup is then repeated to take the image.
            Objects.requireNonNull(assetProvider.getViewInfo(s.getRight()), "Code: " + s.getRight());
            TextureRegion image = assetProvider.getViewInfo(s.getRight()).image;
            String positionCode = s.getLeft();
            Objects.requireNonNull(imageSubView.getImageMap(), "Code: " + positionCode);
            PyramideImage position = imageSubView.getImageMap().get(positionCode);
            // Before rethrowing, prints the unknown position code and every known position code to
            // standard output to help find a mistyped code.
            try {
                Objects.requireNonNull(position);
            } catch (NullPointerException e) {
                System.out.println("Unknown position: " + positionCode);
                for (Map.Entry<String, PyramideImage> entry : imageSubView.getImageMap().entrySet()) {
                    System.out.println("Known position: " + entry.getKey());
                }
                throw e;
            }
            Objects.requireNonNull(image);
            // If two bindings of one line name the same position, the later one wins.
            position.setImage(image);
        }
        return currentLine;
    }

    public SimpleDialogue getCurrentDialogue() {
        return currentDialogue;
    }

    public void setCurrentDialogue(SimpleDialogue currentDialogue) {
        this.currentDialogue = currentDialogue;
    }

    public SimpleDialogueLine getCurrentLine() {
        return currentLine;
    }

    public void setCurrentLine(SimpleDialogueLine currentLine) {
        this.currentLine = currentLine;
    }

    /**
     * Sets the dialogue by code without rewinding it or loading a line, unlike link.
     */
    public void setCurrentDialogue(String dialogueCode) {
        currentDialogue = VNWorld.instance().dialogueList.getByCode(dialogueCode);
    }
}
