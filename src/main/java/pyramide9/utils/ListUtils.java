package pyramide9.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ListUtils {
	public static <E> List<E> toList(Collection<E> collection) {
		return new ArrayList<E>(collection);
	}

	/**
	 * If toIndex lies past the end of the list, returns the last
	 * (toIndex - fromIndex) elements instead. The returned list can be smaller
	 * than that, if the list is shorter.
	 */
	public static <E> List<E> subList(List<E> list, int fromIndex, int toIndex) {
		int delta = toIndex - fromIndex;
		// Example: size 10, fromIndex 8, toIndex 12 gives delta 4, so the range 6 to 10 is
		// returned.
		if (list.size() < toIndex) {
			toIndex = list.size();
			fromIndex = list.size() - delta;
			if (fromIndex < 0)
				fromIndex = 0;
		}
		return list.subList(fromIndex, toIndex);
	}

	/**
	 * Returns a new ArrayList, so callers may add or remove elements.
	 */
	public static <E> List<E> inlineList(@SuppressWarnings("unchecked") E... elements) {
		List<E> result = new ArrayList<>();
		Collections.addAll(result, elements);
		return result;
	}

}
