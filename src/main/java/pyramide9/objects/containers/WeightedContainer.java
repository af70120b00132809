/*
 * Holds values wrapped as weighted entries and offers either a random pick or the highest entry
 * after sorting by the entries' natural order.
 */
package pyramide9.objects.containers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pyramide9.objects.dices.Dice;

public class WeightedContainer<t> {
		
	public final List<WeightedEntry<t>> list;
	
	public WeightedContainer() {
		super();
		list = new ArrayList<>();
	}

	/**
	 * The score is stored under the key "score" in the new entry's weight map.
	 */
	public WeightedEntry add(t value, int score) {
		WeightedEntry e = this.add(value);
		e.weight.put("score", score);
		return e;
	}
	
	public WeightedEntry add(t value) {
		WeightedEntry e = new WeightedEntry(value);
		list.add(e);
		return e;
	}
	
	public t getRandomEntry() {
		if (!list.isEmpty()) {
			return list.get(Dice.getRandomValue(0, list.size())).entry;
		}
		return null;
	}
	
	public void clear() {
		list.clear();
	}

	/**
	 * Sorting reorders the list in place, and the last element is the greatest; the container must
	 * not be empty.
	 */
	public t getBestEntry() {
		Collections.sort(list);
		return list.get(list.size() -1).entry;
	}

	public void removeAll(List<WeightedEntry<t>> removeList) {
		list.removeAll(removeList);		
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public void addAll(WeightedContainer<t> weightedContainer) {
		list.addAll(weightedContainer.list);
	}

	public int size() {
		return list.size();
	}
}
