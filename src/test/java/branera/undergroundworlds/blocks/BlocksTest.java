package branera.undergroundworlds.blocks;

import static org.junit.jupiter.api.Assertions.*;

import branera.undergroundworlds.TestHost;
import branera.undergroundworlds.UndergroundWorlds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlocksTest {

	private static final BlockPos CONDUIT = new BlockPos(0, 64, 0);
	private final ServerLevel level = new ServerLevel();

	@BeforeEach
	void load() throws Exception {
		TestHost.load();
	}

	private static void place(Level level, BlockPos pos) {
		((BlockItem) BuiltInRegistries.ITEM.getValue(TestHost.id("abyssal_conduit"))).place(new BlockPlaceContext(level, pos));
	}

	/**
	 * Water around the conduit, then the given count of frame blocks: a ring in the horizontal
	 * plane first, then the two vertical rings.
	 */
	private static void build(Level level, int frameBlocks) {
		for (int x = -1; x <= 1; x++) {
			for (int y = -1; y <= 1; y++) {
				for (int z = -1; z <= 1; z++) {
					level.fluids.put(CONDUIT.offset(x, y, z), Fluids.WATER.getSource(false));
				}
			}
		}
		place(level, CONDUIT);
		Set<BlockPos> frame = new HashSet<>();
		for (var plane = 0; plane < 3; plane++) {
			for (int a = -2; a <= 2; a++) {
				for (int b = -2; b <= 2; b++) {
					var pos = plane == 0 ? CONDUIT.offset(a, 0, b) : plane == 1 ? CONDUIT.offset(a, b, 0) : CONDUIT.offset(0, a, b);
					if (Math.max(Math.abs(a), Math.abs(b)) == 2 && frame.size() < frameBlocks && frame.add(pos)) {
						level.setBlock(pos, UndergroundWorlds.ABYSSAL_PRISMARINE_TILES.get().defaultBlockState());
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

	@Test
	void conduitIsWaterloggedOnlyInAWaterSourceAndNeverPathfindable() {
		var flowing = CONDUIT.offset(5, 0, 0);
		var dry = CONDUIT.offset(10, 0, 0);
		level.fluids.put(CONDUIT, Fluids.WATER.getSource(false));
		level.fluids.put(flowing, new FluidState(Fluids.WATER, false));
		List.of(CONDUIT, flowing, dry).forEach(pos -> place(level, pos));
		var state = level.getBlockState(CONDUIT);
		assertTrue(state.getValue(BlockStateProperties.WATERLOGGED) && level.isWaterAt(CONDUIT));
		assertFalse(level.getBlockState(flowing).getValue(BlockStateProperties.WATERLOGGED) || level.isWaterAt(flowing));
		assertFalse(level.getBlockState(dry).getValue(BlockStateProperties.WATERLOGGED) || level.isWaterAt(dry));

		level.scheduledTicks.clear();
		level.setBlock(CONDUIT.offset(0, 1, 0), Blocks.CHEST.defaultBlockState());
		level.setBlock(dry.offset(0, 1, 0), Blocks.CHEST.defaultBlockState());
		assertEquals(List.of(CONDUIT), level.scheduledTicks);

		var conduit = UndergroundWorlds.ABYSSAL_CONDUIT.get();
		var shape = conduit.getShape(state, level, CONDUIT, null);
		assertEquals(5 / 16.0, shape.bounds().minX());
		assertEquals(shape, conduit.getShape(level.getBlockState(dry), level, dry, null));
		for (var type : PathComputationType.values()) {
			assertFalse(conduit.isPathfindable(state, type));
		}
		var type = UndergroundWorlds.ABYSSAL_CONDUIT_BLOCK_ENTITY.get();
		assertNotSame(conduit.getTicker(level, state, type), conduit.getTicker(new Level(true), state, type));
		assertNull(conduit.getTicker(level, state, UndergroundWorlds.TEMPLE_CHEST_BLOCK_ENTITY.get()));
	}

	@Test
	void conduitFrameOf16PowersPlayersInRangeAnd42AttacksEnemies() throws Exception {
		TestHost.config("abyssal_conduit_range=4", "abyssal_conduit_damage=6");
		build(level, 15);
		var near = new Player(level);
		var far = new Player(level);
		var dry = new Player(level);
		near.setPos(31, 64, 0);
		far.setPos(33, 64, 0);
		dry.setPos(0, 64, 5);
		var inRange = TestHost.spawn(EntityTypes.ZOMBIE, level, 3);
		var outOfRange = TestHost.spawn(EntityTypes.ZOMBIE, level, 6);
		for (var entity : List.of(near, far, inRange, outOfRange)) {
			level.fluids.put(entity.blockPosition(), Fluids.WATER.getSource(false));
		}
		level.entities.addAll(List.of(near, far, dry));
		tick40(level);
		assertFalse(level.sounds.contains(SoundEvents.CONDUIT_ACTIVATE));
		assertNull(near.getEffect(MobEffects.CONDUIT_POWER));

		build(level, 16);
		tick40(level);
		assertTrue(level.sounds.contains(SoundEvents.CONDUIT_ACTIVATE));
		assertEquals(260, near.getEffect(MobEffects.CONDUIT_POWER).getDuration());
		assertNull(far.getEffect(MobEffects.CONDUIT_POWER));
		assertNull(dry.getEffect(MobEffects.CONDUIT_POWER));

		build(level, 41);
		tick40(level);
		assertEquals(20, inRange.getHealth());
		build(level, 42);
		tick40(level);
		assertEquals(14, inRange.getHealth());
		assertEquals(20, outOfRange.getHealth());
		assertTrue(level.sounds.contains(SoundEvents.CONDUIT_ATTACK_TARGET));

		level.fluids.remove(CONDUIT.offset(-1, -1, -1));
		tick40(level);
		assertTrue(level.sounds.contains(SoundEvents.CONDUIT_DEACTIVATE));
		assertEquals(14, inRange.getHealth());
	}

	@Test
	void conduitTurnsAndEmitsParticlesOnTheClient() {
		var client = new Level(true);
		build(client, 16);
		var conduit = (AbyssalConduitBlockEntity) client.getBlockEntity(CONDUIT);
		tick40(client);
		tick40(client);
		assertTrue(conduit.isActive() && !conduit.isHunting());
		assertTrue(conduit.getActiveRotation(0) < 0);
		assertFalse(client.particles.isEmpty());
		assertTrue(client.sounds.isEmpty());
		assertEquals(CONDUIT, conduit.getUpdatePacket().pos());
	}

	@Test
	void vinesGrowDownTurnIntoEachOtherAndDropOneToThreeGlowshroom() {
		var head = UndergroundWorlds.GLOWSHROOM_VINES_HEAD.get();
		var body = UndergroundWorlds.GLOWSHROOM_VINES_PLANT.get();
		var top = new BlockPos(0, 64, 0);
		level.setBlock(top, head.defaultBlockState());
		level.getBlockState(top).randomTick(level, top, level.random);
		level.getBlockState(top.below()).randomTick(level, top.below(), level.random);
		assertTrue(level.getBlockState(top).is(body) && level.getBlockState(top.below()).is(body));
		assertTrue(level.getBlockState(top.below().below()).is(head));

		level.setBlock(top.below().below(), Blocks.AIR.defaultBlockState());
		assertTrue(level.getBlockState(top.below()).is(head));

		var counts = new ArrayList<Integer>();
		for (int i = 0; i < 20; i++) {
			level.entities.clear();
			level.setBlock(top, body.defaultBlockState());
			level.destroyBlock(top, true);
			var drop = ((ItemEntity) level.entities.get(0)).getItem();
			assertTrue(drop.is(UndergroundWorlds.GLOWSHROOM.get()));
			counts.add(drop.getCount());
		}
		assertEquals(Set.of(1, 2, 3), new HashSet<>(counts));
		level.entities.clear();
		level.destroyBlock(top.below(), true);
		assertTrue(level.entities.isEmpty());
	}
}
