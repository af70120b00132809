/*
 * Abstract ViewUpdateEvent subtype with no members of its own; AnimationStartEvent extends it.
 */
package pyramide9.preui.animation;

import pyramide9.mvc2.event.ViewUpdateEvent;

public abstract class AnimationControlEvent extends ViewUpdateEvent
{

}
