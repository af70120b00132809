package pyramide9.archetypes.vn.gadget;

import com.badlogic.gdx.utils.Align;
import com.google.inject.Inject;

import pyramide9.archetypes.vn.controller.VNController;
import pyramide9.archetypes.vn.controller.VNGroovyController;
import pyramide9.archetypes.vn.model.DialogueOption;
import pyramide9.archetypes.vn.model.SimpleDialogue;
import pyramide9.archetypes.vn.model.SimpleDialogueLine;
import pyramide9.objects.Invokable;
import pyramide9.preui.actions.LabelTicker;
import pyramide9.preui.elements.PyramideImageButton;
import pyramide9.preui.elements.PyramideLabel;
import pyramide9.preui.elements.PyramideTextButton;
import pyramide9.preui.elements.windows.PyramideWindow;
import pyramide9.preui.processors.StyleFactory;

/**
 * Implementation of main visual novel text window.
 */
public class VNWindow extends PyramideWindow {
  public static final String VN_TEXT_STYLE = "vntextstyle";
  public static final String VN_CHOICE_STYLE = "vnchoicestyle";
  public static final String VN_CHOICE_STYLE_HOVERED = "vnchoicestyle_hovered";
  
  /**
   * Sizes of window
   */
  public static int windowSizeX = 1250, windowSizeY = 300;

  /**
   * Dialogue window position, measured from below
   */
  public static int windowPositionX = 50, windowPositionY = 60;

  /**
   * Speed of text produced in window.
   */
  private float textSpeed = 15;
  
  /**
   * Horizontal padding so that the text doesn't touch the side of the window.
   */
  private int horizontalTextPadding = 20;
  
  /**
   * Vertical padding so that the choices don't touch the text.
   */
  private int verticalTextPadding = 80;

  /**
   * Ticker printing the text of the current line into the label.
   */
  private LabelTicker ticker;
  @Inject
  private VNController controller;
  @Inject
  private VNGroovyController groovyController;
  public PyramideImageButton skipButton;

  public float getTextSpeed() {
    return textSpeed;
  }

  public void setTextSpeed(float textSpeed) {
    this.textSpeed = textSpeed;
  }

  public int getHorizontalTextPadding() {
    return horizontalTextPadding;
  }

  public void setHorizontalTextPadding(int textPadding) {
    this.horizontalTextPadding = textPadding;
  }

  public VNController getController() {
    return controller;
  }

  public VNWindow(String title) {
    super(title);
    setStyle(StyleFactory.instance().getWindowStyle(VN_TEXT_STYLE));
  }

  public VNWindow() {
    this("");
  }

  /**
   * Initialize the window.
   * @param dialogueCode the code of the dialogue to print.
   */
  public void init(String dialogueCode) {
    // Looks the dialogue up by code and rewinds it, then shows its first line.
    controller.setCurrentDialogue(dialogueCode);
    controller.getCurrentDialogue().resetToBeginning();
    init(controller.getCurrentDialogue(), controller.nextLine());
  }

  /**
   * Print the next line.
   */
  private void nextLine() {
    init(controller.getCurrentDialogue(), controller.nextLine());
  }

  /**
   * Finish printing the current line, or move to the next line if it is finished and has no choices.
   */
  public void skip() {
    // The first click completes the text. A later click advances, but only on lines without
    // choices. Those lines advance through a choice button instead. After the last line the
    // window is closed and a click does nothing.
    if (!ticker.isFinished()) {
      ticker.finish();
    } else if (controller.getCurrentLine() != null && !controller.getCurrentLine().hasChoices()) {
      nextLine();
    }
  }

  /**
   * Display dialogue in the window. Sets the controller to the new dialogue and line.
   * @param dialogue the dialogue to print.
   * @param line the line to print.
   */
  public void init(SimpleDialogue dialogue, SimpleDialogueLine line) {
    // Controller state is set before the null check, so after the last line the controller also
    // holds null while the window hides.
    controller.setCurrentDialogue(dialogue);
    controller.setCurrentLine(line);
    if (line == null) {
      setVisible(false);
      return;
    }
    // Scripts run on every call, including when update or a choice without a next element shows
    // the same line again.
    groovyController.processLine(line);
    
    clearChildren();
    
    // set window properties and style
    setMovable(false);
    setResizable(false);
    setModal(false);
    setSize(windowSizeX, windowSizeY);
    setPosition(windowPositionX, windowPositionY);
    clearChildren();

    // add the text of the line to the window and set its style
    PyramideLabel label = new PyramideLabel("");
    add(label).fill().expand().padLeft(horizontalTextPadding).padRight(horizontalTextPadding)
            .padBottom(verticalTextPadding);
    label.setAlignment(Align.topLeft);
    label.setWrap(true);
    label.setStyle(StyleFactory.instance().getLabelStyle(VN_TEXT_STYLE));
    // add a label ticker to the text. This makes the text appear slowly
    ticker = new LabelTicker(textSpeed, line.getText());
    label.addAction(ticker);
    label.setTouchable(true);
    label.addActionOnClick(() -> skip());
    row();
    // add choices available when the text ends and style them
    if (line.hasChoices()) {
      for (DialogueOption choice : line.getChoices()) {
        // First the controller may link to and advance a new dialogue. Then the choice's scripts
        // run. Finally the window shows whatever line the controller now holds.
        Invokable choiceEffect = () -> {
          controller.processChoice(choice);
          groovyController.processChoice(choice);
          init(controller.getCurrentDialogue(), controller.getCurrentLine());
        };
        PyramideTextButton choiceButton = new PyramideTextButton(choice.getText(), choiceEffect);
        choiceButton.setStyle(StyleFactory.instance().getButtonStyle(VN_CHOICE_STYLE));
        choiceButton.setStyleOnHover(StyleFactory.instance().getButtonStyle(VN_CHOICE_STYLE_HOVERED));
        add(choiceButton);
        choiceButton.toFront();
        row();
      }
    }
  }

  /**
   * Implementation of Recalculable. Reinitialize the window.
   */
  @Override
  public void update() {
    super.update();
    // Redraws the line the controller holds. This also reruns that line's scripts.
    init(controller.getCurrentDialogue(), controller.getCurrentLine());
  }
}
