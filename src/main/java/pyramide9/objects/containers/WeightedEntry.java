package pyramide9.objects.containers;

import java.util.HashMap;
import java.util.Map;

/**
 * A value with named weights; entries sort ascending by the sum of their weights.
 */
public class WeightedEntry<t> implements Comparable<WeightedEntry<t>> {

	public t entry;
	public Map<String, Integer> weight = new HashMap<>();

	public WeightedEntry(t value) {
		this.entry = value;
	}

	private int getTotalWeight() {
		int total = 0;
		for (int w : weight.values())
			total += w;
		return total;
	}

	@Override
	public int compareTo(WeightedEntry<t> other) {
		return Integer.compare(getTotalWeight(), other.getTotalWeight());
	}
}
