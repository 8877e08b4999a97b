// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.level.storage.loot.*;

public class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();
	protected PathNavigation navigation;
	protected MoveControl moveControl = new MoveControl(this);
	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		navigation = createNavigation(level);
		registerGoals();
	}
	public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }
	protected void registerGoals() {}
	protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
	public PathNavigation getNavigation() { return navigation; }
	public void setPathfindingMalus(PathType type, float malus) {}
	public float getWalkTargetValue(BlockPos pos, LevelReader level) { return 0.0f; }
	/**
	 * Only deals attribute damage, with no knockback or enchantment effects as in Minecraft.
	 */
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		return target instanceof LivingEntity living && living.hurtServer(level, level.damageSources().mobAttack(this), damage);
	}
	protected SoundEvent getAmbientSound() { return null; }
	protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {}
	/**
	 * Only fills equipment slots; Minecraft also sets attributes and left-handedness.
	 */
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
		populateDefaultEquipmentSlots(random, difficulty);
		return data;
	}
	public void setBaby(boolean baby) {}
	public boolean isBaby() { return false; }
	public void dropFromShearingLootTable(ServerLevel level, ResourceKey<LootTable> lootTable, ItemStack tool, BiConsumer<ServerLevel, ItemStack> drop) {
		LootTable.roll(lootTable, random).forEach(stack -> drop.accept(level, stack));
	}
	/**
	 * Runs the selectors and then navigation only, with no movement, physics or living updates as
	 * in Minecraft.
	 */
	@Override
	public void tick() {
		goalSelector.tick();
		targetSelector.tick();
		navigation.tick();
	}
}
