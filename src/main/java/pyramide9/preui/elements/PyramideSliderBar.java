/*
 * A skin-styled slider that shows a current value as a whole-number percentage of a maximum. init
 * wraps both values in slots and must run before recalculate, which reads them.
 */
package pyramide9.preui.elements;

import com.badlogic.gdx.scenes.scene2d.ui.Slider;

import pyramide9.datamodel.Slot;
import pyramide9.preui.UiManager;
import pyramide9.primitives.Int;

public class PyramideSliderBar extends Slider {
    public Slot<Int> currentValue;
    public Slot<Int> maxValue;
    public int level;

    public void recalculate() {
        // Integer arithmetic truncates, so 37 of 120 gives 3700 / 120 = 30. A zero maximum throws
        // ArithmeticException.
        level = 100*currentValue.value.value / maxValue.value.value;
        setValue(level);
    }

    public void init(Int setCurrent, Int setMax) {
        currentValue = new Slot<>(setCurrent);
        maxValue = new Slot<>(setMax);
        recalculate();
    }

    public PyramideSliderBar(float min, float max, float stepSize,  boolean vertical) {
        super(min, max, stepSize, vertical, UiManager.instance().skin());
    }
}
