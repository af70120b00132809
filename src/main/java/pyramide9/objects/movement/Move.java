/*
 * Immutable move record; the constructor takes the destination before the origin.
 */
package pyramide9.objects.movement;

public class Move
{
	public final Point to;

	public Move(Point to, Point from)
	{
		this.to = to;
		this.from = from;
	}

	public final Point from;
}
