/*
 * Tests the abyssal conduit and the glowshroom vines in a ServerLevel. The conduit tests place it
 * in a water source, in non-source water and in air. They then add its frame block by block and
 * tick forty times per step to see when it plays sounds, powers players and hurts a zombie. The
 * client test ticks a conduit on a client Level. The vine test grows, cuts and breaks vines and
 * counts their drops. load runs before each test, so every test starts from an empty config.
 */
package branera.undergroundworlds.blocks;

import static branera.undergroundworlds.UndergroundWorlds.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static branera.undergroundworlds.TestHost.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static net.minecraft.world.level.material.Fluids.*;
import static org.junit.jupiter.api.Assertions.*;
import branera.undergroundworlds.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlocksTest {

	/**
	 * Every conduit test builds around this spot. build floods the 3×3×3 cube centred here.
	 */
	private static final BlockPos CONDUIT = new BlockPos(0, 64, 0);
	/**
	 * JUnit makes a new test instance for each test, so every test gets its own level.
	 */
	private final ServerLevel level = new ServerLevel();

	@BeforeEach
	void start() throws Exception {
		load();
	}

	/**
	 * Places through the registered block item, so placement runs the block's own logic against
	 * whatever fluid is already at pos.
	 */
	private static void place(Level level, BlockPos pos) {
		((BlockItem) BuiltInRegistries.ITEM.getValue(id("abyssal_conduit"))).place(new BlockPlaceContext(level, pos));
	}

	/**
	 * Water around the conduit, then as many frame blocks: the horizontal ring, then the others.
	 */
	private static void build(Level level, int frameBlocks) {
		// i runs over 27 cells, and i%3-1, i/3%3-1 and i/9-1 each give -1 to 1. For example, i=5
		// gives the offset (1, 0, -1).
		for (int i = 0; i < 27; i++) {
			level.fluids.put(CONDUIT.offset(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1), WATER.getSource(false));
		}
		place(level, CONDUIT);
		Set<BlockPos> frame = new HashSet<>();
		for (var plane = 0; plane < 3; plane++) {
			for (int a = -2; a <= 2; a++) {
				for (int b = -2; b <= 2; b++) {
					var pos = plane == 0 ? CONDUIT.offset(a, 0, b) : plane == 1 ? CONDUIT.offset(a, b, 0) : CONDUIT.offset(0, a, b);
					// Only the edge of each 5×5 square passes the max check, which gives 16 cells
					// per plane. The size check comes before add, so the cap is never exceeded. A
					// cell shared with an earlier plane fails add and is not counted. The planes
					// therefore add 16, 14 and 12 cells, 42 distinct blocks in all.
					if (Math.max(Math.abs(a), Math.abs(b)) == 2 && frame.size() < frameBlocks && frame.add(pos)) {
						level.setBlock(pos, ABYSSAL_PRISMARINE_TILES.get().defaultBlockState());
					}
				}
			}
		}
	}

	private static void tick40(Level level) {
		for (int i = 0; i < 40; i++) {
			level.tick();
		}
	}

	/**
	 * Covers placement in three fluid states, tick scheduling, shape, pathfinding and tickers.
	 */
	@Test
	void conduitIsWaterloggedOnlyInAWaterSourceAndNeverPathfindable() {
		var flowing = CONDUIT.offset(5, 0, 0);
		var dry = CONDUIT.offset(10, 0, 0);
		// The conduit's cell gets WATER's source state. flowing gets a FluidState built directly.
		// dry gets no fluid.
		level.fluids.put(CONDUIT, WATER.getSource(false));
		level.fluids.put(flowing, new FluidState(WATER, false));
		List.of(CONDUIT, flowing, dry).forEach(pos -> place(level, pos));
		var state = level.getBlockState(CONDUIT);
		assertTrue(state.getValue(WATERLOGGED) && level.isWaterAt(CONDUIT));
		assertFalse(level.getBlockState(flowing).getValue(WATERLOGGED) || level.isWaterAt(flowing));
		assertFalse(level.getBlockState(dry).getValue(WATERLOGGED) || level.isWaterAt(dry));

		// This drops the ticks queued by the placements above. The list then holds only ticks
		// caused by the two chest placements: one at the waterlogged conduit and none at the dry
		// one.
		level.scheduledTicks.clear();
		level.setBlock(CONDUIT.offset(0, 1, 0), Blocks.CHEST.defaultBlockState());
		level.setBlock(dry.offset(0, 1, 0), Blocks.CHEST.defaultBlockState());
		assertEquals(List.of(CONDUIT), level.scheduledTicks);

		var conduit = ABYSSAL_CONDUIT.get();
		// The shape is the same whether or not the conduit is waterlogged.
		assertEquals(conduit.getShape(state, level, CONDUIT, null), conduit.getShape(level.getBlockState(dry), level, dry, null));
		for (var type : PathComputationType.values()) {
			assertFalse(conduit.isPathfindable(state, type));
		}
		var type = ABYSSAL_CONDUIT_BLOCK_ENTITY.get();
		// A client Level and a server level get different tickers. A block entity type that is not
		// the conduit's gets null.
		assertNotSame(conduit.getTicker(level, state, type), conduit.getTicker(new Level(true), state, type));
		assertNull(conduit.getTicker(level, state, TEMPLE_CHEST_BLOCK_ENTITY.get()));
	}

	/**
	 * One scenario in steps, each followed by forty ticks: 15 frame blocks, then 16, 41 and 42,
	 * then one water cell removed.
	 */
	@Test
	void conduitFrameOf16PowersPlayersInRangeAnd42AttacksEnemies() throws Exception {
		// Range 4 and damage 6: the zombie at x 3 is inside range and the one at x 6 is outside. A
		// hit takes health from 20 to 14.
		config("abyssal_conduit_range=4", "abyssal_conduit_damage=6");
		build(level, 15);
		var near = spawn(PLAYER, level, 31);
		var far = spawn(PLAYER, level, 33);
		var dry = spawn(PLAYER, level, -5);
		// The players at x 31 and 33 bracket the powering reach of a 16-block frame. The zombies
		// at x 3 and 6 bracket the attack range.
		var inRange = spawn(ZOMBIE, level, 3);
		var outOfRange = spawn(ZOMBIE, level, 6);
		// dry gets no water, so only the missing water keeps Conduit Power off it, even though it
		// stands close.
		for (var entity : List.of(near, far, inRange, outOfRange)) {
			level.fluids.put(entity.blockPosition(), WATER.getSource(false));
		}
		tick40(level);
		// With 15 blocks the conduit stays inactive, so there is no activation sound and no
		// effect.
		assertFalse(level.sounds.contains(CONDUIT_ACTIVATE));
		assertNull(near.getEffect(CONDUIT_POWER));

		build(level, 16);
		tick40(level);
		assertTrue(level.sounds.contains(CONDUIT_ACTIVATE));
		assertEquals(260, near.getEffect(CONDUIT_POWER).getDuration());
		assertNull(far.getEffect(CONDUIT_POWER));
		assertNull(dry.getEffect(CONDUIT_POWER));

		// With 41 blocks the zombie in range keeps 20 health. The 42nd block completes the frame,
		// and the next forty ticks take 6 health from it.
		build(level, 41);
		tick40(level);
		assertEquals(20, inRange.getHealth());
		build(level, 42);
		tick40(level);
		assertEquals(14, inRange.getHealth());
		assertEquals(20, outOfRange.getHealth());
		assertTrue(level.sounds.contains(CONDUIT_ATTACK_TARGET));

		// This removes the corner (-1, -1, -1) of the flooded cube. The conduit deactivates, and
		// the zombie's health stays at 14.
		level.fluids.remove(CONDUIT.offset(-1, -1, -1));
		tick40(level);
		assertTrue(level.sounds.contains(CONDUIT_DEACTIVATE));
		assertEquals(14, inRange.getHealth());
	}

	/**
	 * On a client Level, 16 frame blocks and two rounds of forty ticks leave the conduit active
	 * but not hunting. Its getActiveRotation(0) value is below zero, it has made particles and it
	 * has played no sounds.
	 */
	@Test
	void conduitTurnsAndEmitsParticlesOnTheClient() {
		var client = new Level(true);
		build(client, 16);
		var conduit = (AbyssalConduitBlockEntity) client.getBlockEntity(CONDUIT);
		tick40(client);
		tick40(client);
		assertTrue(conduit.isActive() && !conduit.isHunting() && conduit.getActiveRotation(0) < 0);
		assertTrue(!client.particles.isEmpty() && client.sounds.isEmpty());
		// The update packet carries the conduit's position.
		assertEquals(CONDUIT, conduit.getUpdatePacket().pos());
	}

	/**
	 * Growth, cutting and drops of the vines.
	 */
	@Test
	void vinesGrowDownTurnIntoEachOtherAndDropOneToThreeGlowshroom() {
		var head = GLOWSHROOM_VINES_HEAD.get();
		var body = GLOWSHROOM_VINES_PLANT.get();
		var top = new BlockPos(0, 64, 0);
		level.setBlock(top, head.defaultBlockState());
		// Random-ticking the head turns it into body and puts a new head below. Ticking that new
		// head does the same, so the column becomes body, body, head.
		level.getBlockState(top).randomTick(level, top, level.random);
		level.getBlockState(top.below()).randomTick(level, top.below(), level.random);
		assertTrue(level.getBlockState(top).is(body) && level.getBlockState(top.below()).is(body));
		assertTrue(level.getBlockState(top.below().below()).is(head));

		// Removing the lowest head turns the body block above it back into a head.
		level.setBlock(top.below().below(), Blocks.AIR.defaultBlockState());
		assertTrue(level.getBlockState(top.below()).is(head));

		// Breaking a head drops nothing. Each loop pass then adds exactly one item entity, which
		// is why entities.get(i) finds that pass's drop.
		level.destroyBlock(top.below(), true);
		assertTrue(level.entities.isEmpty());
		var counts = new HashSet<Integer>();
		for (int i = 0; i < 20; i++) {
			level.setBlock(top, body.defaultBlockState());
			level.destroyBlock(top, true);
			var drop = ((ItemEntity) level.entities.get(i)).getItem();
			assertTrue(drop.is(GLOWSHROOM.get()));
			counts.add(drop.getCount());
		}
		// Over 20 breaks, each of the counts 1, 2 and 3 must appear at least once.
		assertEquals(Set.of(1, 2, 3), counts);
	}
}
