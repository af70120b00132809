package pyramide9.preui.elements;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Full-parent Table that, on each pop, rebuilds a three-row grid of empty spacer widgets around a
 * Container holding the popup widget. For LOCAL and GLOBAL the left spacer gets a fixed width and
 * the bottom row a fixed height, placing the container's lower-left at the position plus the
 * offsets; STATIC lets all spacers expand to center it. Spacers are touchable only when blocking,
 * which decides whether input outside the widget is caught. over clears the grid and hides the
 * table.
 */
public class Popup extends Table
{
	public static enum PopupStyle
	{
		/**
		 * the popup is placed at the given coordinates
		 */
		LOCAL, /**
				 * the popup is placed at the caller's stage coordinates
				 */
		GLOBAL, /**
				 * the popup is centered, no position is used
				 */
		STATIC;
	}

	private final Container container = new Container();
	private final float offsetX, offsetY;
	public final PopupStyle style;
	public final boolean blocking;

	public Popup(boolean blocking, PopupStyle style, float offsetX, float offsetY)
	{
		this.blocking = blocking;
		this.style = style;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		setVisible(false);
		init(null);
	}

	public Popup(Actor widget, boolean blocking, PopupStyle style, float offsetX, float offsetY)
	{
		this(blocking, style, offsetX, offsetY);
		init(widget);
	}

	public void init(Actor widget)
	{
		container.setActor(widget);
	}

	public void pop(Actor near)
	{
		pop(near, 0, 0);
	}

	public void pop(Actor near, float x, float y)
	{
		setFillParent(true);

		clearChildren();
		debug();
		setVisible(true);
		Vector2 pos = null;
		if (style == PopupStyle.LOCAL) {
			pos = new Vector2(x, y);
		} else if (style == PopupStyle.GLOBAL) {
			// GLOBAL needs a non-null near actor; a stage origin of (100, 50) with offsets (10,
			// 20) yields a 110-wide left spacer and a 70-high bottom row.
			pos = near.localToStageCoordinates(new Vector2(0, 0));
		} else if (style == PopupStyle.STATIC) {
			// centered, no position needed
		} else {
			// Also reached when style is null.
			throw new UnsupportedOperationException("unknown popup style");
		}
		Touchable touch;
		if (blocking)
			touch = Touchable.enabled;
		else
			touch = Touchable.disabled;
		Widget t = new Widget();
		t.setTouchable(touch);

		add(t).expand().fill().colspan(3);
		row();
		t = new Widget();
		t.setTouchable(touch);
		if (style != PopupStyle.STATIC) {
			add(t).fill().width(pos.x + offsetX);
		} else {
			add(t).expand().fill();
		}
		add(container);

		t = new Widget();
		t.setTouchable(touch);
		add(t).expandX().fill();
		row();
		t = new Widget();
		t.setTouchable(touch);
		if (style != PopupStyle.STATIC) {
			add(t).fill().colspan(3).height(pos.y + offsetY);
		} else {
			add(t).expand().fill().colspan(3);
		}

	}

	public void over()
	{
		clearChildren();
		setVisible(false);
	}

}
