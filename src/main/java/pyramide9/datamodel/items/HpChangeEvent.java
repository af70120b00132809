/*
 * Model change event carrying an HP value and its maximum, both fixed when the event is created.
 */
package pyramide9.datamodel.items;

import pyramide9.mvc2.event.ModelChangeEvent;

public class HpChangeEvent extends ModelChangeEvent {
				public final int hp;
				public final int maxHp;
				public HpChangeEvent(int hp, int maxHp) {
								this.hp = hp;
								this.maxHp = maxHp;
				}
}
