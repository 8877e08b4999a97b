// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private int damage;
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public int getDamageValue() { return damage; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item other) { return !isEmpty() && item == other; }
	public ItemStack copyAndClear() {
		var copy = new ItemStack(item, count);
		copy.damage = damage;
		count = 0;
		return copy;
	}
	/**
	 * Skips the Unbreaking and creative checks that Minecraft applies.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (item.maxDamage > 0) {
			damage += amount;
			if (damage >= item.maxDamage) { count--; }
		}
	}
}
