package pyramide9.preui.layouts;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import pyramide9.preui.UiManager;
import pyramide9.preui.elements.PyramideTable;
import org.newdawn.slick.util.Log;

/**
 * Event window allows quick attachment of table etc on top of normal application, with preview window for choice/behaviour outcomes.
 *
 */
public class EventWindow extends Window {

	public PyramideTable interactionTable;// table for this event window, in top row
	public PyramideTable interactionChoicesTable; // table for choices of this event window, in bottom row.
	public String title = "Event log";
	public int preferredWidth = 1020;
	public int preferredHeight = 400;
	// fix minsize for scaling
	public int minSizeX = 400;
	public int minSizeY = 400;
	public int maxEvents = 5; // how many event lines to keep

	public Cell lastCell; // reference to last event cell

	public EventWindow() {
		super("Event log", UiManager.instance().skin());
		// Only this constructor disables touch input; a window built with a title stays touchable.
		setTouchable(Touchable.disabled);
		init();
	}

	public EventWindow(final String setTitle) {
		super(setTitle, UiManager.instance().skin());
		title = setTitle;
		init();
	}

	@Override
	public void clear() {
		// Only the choices (event) table is emptied; interactionTable and lastCell are left as
		// they are.
		interactionChoicesTable.clear();
	}

	public final void init() {
		interactionTable = new PyramideTable();
		interactionChoicesTable = new PyramideTable();
		add(interactionTable);
		add(interactionChoicesTable);
	}

	public void adjustSize(float sizeX, float sizeY) {
		// -1 for either size keeps the window's current height or width.
		if (sizeY == -1) {
			sizeY = getHeight();
		}
		if (sizeX == -1) {
			sizeX = getWidth();
		}
		interactionChoicesTable.setSize(sizeX, sizeY);
		interactionChoicesTable.setBounds(getX(), getY(), sizeX, sizeY);
		setSize(sizeX, sizeY);
	}

	public void addEventsFromList(final StatusChanges eventList) {
		for (final StatusChange change : eventList) {
			interactionChoicesTable.row();
			interactionChoicesTable.add(change.text).prefWidth(preferredWidth);
			Log.info("Change line: " + change);
		}
		// Trim the oldest lines before pack() so the window is sized to the lines that remain.
		checkForOverfill();
		pack();
	}

	public void checkForOverfill() {
		// Children are kept in insertion order, so index 0 is the oldest line. Removal repeats
		// until at most maxEvents (5) remain.
		while (interactionChoicesTable.getChildren().size > maxEvents) {
			interactionChoicesTable.removeActor(interactionChoicesTable
					.getChildren().get(0));
		}
	}

	public void expandEvent(final String stuff) {
		// lastCell is set only by addEvent, so lines from addEventsFromList cannot be extended
		// here. Its actor must be a Label.
		final Label label = (Label) lastCell.getActor();
		label.setText(label.getText() + " " + stuff);
	}

	public void expandEventNoSpace(final String stuff) {
		final Label label = (Label) lastCell.getActor();
		label.setText(label.getText() + stuff);
	}

	public void addEvent(final String stuff) {
		// adds a row into table and adds content
		// TODO here: move old rows elsewhere
		interactionChoicesTable.row();
		// Keep the cell so expandEvent and expandEventNoSpace can append to this line.
		lastCell = interactionChoicesTable.add(stuff);
		lastCell.prefWidth(preferredWidth);
		// TODO: does this fuck up last cell reference?
		checkForOverfill();
	}

	public void setWidthToPercentOfScreen(final int widthToPercentOfScreen) {
		// Multiply before dividing so integer math keeps precision: 1920 * 50 / 100 = 960.
		setWidth(Gdx.graphics.getWidth() * widthToPercentOfScreen / 100);
	}

	private int widthToPercentOfScreen;

}
