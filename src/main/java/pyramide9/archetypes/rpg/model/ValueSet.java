/*
 * Maps string codes to Numeric values and creates a zero Numeric named by its code whenever get
 * misses, so applyDeltaToValue and setValue work on codes never stored. Every put variant keeps
 * iterationList in step by dropping the replaced value and appending the new one, and outputValues
 * logs that list in order. The type parameter is used only by the put overload that takes a
 * DataNode.
 */
package pyramide9.archetypes.rpg.model;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import pyramide9.objects.DataNode;
import pyramide9.objects.Numeric;

public class ValueSet <k extends DataNode> extends HashMap<String, Numeric>
{	
	public void applyDeltaToValue(String valueCode, int valueDelta)
	{
		// A missing code first gets a zero Numeric from get, and its inner number is then changed
		// by the delta.
		this.get(valueCode).value.increase(valueDelta);
	}
	public ArrayList<Numeric> iterationList = new ArrayList<Numeric>();
	public Numeric currentValue;
	
	@Override
	public Numeric get(Object key)
	{
		if (this.containsKey(key))
		{
			return super.get(key);
		}else
		{
			Numeric newInt = new Numeric((String)key,0);
			this.put((String) key, newInt);
			return newInt;
		}
	}
	
	/**
	 * Copies only the inner number into the stored Numeric, so the argument itself is not stored
	 * and later changes to it do not reach the set.
	 */
	public void setValue(String key, Numeric value)
	{
	    this.currentValue = get(key);
	    currentValue.value.value = value.value.value;
	}
	
	public void setValue(String key, int toValue)
	{
	    this.currentValue = get(key);
	    currentValue.value.value = toValue;
	}
	
	@Override
	public Numeric put(String key, Numeric value)
	{
		Numeric result = super.put(key, value);
		iterationList.remove(result);
		iterationList.add(value);
		return result;
	}
	
	/**
	 * Builds the Numeric from a container id and value, names it by key, and bypasses the
	 * overridden put while repeating its list bookkeeping.
	 */
	public Numeric put(String key, int setID, int value)
	{
	    Numeric newV = new Numeric(setID, value);
	    newV.setId(key);
	    Numeric result = super.put(key, newV);
	    iterationList.remove(result);
	    iterationList.add(newV);
	    return result;
	}
	
	public Numeric put(k key, int value)
	{
	    // The key node supplies both the Numeric's container id and, through getId, the map key.
	    Numeric newV = new Numeric(key.getContainerID(), value);
	    newV.setId(key.getId());
	   	Numeric result = super.put(key.getId(), newV);
        iterationList.remove(result);
        iterationList.add(newV);
       	return result;
	}
	
	public void outputValues()
	{
		Gdx.app.log("debug", "Output values (size "+iterationList.size()+")");
		for(Numeric n: iterationList)
		{
			// Any null entry, id or inner value throws NullPointerException and stops logging at
			// that point.
			Objects.requireNonNull(n);
			Objects.requireNonNull(n.getId());
			Objects.requireNonNull(n.value);
			Gdx.app.log("debug", n.getId()+": "+n.value.value);
		}
	}
}
