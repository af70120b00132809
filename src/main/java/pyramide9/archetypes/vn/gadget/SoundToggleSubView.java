package pyramide9.archetypes.vn.gadget;

import com.badlogic.gdx.scenes.scene2d.Stage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pyramide9.multimedia.Music;
import pyramide9.mvc2.view.AbstractView;
import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideImageButton;

/**
 * View class representing the sound toggle button.
 */
public class SoundToggleSubView extends AbstractView {
    private static final Logger log = LogManager.getLogger();
    private PyramideImageButton soundButton;

    private Stage stage;

    /**
     * @param stage the stage to add the sound button to.
     */
    public SoundToggleSubView(Stage stage) {
        this.stage = stage;
    }

    /**
     * Creates actual button.
     */
    @Override
    public void postInjection() {
        super.postInjection();
        // After each click, the image is chosen from the state that results from the toggle, so
        // the icon matches whether music is now enabled.
        soundButton = new PyramideImageButton<>(UiManager.instance().getImage("sound_on1"));
        soundButton.addActionOnClick(() -> {
            // toggle between playing and not playing
            Music.instance().setEnabled(!Music.instance().isEnabled());
            // set the image of the button
            if (Music.instance().isEnabled()) {
                soundButton.setImage(UiManager.instance().getImage("sound_on1"));
            } else {
                soundButton.setImage(UiManager.instance().getImage("sound_off1"));
            }
            log.info("Toggle sound");
        });
        // Fixed stage coordinates. The button stays at this spot whatever the window size.
        soundButton.setPosition(1280, 700);
        stage.addActor(soundButton);
    }
}
