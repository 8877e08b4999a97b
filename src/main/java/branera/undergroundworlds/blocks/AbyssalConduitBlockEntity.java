/*
 * Runs a conduit-like multiblock: every 40 game ticks both client and server rescan the
 * surrounding 5×5×5 frame and record each matching block position in effectBlocks. The count of
 * those positions sets two tiers, active at 16 or more and hunting at 42, which is every frame
 * slot. While active, the server grants conduit power to nearby players in water or rain and plays
 * ambient sounds, and the client emits particles and spins. While hunting, the server also damages
 * nearby hostile mobs in water or rain. Updates sync to clients through the custom-data tag.
 */
package branera.undergroundworlds.blocks;

import com.google.common.collect.Lists;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.config.ModConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.NonNull;

public class AbyssalConduitBlockEntity extends BlockEntity {

    /**
     * Each .get() runs when this class is initialised, so those blocks must already be registered
     * before the block entity class is first loaded.
     */
    private static final Block[] VALID_BLOCKS = {
            UndergroundWorlds.ABYSSAL_PRISMARINE.get(),
            UndergroundWorlds.ABYSSAL_PRISMARINE_BRICKS.get(),
            UndergroundWorlds.POLISHED_ABYSSAL_PRISMARINE_BRICKS.get(),
            UndergroundWorlds.ABYSSAL_PRISMARINE_TILES.get(),
            UndergroundWorlds.ABYSSAL_LANTERN.get()
    };
    /**
     * Counts ticks on each side separately; the client uses it to phase the vertical bob of the
     * particle point.
     */
    public int tickCount;
    /**
     * Only the client advances this, and only while active; it feeds the rendered rotation.
     */
    private float activeRotation;
    /**
     * Frame positions found by the last scan; cleared and rebuilt every 40 ticks, and its size
     * decides the active and hunting tiers.
     */
    private final List<BlockPos> effectBlocks = Lists.newArrayList();
    /**
     * Game time after which the next short ambient sound may play; it starts at 0, so the first
     * active server tick plays one.
     */
    private long nextAmbientSoundActivation;

