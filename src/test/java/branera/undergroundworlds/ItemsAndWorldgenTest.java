/*
 * Checks item behaviour and the world-generation codecs against the registered content. Tooltips
 * are collected as plain strings through appendHoverText, and armor and charm use run against one
 * shared Player. The chest processor and chest configuration are decoded from JSON text before
 * being applied. Settings change through config lines written as properties keys, and each change
 * shows on the next call.
 */
package branera.undergroundworlds;

import static branera.undergroundworlds.UndergroundWorlds.*;
import static branera.undergroundworlds.TestHost.*;
import static com.google.gson.JsonParser.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;
import branera.undergroundworlds.items.*;
import branera.undergroundworlds.worldgen.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.*;
import terrablender.api.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsAndWorldgenTest {

	/**
	 * One Player on a new ServerLevel per test instance, used as both wearer and user.
	 */
	private final Player player = new Player(new ServerLevel());

	@BeforeEach
	void start() throws Exception {
		load();
	}

	private static List<String> tooltip(Item item) {
		var lines = new ArrayList<String>();
		// Tooltip lines come back as translation keys, so assertions compare keys such as
		// item.undergroundworlds.axe_of_regrowth.desc rather than translated text.
		item.appendHoverText(new ItemStack(item, 1), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, line -> lines.add(line.getString()), TooltipFlag.NORMAL);
		return lines;
	}

	@Test
	void spiderArmorShowsThePoisonChanceAndChecksTheFullSet() throws Exception {
		config("spider_armor_poison_chance=0.333");
		var helmet = SPIDER_HELMET.get();
		assertEquals(List.of("", "item.modifiers.undergroundworlds.full_set", "33% item.modifiers.undergroundworlds.spider_armor_full_set"), tooltip(helmet));
		// In a double, 0.29 times 100 is 28.999…, and the check below requires 29, so a truncated
		// percentage would fail it.
		config("spider_armor_poison_chance=0.29");
		assertTrue(tooltip(helmet).get(2).startsWith("29% "));

		var stack = new ItemStack(helmet, 1);
		// 120 points of damage leave the helmet whole and one more point breaks it, so its
		// durability is 121.
		stack.hurtAndBreak(11 * 11 - 1, player, HEAD);
		assertEquals(1, stack.getCount());
		stack.hurtAndBreak(1, player, HEAD);
		assertEquals(0, stack.getCount());

		player.setItemSlot(HEAD, new ItemStack(helmet, 1));
		player.setItemSlot(CHEST, new ItemStack(SPIDER_CHESTPLATE.get(), 1));
		player.setItemSlot(LEGS, new ItemStack(SPIDER_LEGGINGS.get(), 1));
		assertFalse(SpiderArmorItem.isWearingFullSet(player));
		player.setItemSlot(FEET, new ItemStack(SPIDER_BOOTS.get(), 1));
		assertTrue(SpiderArmorItem.isWearingFullSet(player));
		// Boots in the head slot fail the check, so each slot must hold its own piece rather than
		// just any spider piece.
		player.setItemSlot(HEAD, new ItemStack(SPIDER_BOOTS.get(), 1));
		assertFalse(SpiderArmorItem.isWearingFullSet(player));
	}

	@Test
	void axeOfRegrowthDescribesItselfOnlyWhileItsFlagIsOn() throws Exception {
		assertEquals(List.of("item.undergroundworlds.axe_of_regrowth.desc"), tooltip(AXE_OF_REGROWTH.get()));
		config("axe_of_regrowth_plants_saplings=false");
		assertEquals(List.of(), tooltip(AXE_OF_REGROWTH.get()));
	}

	@Test
	void charmIsUsedFromTheOffHandOnlyWithoutASlotMod() throws Exception {
		// Built directly, with durability 10 and a use cost supplier that returns 3.
		var charm = new CharmItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id("charm"))).durability(10), () -> 3);
		assertEquals(List.of("", "item.modifiers.offhand", "item.undergroundworlds.charm.desc"), tooltip(charm));
		// Not held gives false; in the main hand it gives false and the charm stays undamaged; in
		// the off hand it gives true and the charm takes 3 damage, the supplier's value.
		assertFalse(CharmItem.useCharm(player, charm));
		var stack = new ItemStack(charm, 1);
		player.setItemSlot(MAINHAND, stack);
		assertFalse(CharmItem.useCharm(player, charm));
		assertEquals(0, stack.getDamageValue());
		player.setItemSlot(OFFHAND, stack);
		assertTrue(CharmItem.useCharm(player, charm));
		assertEquals(3, stack.getDamageValue());

		for (var slotMod : List.of("accessories", "curios")) {
			// With either slot mod loaded, the off-hand tooltip lines vanish and off-hand use
			// returns false, leaving the damage at 3.
			load(slotMod);
			assertEquals(List.of("item.undergroundworlds.charm.desc"), tooltip(charm));
			assertFalse(CharmItem.useCharm(player, charm));
			assertEquals(3, stack.getDamageValue());
		}
	}

	/**
	 * Three candidates in order: a block from another namespace, an id with no block, and the
	 * temple chest.
	 */
	private static final String CHESTS = "\"chests\": [\"othermod:chest\", \"undergroundworlds:missing\", \"undergroundworlds:temple_chest\"]";

	@Test
	void chestTypeProcessorSwapsVanillaChestsForTheFirstLoadedRegisteredChest() throws Exception {
		// othermod:chest is registered, but its namespace is not a loaded mod, so the processor
		// still passes over it; undergroundworlds:missing has no block; so the temple chest is
		// picked.
		BuiltInRegistries.BLOCK.register(Identifier.fromNamespaceAndPath("othermod", "chest"), new ChestBlock(BlockBehaviour.Properties.of()));
		var codec = CHEST_TYPE_PROCESSOR.get().codec();
		var processor = codec.parse(parseString("{" + CHESTS + "}"));
		var nbt = new CompoundTag();
		for (var facing : Direction.values()) {
			for (var type : ChestType.values()) {
				var chest = Blocks.CHEST.defaultBlockState().setValue(ChestBlock.FACING, facing).setValue(ChestBlock.TYPE, type);
				// All 6 facings times 3 chest types, 18 states, must keep their facing and type on
				// the temple chest, with position and NBT unchanged.
				var info = processor.processBlock(null, null, null, null, new StructureBlockInfo(new BlockPos(1, 2, 3), chest, nbt), null);
				var temple = TEMPLE_CHEST.get().defaultBlockState().setValue(ChestBlock.FACING, facing).setValue(ChestBlock.TYPE, type);
				assertEquals(new StructureBlockInfo(new BlockPos(1, 2, 3), temple, nbt), info);
			}
		}
		var other = new StructureBlockInfo(new BlockPos(0, 0, 0), ABYSSAL_LANTERN.get().defaultBlockState(), null);
		// A block that is not a chest comes back as the very same instance.
		assertSame(other, processor.processBlock(null, null, null, null, other, null));
		var empty = codec.parse(parseString("{\"chests\": []}"));
		var info = new StructureBlockInfo(new BlockPos(0, 0, 0), Blocks.CHEST.defaultBlockState(), null);
		// An empty list leaves the vanilla chest in place.
		assertEquals(info, empty.processBlock(null, null, null, null, info, null));
		// Without a chests key the decode fails with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> codec.parse(parseString("{}")));
	}

	@Test
	void simpleChestConfigurationDecodesWithDefaultsAndPicksTheChest() throws Exception {
		// With only a loot table, the chest id and the list take their defaults, and the chest
		// state falls back to the vanilla chest.
		var plain = SimpleChestConfiguration.CODEC.parse(parseString("{\"loot_table\": \"undergroundworlds:chests/temple\"}"));
		assertEquals(new SimpleChestConfiguration(id("chests/temple"), "", List.of()), plain);
		assertEquals(Blocks.CHEST.defaultBlockState(), plain.getChestState());
		var listed = SimpleChestConfiguration.CODEC.parse(parseString("{\"loot_table\": \"chests/temple\", " + CHESTS + "}"));
		assertEquals(TEMPLE_CHEST.get().defaultBlockState(), listed.getChestState());
		// loot_table is required, so an object holding only chests fails to decode.
		assertThrows(IllegalStateException.class, () -> SimpleChestConfiguration.CODEC.parse(parseString("{\"chests\": []}")));
	}

	@Test
	void terraBlenderRegionHandsOnTheVanillaPointsWithWeightTwo() throws Exception {
		load("terrablender");
		var region = Regions.get().get(0);
		// The region is undergroundworlds:overworld, of overworld type, with weight 2.
		assertEquals(List.of(id("overworld"), RegionType.OVERWORLD, 2), List.of(region.getName(), region.getType(), region.getWeight()));
		var points = new ArrayList<>();
		// addBiomes must pass on exactly the vanilla overworld points, in order.
		region.addBiomes(null, points::add);
		assertEquals(Region.VANILLA_OVERWORLD, points);
	}
}
