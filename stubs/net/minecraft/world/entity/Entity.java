// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Entity {
	protected final RandomSource random;
	private final EntityType<?> type;
	private final Level level;
	private double x, y, z;
	private float yRot, xRot;
	private int ticksFrozen;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		// Seeded from the level's random; Minecraft creates an independent one.
		this.random = new RandomSource(level.random.nextLong());
	}
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}
	public void copyPosition(Entity other) { snapTo(other.x, other.y, other.z, other.yRot, other.xRot); }
	public BlockPos blockPosition() { return BlockPos.containing(new Vec3(x, y, z)); }
	public float getBbWidth() { return type.width; }
	public float getBbHeight() { return type.height; }
	public float getEyeHeight() { return type.height * 0.85f; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public Vec3 getViewVector(float partialTick) {
		double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public Vec3 getLeashOffset() { return new Vec3(0, getEyeHeight(), 0); }
	/**
	 * Checks water only; rain is ignored, unlike Minecraft.
	 */
	public boolean isInWaterOrRain() { return level.isWaterAt(blockPosition()); }
	public boolean canFreeze() { return true; }
	public int getTicksFrozen() { return ticksFrozen; }
	public void setTicksFrozen(int ticksFrozen) { this.ticksFrozen = ticksFrozen; }
	/**
	 * Spawns even an empty stack, which Minecraft skips.
	 */
	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
		var item = new ItemEntity(level, x, y + yOffset, z, stack);
		level.addFreshEntity(item);
		return item;
	}
	/**
	 * Just removes it from the level's list; Minecraft marks it removed.
	 */
	public void discard() { level.entities.remove(this); }
	public void tick() {}
	protected void playStepSound(BlockPos pos, BlockState state) {}
	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {}
}
