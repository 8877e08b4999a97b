// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public class LivingEntity extends Entity {
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
		health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}
	public double getAttributeValue(Attribute attribute) {
		var supplier = DefaultAttributes.getSupplier(getType());
		// No modifiers apply; Minecraft also adds attribute modifiers.
		return supplier == null ? attribute.getDefaultValue() : supplier.getValue(attribute);
	}
	public float getHealth() { return health; }
	/**
	 * Subtracts raw damage, with no armor, invulnerability frames or death handling as in
	 * Minecraft.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (health <= 0) { return false; }
		health -= amount;
		level.playSound(null, this, health > 0 ? getHurtSound(source) : getDeathSound(), SoundSource.HOSTILE, getSoundVolume(), 1.0f);
		return true;
	}
	public boolean canBeAffected(MobEffectInstance effect) { return true; }
	public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
	/**
	 * Replaces any existing effect outright; Minecraft merges stronger or longer instances.
	 */
	public boolean addEffect(MobEffectInstance effect, Entity source) {
		if (!canBeAffected(effect)) { return false; }
		effects.put(effect.getEffect(), effect);
		return true;
	}
	public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.GENERIC_HURT; }
	protected SoundEvent getDeathSound() { return SoundEvents.GENERIC_DEATH; }
	protected float getSoundVolume() { return 1.0f; }
	protected void jumpInLiquid(TagKey<Fluid> fluid) { setDeltaMovement(getDeltaMovement().add(0, 0.04, 0)); }
}
