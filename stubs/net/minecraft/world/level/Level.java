// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class Level implements LevelReader, ScheduledTickAccess {
	public final Map<BlockPos, FluidState> fluids = new HashMap<>();
	public final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<SimpleParticleType> particles = new ArrayList<>();
	public final List<BlockPos> scheduledTicks = new ArrayList<>();
	public final RandomSource random = new RandomSource(0);
	public Difficulty difficulty = Difficulty.NORMAL;
	public long gameTime;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final boolean clientSide;
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public RandomSource getRandom() { return random; }
	public Difficulty getDifficulty() { return difficulty; }
	/**
	 * Ignores position, so there is no per-chunk difficulty.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(difficulty, gameTime);
	}
	/**
	 * Fixed height; Minecraft reads it from the dimension type.
	 */
	public int getHeight() { return 384; }
	public DamageSources damageSources() { return new DamageSources(); }
	public Holder<Biome> getBiome(BlockPos pos) { return new Holder.Reference<>(biomes.get(pos), null); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public FluidState getFluidState(BlockPos pos) {
		return fluids.getOrDefault(pos, getBlockState(pos).getFluidState());
	}
	public boolean isWaterAt(BlockPos pos) { return getFluidState(pos).is(FluidTags.WATER); }
	/**
	 * Neighbour updates recurse directly, with no update flags or neighbour update limit as in
	 * Minecraft.
	 */
	public void setBlock(BlockPos pos, BlockState state) {
		var old = getBlockState(pos);
		blocks.put(pos, state);
		fluids.remove(pos);
		if (!old.is(state.block())) {
			blockEntities.remove(pos);
			var blockEntity = state.block() instanceof BaseEntityBlock block ? block.newBlockEntity(pos, state) : null;
			if (blockEntity != null) { blockEntities.put(pos, blockEntity); }
		}
		for (var direction : Direction.values()) {
			var neighbourPos = pos.relative(direction);
			var neighbour = getBlockState(neighbourPos);
			var updated = neighbour.updateShape(this, this, neighbourPos, direction.getOpposite(), pos, state, random);
			if (!updated.equals(neighbour)) { setBlock(neighbourPos, updated); }
		}
	}
	public void destroyBlock(BlockPos pos, boolean drop) {
		if (drop && this instanceof ServerLevel level) {
			getBlockState(pos).spawnAfterBreak(level, pos, ItemStack.EMPTY, true);
		}
		setBlock(pos, Blocks.AIR.defaultBlockState());
	}
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, entity -> true);
	}
	/**
	 * Tests only the entity's position, not bounding boxes as in Minecraft.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> box.contains(entity.getX(), entity.getY(), entity.getZ()) && filter.test(entity)).toList();
	}
	/**
	 * Delay ignored; only the position is recorded.
	 */
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { scheduledTicks.add(pos); }
	public void addParticle(SimpleParticleType type, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(type);
	}
	/**
	 * Sounds are only recorded, never played.
	 */
	public void playSound(Entity player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
	public void playSound(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
	public void playSound(Entity player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}
	/**
	 * Only advances time and ticks block entities and entities, which is far less than Minecraft
	 * does here.
	 */
	public void tick() {
		gameTime++;
		Map.copyOf(blockEntities).forEach((pos, blockEntity) -> {
			var state = getBlockState(pos);
			BlockEntityTicker ticker = ((BaseEntityBlock) state.block()).getTicker(this, state, blockEntity.getType());
			if (ticker != null) { ticker.tick(this, pos, state, blockEntity); }
		});
		List.copyOf(entities).forEach(Entity::tick);
	}
}
