/*
 * Maps bonus codes to mutable Int counters and creates a zero counter for any code read through
 * get, so increments and sets need no prior put. put and remove keep iterationList in step with
 * the stored values. A put appends the new value and drops the one it replaced, and a remove drops
 * the removed one. apply adds every bonus onto the stat with the same code in a StatSet.
 */
package pyramide9.archetypes.rpg.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pyramide9.datamodel.creature.skills.StatSet;
import pyramide9.primitives.Int;

public class BonusSet extends HashMap<String, Int>
{
	private static final long serialVersionUID = 5495918030155586947L;

	public ArrayList<Int> iterationList;
	/**
	 * Holds the counter most recently written by setValue.
	 */
	private Int currentBonus = null;

	/**
	 * Goes through get, so a missing code first gets a fresh 0 counter, which is then increased by
	 * the delta.
	 */
	public void applyDeltaToBonus(String bonusCode, int bonusDelta)
	{
		get(bonusCode).increase(bonusDelta);
	}

	public Int damageBonus;
	public Int accuracyBonus;
	public Int defenseBonus;
	public BonusSet()
	{
		super();
		this.iterationList = new ArrayList<Int>();
	}
	
	@Override
	public Int put(String key, Int value)
	{
		// Every put, including the ones made by get for missing keys, is also appended to
		// iterationList, in place of the value it replaces.
		Int result = super.put(key, value);
		// For a new key result is null, and removing null only changes the list if it already
		// holds a null entry.
		iterationList.remove(result);
		iterationList.add(value);
		return result;
	}
	
	@Override
	public Int remove(Object key)
	{
		// Removing an absent key returns null, so the list is only touched if it holds a null
		// entry.
		Int result = super.remove(key);
		iterationList.remove(result);
		return result;
	}
	
	@Override
    public Int get(Object key)
	{
		// A missing key is created rather than reported. The cast throws ClassCastException when a
		// missing key is not a String.
		if (this.containsKey(key))
		{
			return super.get(key);
		}else
		{
			Int newInt = new Int(0);
			this.put((String) key, newInt);
			return newInt;
		}
	}
	
	public void setValue(String key, int toValue)
	{
	    // Writes into the stored Int in place, so every holder of that same Int sees the new
	    // value.
	    this.currentBonus = get(key);
	    currentBonus.value = toValue;
	}

    public void apply(StatSet adjustedStats)
    {
        // Iterates the map entries, not iterationList, so the order in which bonuses are added
        // follows the HashMap.
        Iterator<HashMap.Entry<String, Int>> iterator = this.entrySet().iterator();
        while(iterator.hasNext())
        {
            Map.Entry<String, Int> entry = iterator.next();
            adjustedStats.getByCode(entry.getKey()).value.increase(entry.getValue());
        }
    }
}
