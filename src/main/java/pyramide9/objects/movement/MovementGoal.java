package pyramide9.objects.movement;

import org.newdawn.slick.util.pathfinding.Path;

/**
 * Defines how entity walks along the path
 */
public class MovementGoal extends Point
{
	public Path path;
	public int pathIndex;

	/**
	 * A goal starts unfinished with pathIndex 0.
	 */
	public MovementGoal(int goalX, int goalY, Path path)
	{
		super(goalX, goalY);
		this.path = path;
		finished = false;

	}

	/**
	 * finished is set once pathIndex reaches the path length. For example, a 3-step path finishes
	 * on the third advance.
	 */
	public void advance()
	{
		pathIndex++;

		if (pathIndex >= path.getLength()) {
			finished = true;
		}
	}

	public boolean finished;

	/**
	 * These overloads compare only the goal coordinates, not the path or progress. They do not
	 * override Object.equals.
	 */
	public boolean equals(Point point)
	{
		if (point == null)
			return false;
		return x == point.x && y == point.y;
	}

	public boolean equals(MovementGoal goal)
	{
		if (goal == null)
			return false;
		return x == goal.x && y == goal.y;
	}

	/**
	 * Used to get the Point in the Path at the current pathIndex
	 * 
	 */
	public Point getPoint()
	{
		Path.Step step = path.getStep(pathIndex);
		return new Point(step.getX(), step.getY());
	}

}
