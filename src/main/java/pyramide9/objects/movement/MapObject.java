/*
 * Deprecated Item with an isAlive flag and an optional map Point. The ItemInfo constructors leave
 * position null, so isOnMap is false and getX or getY throw until position is set.
 */
package pyramide9.objects.movement;

import pyramide9.datamodel.items.Item;
import pyramide9.datamodel.items.ItemInfo;

@Deprecated
public class MapObject extends Item
{

	public MapObject(Point position)
	{
		this.position = position;
	}

	public MapObject(ItemInfo setInfo, int setAmount)
	{
		super(setInfo, setAmount);
	}

	public MapObject(ItemInfo setInfo)
	{
		super(setInfo);
	}

	/**
	 * A hook method which does things each Scene turn
	 */
	@Deprecated
	public void processTurn()
	{
	}

	public boolean isAlive = true;
	public Point position;

	public int getY()
	{
		return position.y;
	}

	public int getX()
	{
		return position.x;
	}

	public boolean isOnMap()
	{
		return position != null;
	}

}
