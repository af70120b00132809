/*
 * Animation control event carrying a name that is fixed at construction.
 */
package pyramide9.preui.animation;

public class AnimationStartEvent extends AnimationControlEvent
{
	public final String name;

	public AnimationStartEvent(String name)
	{
		this.name = name;
	}
}
