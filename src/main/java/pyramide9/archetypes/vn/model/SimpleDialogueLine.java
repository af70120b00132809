/*
 * Represents one line of dialogue: its text, listeners that run when the line is invoked, and
 * lazily created lists. These hold player choices, Groovy scripts, and image bindings that pair a
 * position code with an image code. The constructor turns each literal $\n sequence in the text
 * into a newline, and invoke fires every stored listener. The getters for choices, scripts and
 * image bindings create empty lists on first use, so callers such as SimpleDialogue.setLine can
 * append without null checks.
 */
package pyramide9.archetypes.vn.model;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

import pyramide9.objects.Invokable;
import pyramide9.objects.groovy.GroovyPyramideScript;

public class SimpleDialogueLine implements Invokable {
	// список "эффектов", которые надо будет применить к игре при проходе
	// здесь же будет указываться список возможных ответов игрока, чтобы сохранить
	// логическое
	// тождество диалога
	private String text;
	private List<ChangeListener> effects = new ArrayList<>();
	private List<DialogueOption> choices;
	private List<GroovyPyramideScript> scripts;
	private List<Pair<String, String>> imageBindings;

	/**
	 * A String adds one script and a List adds one script per element; other values, null
	 * included, add nothing.
	 */
	public void loadScriptsFromObject(List<GroovyPyramideScript> list, Object value) {

		if (value instanceof String) {
			list.add(new GroovyPyramideScript((String) value));
		} else if (value instanceof List) {
			for (String s : (List<String>) value) {
				list.add(new GroovyPyramideScript(s));
			}
		}
	}

	public List<DialogueOption> getChoices() {
		if (choices == null) {
			choices = new ArrayList<DialogueOption>();
		}

		return choices;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public List<ChangeListener> getEffects() {

		return effects;
	}

	public void setEffects(List<ChangeListener> effects) {

		this.effects = effects;
	}

	public SimpleDialogueLine(String text, ChangeListener... changeListeners) {

		effects.addAll(Arrays.asList(changeListeners));
		// A null text throws NullPointerException here. For the input "A$\nB", the stored text is
		// A, a newline, then B.
		this.text = text.replaceAll("\\$\\\\n", "\n");
	}

	@Override
	public void invoke() {

		// вызываем все эффекты
		for (ChangeListener effect : effects) {
			// Listeners receive a null event and a null actor, so they must not depend on either.
			effect.changed(null, null);
		}

	};

	@Override
	public String toString() {
		return text;
	}

	public void addChoice(DialogueOption choice) {
		getChoices().add(choice);
	}

	public boolean hasChoices() {
		// Returns true once getChoices or addChoice has run, even if the list is still empty,
		// because it tests whether the list exists rather than its size.
		return choices != null;
	}

	public List<Pair<String, String>> getImageBindings() {

		if (imageBindings == null) {
			imageBindings = new ArrayList<>();
		}

		return imageBindings;
	}

	public void setImageBindings(List<Pair<String, String>> imageBindings) {
		this.imageBindings = imageBindings;
	}

	public void addImageBinding(String positionCode, String imageCode) {
		getImageBindings().add(new ImmutablePair<String, String>(positionCode, imageCode));
	}

	public List<GroovyPyramideScript> getScripts() {
		if (scripts == null) {
			scripts = new ArrayList<>();
		}

		return scripts;
	}

	public void setScripts(List<GroovyPyramideScript> scripts) {
		this.scripts = scripts;
	}

	public boolean hasScripts() {

		// Unlike hasChoices, this also requires at least one script.
		return (scripts != null && !scripts.isEmpty());
	}

}
