/*
 * Abstract inventory entry whose metadata comes from GenericMetadataHolderAspect; subclasses
 * supply the stored amount, how it changes, and whether the entry stacks and persists.
 */
package pyramide9.archetypes.rpg.aspects.impl;

import pyramide9.archetypes.rpg.aspects.holders.GenericMetadataHolderAspect;

public abstract class InventoryItemAspect extends GenericMetadataHolderAspect {

	public abstract int getAmount();
	
	public abstract void setAmount(int value);

	public abstract void increaseAmount(int amount);

	public abstract void decreaseAmount(int amount);

	public abstract boolean isStackable();

	public abstract boolean isPersistent();

}
