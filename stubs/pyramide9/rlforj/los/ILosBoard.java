// Stand-in for rlforj's rlforj.los.ILosBoard, holding only the members this project calls.
package pyramide9.rlforj.los;

/**
 * The map a field of view is computed on.
 */
public interface ILosBoard {
	public boolean contains(int x, int y);

	public boolean isObstacle(int x, int y);

	public void visit(int x, int y);
}
