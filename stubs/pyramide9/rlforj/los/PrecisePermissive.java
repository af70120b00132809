// Stand-in for rlforj's rlforj.los.PrecisePermissive, holding only the members this project calls.
package pyramide9.rlforj.los;

import java.util.ArrayList;
import java.util.List;

/**
 * Precise permissive field of view: a cell is seen when some line joins a point of the origin
 * square to a point of the cell without crossing an obstacle square (grazing a corner is allowed).
 * Each quadrant is swept in diagonals of growing distance while a list of open "fields" (the
 * still unblocked bundles of lines, each bounded by a shallow and a steep line) is narrowed by
 * the obstacles met. Obstacles are visited when seen; cells with dx*dx + dy*dy > distance^2 or
 * outside the board are neither visited nor seen through. Each cell is visited at most once.
 */
public class PrecisePermissive implements IFovAlgorithm {

	public PrecisePermissive() {
	}

	@Override
	public void visitFieldOfView(ILosBoard b, int x, int y, int distance) {
		Sweep sweep = new Sweep(b, x, y, distance);
		sweep.visit(x, y);
		sweep.quadrant(1, 1);
		sweep.quadrant(1, -1);
		sweep.quadrant(-1, 1);
		sweep.quadrant(-1, -1);
	}

	/**
	 * A line from near to far in quadrant coordinates (origin square = [0,1]x[0,1]).
	 */
	private static final class Line {
		int nearX, nearY, farX, farY;

		Line(int nearX, int nearY, int farX, int farY) {
			this.nearX = nearX;
			this.nearY = nearY;
			this.farX = farX;
			this.farY = farY;
		}

		/** Positive when the line is below the point, negative when above, 0 on it. */
		int relativeSlope(int x, int y) {
			return (farY - nearY) * (farX - x) - (farY - y) * (farX - nearX);
		}

		boolean isBelow(int x, int y) {
			return relativeSlope(x, y) > 0;
		}

		boolean isBelowOrContains(int x, int y) {
			return relativeSlope(x, y) >= 0;
		}

		boolean isAbove(int x, int y) {
			return relativeSlope(x, y) < 0;
		}

		boolean isAboveOrContains(int x, int y) {
			return relativeSlope(x, y) <= 0;
		}

		boolean contains(int x, int y) {
			return relativeSlope(x, y) == 0;
		}
	}

	/** An obstacle corner a bounding line pivots on; chains are shared between split fields. */
	private static final class Bump {
		final int x, y;
		final Bump parent;

		Bump(int x, int y, Bump parent) {
			this.x = x;
			this.y = y;
			this.parent = parent;
		}
	}

	private static final class Field {
		Line steep, shallow;
		Bump steepBump, shallowBump;

		Field copy() {
			Field f = new Field();
			f.steep = new Line(steep.nearX, steep.nearY, steep.farX, steep.farY);
			f.shallow = new Line(shallow.nearX, shallow.nearY, shallow.farX, shallow.farY);
			f.steepBump = steepBump;
			f.shallowBump = shallowBump;
			return f;
		}
	}

	/** State of one visitFieldOfView call. */
	private static final class Sweep {
		final ILosBoard board;
		final int originX, originY, radius;
		final boolean[] visited;
		int quadX, quadY;

		Sweep(ILosBoard board, int originX, int originY, int radius) {
			this.board = board;
			this.originX = originX;
			this.originY = originY;
			this.radius = radius;
			int side = 2 * radius + 1;
			visited = new boolean[side * side];
		}

		void visit(int x, int y) {
			int index = (y - originY + radius) * (2 * radius + 1) + (x - originX + radius);
			if (!visited[index]) {
				visited[index] = true;
				board.visit(x, y);
			}
		}

		/** Visits the quadrant cell (dx, dy) and tells whether it blocks sight. */
		boolean isBlocked(int dx, int dy) {
			if (dx * dx + dy * dy > radius * radius)
				return true;
			int x = originX + quadX * dx;
			int y = originY + quadY * dy;
			if (!board.contains(x, y))
				return true;
			visit(x, y);
			return board.isObstacle(x, y);
		}

		void quadrant(int quadX, int quadY) {
			this.quadX = quadX;
			this.quadY = quadY;
			List<Field> fields = new ArrayList<>();
			Field start = new Field();
			start.steep = new Line(1, 0, 0, radius);
			start.shallow = new Line(0, 1, radius, 0);
			fields.add(start);
			for (int i = 1; i <= 2 * radius && !fields.isEmpty(); i++) {
				int current = 0;
				for (int j = Math.max(0, i - radius); j <= Math.min(i, radius) && current < fields.size(); j++)
					current = visitSquare(i - j, j, current, fields);
			}
		}

		/** Returns the index of the field to go on with. */
		int visitSquare(int dx, int dy, int current, List<Field> fields) {
			int topLeftX = dx, topLeftY = dy + 1;
			int bottomRightX = dx + 1, bottomRightY = dy;
			// fields run from shallow to steep; skip those the square lies above
			while (current < fields.size() && fields.get(current).steep.isBelowOrContains(bottomRightX, bottomRightY))
				current++;
			if (current == fields.size())
				return current;
			Field field = fields.get(current);
			if (field.shallow.isAboveOrContains(topLeftX, topLeftY))
				return current;
			if (!isBlocked(dx, dy))
				return current;
			boolean cutsShallow = field.shallow.isAbove(bottomRightX, bottomRightY);
			boolean cutsSteep = field.steep.isBelow(topLeftX, topLeftY);
			if (cutsShallow && cutsSteep) {
				fields.remove(current);
				return current;
			}
			if (cutsShallow) {
				addShallowBump(topLeftX, topLeftY, field);
				return checkField(current, fields);
			}
			if (cutsSteep) {
				addSteepBump(bottomRightX, bottomRightY, field);
				return checkField(current, fields);
			}
			// the obstacle lies inside the field: split it into a shallower and a steeper part
			Field shallower = field.copy();
			fields.add(current, shallower);
			addSteepBump(bottomRightX, bottomRightY, shallower);
			checkField(current, fields);
			int steeperIndex = fields.get(current) == field ? current : current + 1;
			addShallowBump(topLeftX, topLeftY, field);
			return checkField(steeperIndex, fields);
		}

		void addShallowBump(int x, int y, Field field) {
			field.shallow.farX = x;
			field.shallow.farY = y;
			field.shallowBump = new Bump(x, y, field.shallowBump);
			for (Bump b = field.steepBump; b != null; b = b.parent) {
				if (field.shallow.isAbove(b.x, b.y)) {
					field.shallow.nearX = b.x;
					field.shallow.nearY = b.y;
				}
			}
		}

		void addSteepBump(int x, int y, Field field) {
			field.steep.farX = x;
			field.steep.farY = y;
			field.steepBump = new Bump(x, y, field.steepBump);
			for (Bump b = field.shallowBump; b != null; b = b.parent) {
				if (field.steep.isBelow(b.x, b.y)) {
					field.steep.nearX = b.x;
					field.steep.nearY = b.y;
				}
			}
		}

		/**
		 * Drops a field narrowed to a single line through an extremity of the origin square;
		 * returns the index to go on with.
		 */
		int checkField(int index, List<Field> fields) {
			Field f = fields.get(index);
			if (f.shallow.contains(f.steep.nearX, f.steep.nearY) && f.shallow.contains(f.steep.farX, f.steep.farY)
					&& (f.shallow.contains(0, 1) || f.shallow.contains(1, 0)))
				fields.remove(index);
			return index;
		}
	}
}
