package pyramide9.preui.elements;

import pyramide9.objects.Invokable;

/**
 * Called when an animation reaches its end.
 *
 */
public interface AnimationFinishCallback extends Invokable
{

}
