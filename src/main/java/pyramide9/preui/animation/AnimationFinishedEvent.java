/*
 * Empty scene2d event fired on a parent when a non-looped PyramideAnimation ends.
 */
package pyramide9.preui.animation;

import com.badlogic.gdx.scenes.scene2d.Event;

public class AnimationFinishedEvent extends Event
{
}
