package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pyramide9.preui.UiManager;

/**
 * Table on the shared skin, so add(CharSequence) makes Labels.
 */
public class PyramideTable<T> extends Table {
	public PyramideTable() {
		super(UiManager.instance().skin());
	}

	/**
	 * Adds a button linked to the given object on a new row.
	 */
	public PyramideTextButton<T> addButton(String text, T related) {
		PyramideTextButton<T> button = new PyramideTextButton<T>(text, related);
		row();
		add(button);
		return button;
	}

	/**
	 * Adds a button on a new row.
	 */
	public PyramideTextButton<T> addButton(String text) {
		PyramideTextButton<T> button = new PyramideTextButton<T>(text);
		row();
		add(button);
		return button;
	}

	/**
	 * Adds a button to the current row.
	 */
	public PyramideTextButton<T> addButtonHorizontally(String text) {
		PyramideTextButton<T> button = new PyramideTextButton<T>(text);
		add(button);
		return button;
	}
}
