/*
 * Concrete inventory item that keeps its count in a NumericAspect and passes every amount read and
 * change to it. It always reports itself as stackable and not persistent, and prints its UID, id
 * and name from the inherited metadata.
 */
package pyramide9.archetypes.rpg.aspects.impl;

public class GenericInventoryItemAspect extends InventoryItemAspect {

	private NumericAspect amount = new NumericAspect();
	private boolean isStackable = true;
	private boolean isPersistent = false;

	@Override
	public int getAmount() {
		return amount.getValue();
	}

	@Override
	public void setAmount(int value) {
		amount.setValue(value);
	}

	@Override
	public void increaseAmount(int amount) {
		this.amount.increaseAmount(amount);
	}

	@Override
	public void decreaseAmount(int amount) {
		this.amount.decreaseAmount(amount);
	}

	@Override
	public boolean isStackable() {
		return isStackable;
	}

	@Override
	public boolean isPersistent() {
		return isPersistent;
	}

	@Override
	public String toString() {
		return "(" + getMetadata().getUID() + ")" + getMetadata().getId() + ": " + getMetadata().getName();
	}

}
