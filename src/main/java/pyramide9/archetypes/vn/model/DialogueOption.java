/*
 * Holds one player choice in a dialogue: its display text, an optional link to the next element,
 * and four lists of Groovy scripts for effects, adjustments, display requirements and activation
 * requirements. It is either built empty and filled by the loader, or built from a map with text,
 * link and script keys. The script value may be a single string or a list of strings.
 */
package pyramide9.archetypes.vn.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class DialogueOption extends EntityModel {

	private String text;
	public List<GroovyPyramideScript> effects = new ArrayList<>();
	public List<GroovyPyramideScript> evalScript = new ArrayList<>();
	public List<GroovyPyramideScript> reqsToDisplay = new ArrayList<>();
	public List<GroovyPyramideScript> reqsToActivate = new ArrayList<>();

	private String nextElementID;

	public DialogueOption() {
		super();
	}

	/**
	 * A String adds one script and a List adds one per element; any other value, null included,
	 * adds nothing.
	 */
	private void loadScriptsFromObject(List<GroovyPyramideScript> list, Object value) {

		if (value instanceof String) {
			list.add(new GroovyPyramideScript((String) value));
		} else if (value instanceof List) {
			for (String s : (List<String>) value) {
				list.add(new GroovyPyramideScript(s));
			}
		}
	}

	/*
	 * затрансформили исходные данные
	 */
	public DialogueOption(Map<String, Object> choiceInfo) {

		setText((String) choiceInfo.get("text"));

		setNextElementID((String) choiceInfo.get("link"));

		if (choiceInfo.containsKey("script")) {

			loadScriptsFromObject(effects, choiceInfo.get("script"));
		}

	}

	public String getNextElementID() {
		return nextElementID;
	}

	public void setNextElementID(String nextElementID) {

		// Blank or null links are ignored, so a missing link leaves the current value unchanged,
		// which is null on a new option.
		if (!StringUtils.isBlank(nextElementID))

			this.nextElementID = nextElementID;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

}
