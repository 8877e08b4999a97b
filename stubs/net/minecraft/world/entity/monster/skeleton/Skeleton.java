// Stand-in for Minecraft.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.arrow.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Skeleton extends Monster {
	public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAttributes() {
		return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
	}

	@Override
	protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
		setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW, 1));
	}

	protected AbstractArrow getArrow(ItemStack projectile, float power, ItemStack firingWeapon) {
		return new Arrow(level(), this);
	}

	public void performRangedAttack(LivingEntity target, float power) {
		level().addFreshEntity(getArrow(new ItemStack(Items.ARROW, 1), power, getMainHandItem()));
	}
}
