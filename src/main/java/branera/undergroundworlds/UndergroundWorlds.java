/*
 * Keeps one static handle per piece of mod content and fills those handles from whatever ModLoader
 * the platform passes to init. init stores the loader first, then asks it for blocks, items, block
 * entity types, mob entity types and a structure processor codec, in that order. Each call returns
 * a Supplier that the rest of the mod reads through get(). Block entity types name their blocks
 * only inside lambdas, so those blocks must be registered by the same loader before the lambdas
 * run. Biome keys need no loader and exist as soon as the class loads.
 */
package branera.undergroundworlds;

import branera.undergroundworlds.blocks.AbyssalConduitBlock;
import branera.undergroundworlds.blocks.AbyssalConduitBlockEntity;
import branera.undergroundworlds.blocks.GlowshroomVinesHeadBlock;
import branera.undergroundworlds.blocks.GlowshroomVinesPlantBlock;
import branera.undergroundworlds.blocks.TempleChestBlock;
import branera.undergroundworlds.blocks.TempleChestBlockEntity;
import branera.undergroundworlds.entities.AbyssalGuardian;
import branera.undergroundworlds.entities.BlackRecluse;
import branera.undergroundworlds.entities.FrozenZombie;
import branera.undergroundworlds.entities.GlowBogged;
import branera.undergroundworlds.entities.IcyCreeper;
import branera.undergroundworlds.entities.JungleBee;
import branera.undergroundworlds.entities.JungleZombie;
import branera.undergroundworlds.entities.Wrapped;
import branera.undergroundworlds.items.AxeOfRegrowthItem;
import branera.undergroundworlds.items.SpiderArmorItem;
import branera.undergroundworlds.worldgen.ChestTypeProcessor;

import com.mojang.serialization.MapCodec;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point: the platform calls init with its ModLoader, which registers all content. The
 * suppliers below resolve once the platform has filled its registries.
 */
public final class UndergroundWorlds {

    /**
     * Namespace for every key built here, including the biome keys below, and also the logger's
     * name.
     */
    public static final String MOD_ID = "undergroundworlds";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each biome key only names undergroundworlds:<path>, e.g.
     * undergroundworlds:underground_jungle; making it registers nothing, so these keys can be used
     * before init.
     */
    public static final ResourceKey<Biome> UNDERGROUND_JUNGLE = biome("underground_jungle");
    public static final ResourceKey<Biome> SPIDER_CAVE = biome("spider_cave");
    public static final ResourceKey<Biome> UNDERGROUND_TUNDRA = biome("underground_tundra");
    public static final ResourceKey<Biome> UNDERGROUND_DESERT = biome("underground_desert");

    /**
     * These handles are null until init assigns them, so calling get() on any of them earlier
     * throws a NullPointerException.
     */
    public static Supplier<Block> ABYSSAL_PRISMARINE, ABYSSAL_PRISMARINE_BRICKS, POLISHED_ABYSSAL_PRISMARINE_BRICKS, ABYSSAL_PRISMARINE_TILES, ABYSSAL_LANTERN;
    public static Supplier<AbyssalConduitBlock> ABYSSAL_CONDUIT;
    public static Supplier<GlowshroomVinesHeadBlock> GLOWSHROOM_VINES_HEAD;
    public static Supplier<GlowshroomVinesPlantBlock> GLOWSHROOM_VINES_PLANT;
    public static Supplier<TempleChestBlock> TEMPLE_CHEST;

    public static Supplier<Item> GLOWSHROOM;
    public static Supplier<SpiderArmorItem> SPIDER_HELMET, SPIDER_CHESTPLATE, SPIDER_LEGGINGS, SPIDER_BOOTS;
    public static Supplier<AxeOfRegrowthItem> AXE_OF_REGROWTH;

    public static Supplier<BlockEntityType<AbyssalConduitBlockEntity>> ABYSSAL_CONDUIT_BLOCK_ENTITY;
    public static Supplier<BlockEntityType<TempleChestBlockEntity>> TEMPLE_CHEST_BLOCK_ENTITY;

    public static Supplier<EntityType<JungleZombie>> JUNGLE_ZOMBIE;
    public static Supplier<EntityType<BlackRecluse>> BLACK_RECLUSE;
    public static Supplier<EntityType<FrozenZombie>> FROZEN_ZOMBIE;
    public static Supplier<EntityType<IcyCreeper>> ICY_CREEPER;
    public static Supplier<EntityType<AbyssalGuardian>> ABYSSAL_GUARDIAN;
    public static Supplier<EntityType<GlowBogged>> GLOW_BOGGED;
    public static Supplier<EntityType<JungleBee>> JUNGLE_BEE;
    public static Supplier<EntityType<Wrapped>> WRAPPED;

    public static Supplier<MapCodec<ChestTypeProcessor>> CHEST_TYPE_PROCESSOR;

    /**
     * Set once by init and read by isModLoaded, which treats null as not loaded.
     */
    private static ModLoader loader;

