package pyramide9.archetypes.vn.gadget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pyramide9.archetypes.common.AssetProvider;
import pyramide9.archetypes.rpg.aspects.holders.GenericMVCModelHolderAspect;
import pyramide9.archetypes.vn.model.SimpleDialogue;
import pyramide9.archetypes.vn.model.SimpleDialogueLine;
import pyramide9.multimedia.MusicLoop;
import pyramide9.mvc2.controller.AbstractController;
import pyramide9.mvc2.view.AbstractStateView;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideImage;
import pyramide9.preui.elements.PyramideImageButton;

/**
 * View of visual novel game. Background and images of characters are stored in subviews and it's displayed with
 * dialogues in window.
 */
@Singleton
public class VNView extends AbstractStateView<GenericMVCModelHolderAspect, AbstractController<GenericMVCModelHolderAspect>> {
    private static final Logger log = LogManager.getLogger();
    /**
     * Code in the map of the 'background'. Used as a constant to not have a magic string floating around.
     */
    public static final String BACKGROUND_IMAGE = "background";
    protected final Table table = new Table();
    @Inject
    protected VNWindow window;
    @Inject
    private VNImagesSubView imagesSubView;
    @Inject
    private AssetProvider assetProvider;

    private PyramideImage background;

    private SoundToggleSubView soundToggle;
    @Inject
    private MusicLoop music;

    public VNView() {
        // set the main table as the root actor of the view
        setActor(table);
    }

    public MusicLoop getMusic() {
        return music;
    }

    public void setMusic(MusicLoop music) {
        this.music = music;
    }

    /**
     * Add the background and the main window showing dialogue to the stage
     */
    @Override
    public void postInjection() {
        super.postInjection();
        // the background starts as a blank image
        background = new PyramideImage(assetProvider.getEmptyImage());
        // Registered under BACKGROUND_IMAGE, so dialogue lines can change the background through
        // that position code.
        imagesSubView.getImageMap().put(BACKGROUND_IMAGE, background);
        // Added to the stage first, so it is drawn behind the skip button and the dialogue table.
        getStage().addActor(background);
        // add the window to the table
        table.addActor(window);
        // full-screen button which skips the text when the player presses outside the window
        PyramideImageButton skipButton = new PyramideImageButton<>(UiManager.instance().getImage("empty_fullscreen"));
        // Added before the table, so the window lies above this button and takes clicks within its
        // own area.
        getStage().addActor(skipButton);
        skipButton.addActionOnClick(() -> {
            window.skip();
        });
        // add the table (with the window) to the stage
        getStage().addActor(table);
        // add the window to the related recalculable views of the controller.
        // Any change in the state of the controller should make it recalculate all its views
        window.getController().getRelatedRecalculableViews().add(window);
        // add the sound toggle button to the stage
        soundToggle = new SoundToggleSubView(getStage());
        // Created by hand rather than by the injector, so its postInjection has to be called here.
        soundToggle.postInjection();
    }

    /**
     * Set the given dialogue to display.
     * @param dialogue the dialogue to set.
     */
    public void setDialogue(SimpleDialogue dialogue) {
        // Takes the dialogue's next line without rewinding it, so a partly played dialogue
        // continues where it stopped.
        SimpleDialogueLine line = dialogue.getNextLine();
        Gdx.app.log("debug", "Playing dialogue: " + dialogue.getId());
        window.init(dialogue, line);
    }

    /**
     * Enable the window, start it with the intro dialogue and start the loop that plays the in-game music.
     */
    @Override
    public void show() {
        super.show();
        log.info("Entered VN");
        window.enable();
        window.init("intro");
        music.play();
    }
}
