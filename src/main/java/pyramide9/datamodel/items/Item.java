/*
 * A single game item instance built from an ItemInfo template. The constructor copies the
 * template's ID, code and group into the metadata and gives the item its own hp and maxHp
 * counters. Name, tags, stackability and container ID are read through the template whenever one
 * is set. Damage and heal change the item's own hp and then notify the MVC model with an
 * HpChangeEvent that carries the new current and maximum hp.
 */
package pyramide9.datamodel.items;

import java.util.Objects;

import pyramide9.archetypes.rpg.model.ValueSet;
import pyramide9.archetypes.rpg.model.entities.interfaces.Damageable;
import pyramide9.mvc2.model.EntityModel;
import pyramide9.objects.DataNode;
import pyramide9.primitives.Int;

/**
 * base class for items in a game.
 */

public class Item extends EntityModel implements Damageable {

    public ValueSet<DataNode> resources = new ValueSet<>();

    public ItemInfo info;

    public int amount = 1;

    public Int hp;

    public Int maxHp;

    @Override
    public int getContainerID() {
        // Once info is set, its container ID wins over the one stored in this item's metadata.
        return info != null ? info.getContainerID() : super.getContainerID();
    }

    /**
     * With a null info the item gets container ID -1 and a null id, and hp and maxHp are not
     * created. Otherwise the ID, code and group are copied from the info.
     */
    public Item(ItemInfo setInfo, int setAmount) {
		this.info = setInfo;
		this.amount = setAmount;
		if (setInfo != null) {
			getMetadata().setContainerID(setInfo.getContainerID());
			getMetadata().setId(setInfo.getId());
			getMetadata().setGroup(setInfo.getGroup());
			Objects.requireNonNull(resources);
			// New Int objects give this item its own hp counters, so damage to one item does not
			// change the template or other items built from it.
			this.maxHp = new Int(info.maxHp.value);
			this.hp = new Int(maxHp.value);
		} else {
			setContainerID(-1);
			setId(null);
		}
	}

	/**
	 * Leaves info, hp and maxHp null; damage and heal need the hp counters that only the
	 * constructor with a non-null info creates.
	 */
	public Item() {
    }

	public Item(ItemInfo setInfo) {
		this(setInfo, 1);
	}

	public boolean isStackable() {
        if (this.info != null)
               return this.info.stackable;
        return false;
    }

    @Override
    public Int getHp() {
        return this.hp;
    }

    @Override
    public void damage (int damageAmount, int damageType) {
        // The event is built after the change, so listeners see the updated hp (for example 10
        // minus 3 reports 7 of maxHp).
        this.hp.decrease(damageAmount);
        this.getMVCModel().changed(new HpChangeEvent(hp.value, maxHp.value));
    }

    @Override
    public void heal (int healAmount, int healType) {
        this.hp.increase(healAmount);
        this.getMVCModel().changed(new HpChangeEvent(hp.value, maxHp.value));
    }

	@Override
	public String getName() {
		if (info != null)
			return this.info.name;
		return null;
	}

	@Override
	public void outputTags() {
		if (info != null)
			info.outputTags();
	}

	/**
	 * Only swaps the reference; unlike the constructor it does not copy the ID, code or group, and
	 * it does not create hp or maxHp.
	 */
	public void setInfo(ItemInfo info) {
		this.info = info;
	}
}