    public static void init(ModLoader modLoader) {
        loader = modLoader;

        // strength(1.5f, 6.0f) sets destroy time 1.5 and explosion resistance 6. The three
        // variants below use this handle as their base, and the start test sees a variant made
        // from it report the same 1.5 and 6.
        ABYSSAL_PRISMARINE = loader.registerBlockAndItem("abyssal_prismarine", properties -> new Block(properties.strength(1.5f, 6.0f)));
        ABYSSAL_PRISMARINE_BRICKS = loader.registerBlockVariantAndItem("abyssal_prismarine_bricks", ABYSSAL_PRISMARINE);
        POLISHED_ABYSSAL_PRISMARINE_BRICKS = loader.registerBlockVariantAndItem("polished_abyssal_prismarine_bricks", ABYSSAL_PRISMARINE);
        ABYSSAL_PRISMARINE_TILES = loader.registerBlockVariantAndItem("abyssal_prismarine_tiles", ABYSSAL_PRISMARINE);
        ABYSSAL_LANTERN = loader.registerBlockAndItem("abyssal_lantern", properties -> new Block(properties.strength(0.3f, 0.3f)));
        ABYSSAL_CONDUIT = loader.registerBlockAndItem("abyssal_conduit", properties -> new AbyssalConduitBlock(properties.strength(3.0f, 3.0f)));
        // The vine blocks go through registerBlock, which in the Forge loader registers the block
        // alone.
        GLOWSHROOM_VINES_HEAD = loader.registerBlock("glowshroom_vines_head", GlowshroomVinesHeadBlock::new);
        GLOWSHROOM_VINES_PLANT = loader.registerBlock("glowshroom_vines_plant", GlowshroomVinesPlantBlock::new);
        TEMPLE_CHEST = loader.registerBlockAndItem("temple_chest", properties -> new TempleChestBlock(properties.strength(2.5f, 2.5f)));

        GLOWSHROOM = loader.registerItem("glowshroom");
        SPIDER_HELMET = loader.registerItem("spider_helmet", properties -> new SpiderArmorItem(properties, ArmorType.HELMET));
        SPIDER_CHESTPLATE = loader.registerItem("spider_chestplate", properties -> new SpiderArmorItem(properties, ArmorType.CHESTPLATE));
        SPIDER_LEGGINGS = loader.registerItem("spider_leggings", properties -> new SpiderArmorItem(properties, ArmorType.LEGGINGS));
        SPIDER_BOOTS = loader.registerItem("spider_boots", properties -> new SpiderArmorItem(properties, ArmorType.BOOTS));
        AXE_OF_REGROWTH = loader.registerItem("axe_of_regrowth", properties -> new AxeOfRegrowthItem(ToolMaterial.IRON, 6.0f, -3.1f, properties));

        // The valid-block set is passed as a lambda, so ABYSSAL_CONDUIT.get() runs only when the
        // block entity type is built, after the block itself has been registered.
        ABYSSAL_CONDUIT_BLOCK_ENTITY = loader.registerBlockEntity("abyssal_conduit_block_entity", AbyssalConduitBlockEntity::new, () -> Set.of(ABYSSAL_CONDUIT.get()));
        TEMPLE_CHEST_BLOCK_ENTITY = loader.registerBlockEntity("temple_chest_block_entity", TempleChestBlockEntity::new, () -> Set.of(TEMPLE_CHEST.get()));

        // Every mob goes through monster(), so all eight share MobCategory.MONSTER and differ only
        // in factory and hitbox, given as width then height; e.g. the black recluse is 1.4 wide
        // and 0.9 tall.
        JUNGLE_ZOMBIE = monster("jungle_zombie", JungleZombie::new, 0.6f, 1.95f);
        BLACK_RECLUSE = monster("black_recluse", BlackRecluse::new, 1.4f, 0.9f);
        FROZEN_ZOMBIE = monster("frozen_zombie", FrozenZombie::new, 0.6f, 1.95f);
        ICY_CREEPER = monster("icy_creeper", IcyCreeper::new, 0.6f, 1.7f);
        ABYSSAL_GUARDIAN = monster("abyssal_guardian", AbyssalGuardian::new, 0.85f, 0.85f);
        GLOW_BOGGED = monster("glow_bogged", GlowBogged::new, 0.6f, 1.99f);
        JUNGLE_BEE = monster("jungle_bee", JungleBee::new, 0.7f, 0.6f);
        WRAPPED = monster("wrapped", Wrapped::new, 0.6f, 1.95f);

        // Only the codec is registered, and ChestTypeProcessor.CODEC is read inside the lambda
        // when the loader builds the entry.
        CHEST_TYPE_PROCESSOR = loader.registerStructureProcessor("chest_type_processor", () -> ChestTypeProcessor.CODEC);
    }

    /**
     * False until the platform's mod list is loaded.
     */
    public static boolean isModLoaded(String modId) {
        // The checks are ordered so the loader's mod list is queried only after init has set a
        // loader and the list exists; the start test clears the mod list and expects false here.
        return loader != null && loader.isModListLoaded() && loader.isModLoaded(modId);
    }

    private static <T extends Entity> Supplier<EntityType<T>> monster(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        // The builder is handed to the loader unbuilt, so in the Forge loader the entity type is
        // made only when its entry is built.
        return loader.registerEntity(name, EntityType.Builder.of(factory, MobCategory.MONSTER).sized(width, height));
    }

    private static ResourceKey<Biome> biome(String name) {
        // Builds the key from MOD_ID and the given path alone.
        return ResourceKey.create(Registries.BIOME, Identifier.fromNamespaceAndPath(MOD_ID, name));
    }

    /**
     * Private constructor, because the class is used only through its static members.
     */
    private UndergroundWorlds() {}
}
