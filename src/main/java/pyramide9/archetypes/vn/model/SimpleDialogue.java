/*
 * Models a dialogue as an ordered list of SimpleDialogueLine objects, with a cursor for stepping
 * through them. Lines are appended by addLine or built from maps by setLine. Playback calls
 * resetToBeginning, then hasNextLine and getNextLine in turn.
 */
package pyramide9.archetypes.vn.model;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import pyramide9.mvc2.model.EntityModel;

public class SimpleDialogue extends EntityModel {

	public List<SimpleDialogueLine> lines;
	public int currentLineIndex;

	public SimpleDialogueLine addLine(String text, ChangeListener... changeListeners) {

		SimpleDialogueLine line = new SimpleDialogueLine(text, changeListeners);
		lines.add(line);
		return line;
	}
	
	public void addEffectsToLastLine(ChangeListener... changeListeners) {
		// Throws IndexOutOfBoundsException when no line has been added yet.
		lines.get(lines.size()-1).getEffects().addAll(Arrays.asList(changeListeners));
	}

	public SimpleDialogue() {
		lines = new ArrayList<SimpleDialogueLine>();
	}

	public void resetToBeginning() {

		currentLineIndex = 0;
	}

	public SimpleDialogueLine getNextLine() {
		if (currentLineIndex < lines.size()) {

			currentLineIndex++;
			return lines.get(currentLineIndex - 1);
		}
		return null;
	}

	public boolean hasNextLine() {

		return (lines.size() > currentLineIndex);
	}

	public int size() {

		return lines.size();
	}

	/**
	 * Adds one line per map that has a text key. The image, script, images and choices keys attach
	 * to the most recent line, so a map without text extends the previous line.
	 */
	public void setLine(List<Map<String, Object>> listOfTextEntries) {

		SimpleDialogueLine line = null;
		for (Map<String, Object> map : listOfTextEntries) {

			if (map.containsKey("text")) {
				// The first map must carry text, because the other keys act on line, which starts
				// as null.
				line = addLine((String) map.get("text"));
			}

			if (map.containsKey("image")) {
				line.addImageBinding("background", (String) map.get("image"));
			}

			if (map.containsKey("script")) {
				line.loadScriptsFromObject(line.getScripts(), map.get("script"));
			}

			if (map.containsKey("images")) {
				Map<String, String> images = (Map<String, String>) map.get("images");

				for (Map.Entry<String, String> e : images.entrySet()) {
					line.addImageBinding(e.getKey(), e.getValue());
				}
			}

			if (map.containsKey("choices")) {
				List<Map<String, Object>> choices = (List<Map<String, Object>>) map.get("choices");
				for (Map<String, Object> choiceInfo : choices) {
					DialogueOption choice = new DialogueOption(choiceInfo);
					line.addChoice(choice);
				}

			}
		}
	}
}
