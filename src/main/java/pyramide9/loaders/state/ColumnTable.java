/*
 * A scene2d Table that starts a new row by itself once a row holds the configured number of actors
 * added through add(Actor). The default count of Integer.MAX_VALUE never wraps.
 */
package pyramide9.loaders.state;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

@SuppressWarnings("rawtypes")
public class ColumnTable extends Table {
	public int columns;
	private int currentColumn;

	public ColumnTable() {
		this(Integer.MAX_VALUE);
	}
	
	public ColumnTable(int columns) {
		super();
		this.columns = columns;
		currentColumn = 0;
	}
	
	public ColumnTable(int columns, Skin skin) {
		super(skin);
		this.columns = columns;
		currentColumn = 0;
	}
	
	@Override
	public Cell add(Actor actor) {
		updateColumn();
		return super.add(actor);
	}
	
	private void updateColumn() {
		// With columns 3, the fourth add finds the count at 3, calls row(), resets the count and
		// then counts itself as 1.
		if (currentColumn >= columns) {
			row();
			currentColumn = 0;
		}
		
		currentColumn++;
	}
}
