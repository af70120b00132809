/*
 * Keeps one animated image for a creature and swaps its frames when the facing direction changes.
 * The instance initializer runs before the constructor body, so the constructor loads the images
 * for direction 4.
 */
package pyramide9.archetypes.sidescroller;

import pyramide9.dataview.CreatureShiftingViewInfo;
import pyramide9.dataview.ShiftingViewInfo;
import pyramide9.preui.elements.ShiftingViewImage;

/**
 * View control for keeping image and direction of a creature in a sideview game.
 */
public class SideviewCreatureView {
  public final CreatureShiftingViewInfo shiftingViewInfo;
  public ShiftingViewImage image;
  private int direction;

  public void setImage(ShiftingViewInfo toInfo) {
    image.info = toInfo;
    image.reset();
  }

  public void update(float delta) {
    image.update(delta);
  }

  {
    direction = 4;
  }

  public SideviewCreatureView(CreatureShiftingViewInfo viewInfo) {
    ShiftingViewInfo info = viewInfo.getDirectionImages(direction);
    image = new ShiftingViewImage(info);
    // Scale is applied only here, and setImage later swaps the info without rescaling.
    image.setScale(info.scale);
    shiftingViewInfo = viewInfo;
  }

  public void updateDirection(int inDirection) {
    // The animation is reset only on a real change, so repeating the same direction keeps it
    // running.
    if (direction != inDirection) {
      direction = inDirection;
      setImage(shiftingViewInfo.getDirectionImages(direction));
    }
  }

  public void setPosition(float toX, float toY) {
    image.setPosition(toX, toY);
  }
}
