// Minecraft stand-in.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Skeleton extends Monster {
	public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }
	@Override
	protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
		// Always gives a bow; Minecraft may also roll armor.
		setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW, 1));
	}
	protected AbstractArrow getArrow(ItemStack projectile, float power, ItemStack firingWeapon) {
		// Arguments ignored.
		return new Arrow(level(), this);
	}
}
