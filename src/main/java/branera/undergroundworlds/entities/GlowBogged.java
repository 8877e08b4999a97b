/*
 * A bogged variant with its own shearing loot and arrows that carry short glowing and nausea
 * effects. Default equipment is rolled only on hard difficulty. Arrows are built by the base
 * bogged, and plain arrows then get the two effects added. Shearing plays the vanilla bogged shear
 * sound, drops items from this mob's own loot table and marks the mob as sheared.
 */
package branera.undergroundworlds.entities;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.skeleton.Bogged;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A variant of bogged which shoots glowing and nausea inducing arrows.
 */
public class GlowBogged extends Bogged {

	/**
	 * Key of the loot table that shear uses for its drops, in the undergroundworlds namespace.
	 */
	public static final ResourceKey<LootTable> SHEARING_LOOT_TABLE = ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("undergroundworlds", "shearing/glow_bogged"));

	public GlowBogged(EntityType<? extends Bogged> type, Level level) {
		super(type, level);
	}

	// Default equipment only on hard difficulty, with about a one in three chance
	@Override
	protected void populateDefaultEquipmentSlots(@NonNull RandomSource random, @NonNull DifficultyInstance difficulty) {
		// nextInt() can return a negative number, so the remainder ranges from -2 to 2. Only a
		// remainder of 0 passes. If the check fails, the base method is skipped and the slots stay
		// as they are.
		if (difficulty.isHard() && random.nextInt() % 3 == 0) {
			super.populateDefaultEquipmentSlots(random, difficulty);
		}
	}

	@NonNull
	@Override
	protected AbstractArrow getArrow(@NonNull ItemStack projectile, float power, @Nullable ItemStack firingWeapon) {
		AbstractArrow abstractArrow = super.getArrow(projectile, power, firingWeapon);
		// Only plain Arrow instances get the effects. Any other AbstractArrow subtype is returned
		// unchanged.
		if (abstractArrow instanceof Arrow arrow) {
			// Durations are in ticks: 20 ticks is one second of glowing, and 60 ticks is three
			// seconds of nausea.
			arrow.addEffect(new MobEffectInstance(MobEffects.GLOWING, 20));
			arrow.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 60));
		}
		return abstractArrow;
	}

	@Override
	public void shear(@NonNull ServerLevel level, @NonNull SoundSource soundSource, @NonNull ItemStack tool) {
		level.playSound(null, this, SoundEvents.BOGGED_SHEAR, soundSource, 1.0f, 1.0f);
		this.dropFromShearingLootTable(level, SHEARING_LOOT_TABLE, tool, (l, drop) -> {
			// Each drop spawns at the mob's bounding-box height, so items appear at the top of the
			// mob rather than at its feet.
			this.spawnAtLocation(l, drop, this.getBbHeight());
		});
		// The sheared flag is set only after the drops are made.
		this.setSheared(true);
	}
}
