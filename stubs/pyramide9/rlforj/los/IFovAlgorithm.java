// Stand-in for rlforj's rlforj.los.IFovAlgorithm, holding only the members this project calls.
package pyramide9.rlforj.los;

public interface IFovAlgorithm {
	/**
	 * Visits every cell of the board seen from (x, y) within the given distance.
	 */
	public void visitFieldOfView(ILosBoard b, int x, int y, int distance);
}