    public AbyssalConduitBlockEntity(BlockPos worldPosition, BlockState blockState) {
        super(UndergroundWorlds.ABYSSAL_CONDUIT_BLOCK_ENTITY.get(), worldPosition, blockState);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NonNull CompoundTag getUpdateTag(HolderLookup.@NonNull Provider registries) {
        // saveCustomOnly sends just the entity's own data rather than a full save with its id and
        // position.
        return this.saveCustomOnly(registries);
    }

    public boolean isActive() {
        return this.effectBlocks.size() >= 16;
    }

    public boolean isHunting() {
        // The frame has exactly 42 candidate slots (see the scan condition), so hunting requires
        // every slot filled.
        return this.effectBlocks.size() >= 42;
    }

    public float getActiveRotation(float partialTick) {
        // partialTick interpolates between ticks, and the negative factor turns the rotation in
        // one fixed direction at 0.0375 per tick.
        return (this.activeRotation + partialTick) * -0.0375F;
    }

    public static void clientTick(Level world, BlockPos pos, BlockState state, AbyssalConduitBlockEntity blockEntity) {
        ++blockEntity.tickCount;
        // The client rescans on the same 40-tick schedule so its particles and rotation follow its
        // own copy of the frame.
        if (world.getGameTime() % 40L == 0L) {
            updateShape(world, pos, blockEntity);
        }

        var random = world.getRandom();
        // A vertical bob above the block, 0.3 × (sin² + sin), within about [-0.075, 0.6].
        double bob = Mth.sin((blockEntity.tickCount + 35) * 0.1F / 2.0F + 0.5F);
        bob = (bob * bob + bob) * 0.3;
        // Particle point sits 1.5 blocks above the conduit's corner, centred in the column, plus
        // the bob.
        var particleEnd = new Vec3(pos.getX() + 0.5d, pos.getY() + 1.5d + bob, pos.getZ() + 0.5d);

        for (var blockPos : blockEntity.effectBlocks) {
            // Each frame block has a 1 in 50 chance per tick, so a full 42-block frame averages
            // about 0.84 particles per tick.
            if (random.nextInt(50) == 0) {
                var delta = blockPos.subtract(pos);
                float dx = random.nextFloat() + delta.getX() - 0.5F;
                // The bob point is 1.5 above the conduit's base, so subtracting 2.0 from a random
                // [0,1) gives delta−2 to delta−1, centring the offset on the frame block's own
                // height; x and z use −0.5 to centre within the block.
                float dy = random.nextFloat() + delta.getY() - 2.0F;
                float dz = random.nextFloat() + delta.getZ() - 0.5F;
                // The bob point is passed as position and the offset to the frame block as motion,
                // so each particle is tied to both the point and that block.
                world.addParticle(ParticleTypes.NAUTILUS, particleEnd.x, particleEnd.y, particleEnd.z, dx, dy, dz);
            }
        }

        if (blockEntity.isActive()) {
            ++blockEntity.activeRotation;
        }
    }

    public static void serverTick(Level world, BlockPos pos, BlockState state, AbyssalConduitBlockEntity blockEntity) {
        ++blockEntity.tickCount;
        long gameTime = world.getGameTime();

        if (gameTime % 40L == 0L) {
            updateShape(world, pos, blockEntity);

            if (blockEntity.isActive()) {
                // Integer division sets range in steps of 16 per 7 blocks: 16 blocks give 16/7 =
                // 2, so 32; a full 42 give 6, so 96.
                int effectRange = blockEntity.effectBlocks.size() / 7 * 16;
                // The box is grown by the range and then stretched upward by the world height, and
                // the distance check below trims it to a sphere around the conduit.
                for (var player : world.getEntitiesOfClass(Player.class, new AABB(pos.getX(), pos.getY(), pos.getZ(),
                        pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).inflate(effectRange).expandTowards(0.0d, world.getHeight(), 0.0d))) {
                    if (pos.closerThan(player.blockPosition(), effectRange) && player.isInWaterOrRain()) {
                        // 260 ticks outlasts the 40-tick refresh, so a qualifying player keeps the
                        // effect without gaps.
                        player.addEffect(new MobEffectInstance(MobEffects.CONDUIT_POWER, 260, 0, true, true));
                    }
                }
            }

            if (blockEntity.isHunting()) {
                // The hunt area is a box grown by the configured range, not a sphere; each match
                // must be an Enemy and be in water or rain.
                for (var target : world.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(ModConfig.ABYSSAL_CONDUIT_RANGE.get().doubleValue()),
                        entity -> entity instanceof Enemy && entity.isInWaterOrRain())) {
                    world.playSound(null, target.getX(), target.getY(), target.getZ(), SoundEvents.CONDUIT_ATTACK_TARGET, SoundSource.BLOCKS, 1.0f, 1.0f);
                    // Every target in range takes the configured magic damage once per 40-tick
                    // cycle.
                    target.hurtServer((ServerLevel)world, world.damageSources().magic(), ModConfig.ABYSSAL_CONDUIT_DAMAGE.get().floatValue());
                }
            }
        }

        if (blockEntity.isActive()) {
            // The long ambient sound plays every 80 ticks, and the short one at random gaps of 60
            // to 99 ticks, since nextInt(40) yields 0 to 39.
            if (gameTime % 80L == 0L) {
                world.playSound(null, pos, SoundEvents.CONDUIT_AMBIENT, SoundSource.BLOCKS, 1.0f, 1.0f);
            }

            if (gameTime > blockEntity.nextAmbientSoundActivation) {
                blockEntity.nextAmbientSoundActivation = gameTime + 60L + world.getRandom().nextInt(40);
                world.playSound(null, pos, SoundEvents.CONDUIT_AMBIENT_SHORT, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
    }

    private static void updateShape(Level world, BlockPos worldPosition, AbyssalConduitBlockEntity blockEntity) {
        // Captured before clearing so the threshold crossing can be detected after the rescan.
        boolean wasActive = blockEntity.isActive();
        blockEntity.effectBlocks.clear();
        boolean checkWater = true;

        for (int ox = -1; ox <= 1; ++ox) {
            for (int oy = -1; oy <= 1; ++oy) {
                for (int oz = -1; oz <= 1; ++oz) {
                    // All 27 positions around and including the conduit must be water; a single
                    // dry one leaves effectBlocks empty, so the conduit goes inactive.
                    if (!world.isWaterAt(worldPosition.offset(ox, oy, oz))) {
                        checkWater = false;
                    }
                }
            }
        }

        if (checkWater) {
            for (int ox = -2; ox <= 2; ++ox) {
                for (int oy = -2; oy <= 2; ++oy) {
                    for (int oz = -2; oz <= 2; ++oz) {
                        int ax = Math.abs(ox);
                        int ay = Math.abs(oy);
                        int az = Math.abs(oz);

                        // Keeps positions outside the inner 3×3×3 with at least one zero offset;
                        // the oz clause adds nothing, since oz==0 outside the core already forces
                        // ax or ay to be 2. That is 61 such positions in the 5×5×5 minus 19 in the
                        // 3×3×3, giving 42.
                        if ((ax > 1 || ay > 1 || az > 1) && (ox == 0 || oy == 0 || oz == 0 && (ax == 2 || ay == 2))) {
                            var testPos = worldPosition.offset(ox, oy, oz);
                            var testState = world.getBlockState(testPos);

                            // A position is added once for each array entry its block matches.
                            for (var block : AbyssalConduitBlockEntity.VALID_BLOCKS) {
                                if (testState.is(block)) {
                                    blockEntity.effectBlocks.add(testPos);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Clients also run this scan, but only the server plays the activate and deactivate sounds
        // when the count crosses 16.
        if (world instanceof ServerLevel serverWorld) {
            if (wasActive && !blockEntity.isActive()) {
                serverWorld.playSound(null, worldPosition, SoundEvents.CONDUIT_DEACTIVATE, SoundSource.BLOCKS, 1.0f, 1.0f);
            } else if (!wasActive && blockEntity.isActive()) {
                serverWorld.playSound(null, worldPosition, SoundEvents.CONDUIT_ACTIVATE, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
    }
}
