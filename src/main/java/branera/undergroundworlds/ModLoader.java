/*
 * Declares the registration and environment hooks that each mod-loader platform implements,
 * returning every registered object as a Supplier so callers read it later rather than at
 * registration time. Only registerItem and registerBlock build content themselves; the default
 * overloads funnel into them, pairing a block with a BlockItem under the same name or building
 * block properties by fully copying a base block and giving them an id in the "undergroundworlds"
 * namespace. The last abstract methods report the platform's name, whether the mod list has
 * loaded, whether a given mod id is present and whether this is a development run.
 */
package branera.undergroundworlds;

import com.mojang.serialization.MapCodec;

import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for platform-specific implementations of the mod. Register any content and mod checks here.
 */
public abstract class ModLoader {

    /**
     * The implementation supplies the Item.Properties that itemFunction turns into the item; the
     * returned Supplier is the only handle to the finished item.
     */
    public abstract <T extends Item> Supplier<T> registerItem(String name, Function<Item.Properties, T> itemFunction);

    public Supplier<Item> registerItem(String name) {
        // Item::new as the factory yields a plain item with whatever properties the implementation
        // passes in.
        return this.registerItem(name, Item::new);
    }

    public abstract <T extends Block> Supplier<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> blockFunction);

    /**
     * The properties handed in by the implementation are ignored: the block gets a full copy of
     * base's properties with its own id, so it shares base's behaviour under a new name.
     * base.get() runs only when the implementation applies this factory, so base must be
     * resolvable by then.
     */
    public <T extends Block> Supplier<T> registerBlockVariant(String name, Function<BlockBehaviour.Properties, T> blockFunction, Supplier<? extends Block> base) {
        return this.registerBlock(name, properties -> blockFunction.apply(BlockBehaviour.Properties
                .ofFullCopy(base.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("undergroundworlds", name)))));
    }

    /**
     * The block and its item share one name. The item factory calls block.get(), so the
     * implementation must create the block before it applies the item factory.
     */
    public <T extends Block> Supplier<T> registerBlockAndItem(String name, Function<BlockBehaviour.Properties, T> blockFunction, Function<Item.Properties, Item.Properties> itemFunction) {
        var block = this.registerBlock(name, blockFunction);
        // useBlockDescriptionPrefix is applied after itemFunction, so a caller's item settings
        // cannot drop it.
        this.registerItem(name, properties -> new BlockItem(block.get(), itemFunction.apply(properties).useBlockDescriptionPrefix()));
        return block;
    }

    public <T extends Block> Supplier<T> registerBlockAndItem(String name, Function<BlockBehaviour.Properties, T> function) {
        // The identity function leaves the item properties as the implementation passes them.
        return this.registerBlockAndItem(name, function, properties -> properties);
    }

    public <T extends Block> Supplier<T> registerBlockVariantAndItem(String name, Function<BlockBehaviour.Properties, T> blockFunction, Supplier<? extends Block> base, Function<Item.Properties, Item.Properties> itemFunction) {
        // Same base-copy and id logic as registerBlockVariant, but routed through
        // registerBlockAndItem so the variant also gets a BlockItem.
        return this.registerBlockAndItem(name, properties -> blockFunction.apply(BlockBehaviour.Properties
                .ofFullCopy(base.get()).setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("undergroundworlds", name)))), itemFunction);
    }

    public <T extends Block> Supplier<T> registerBlockVariantAndItem(String name, Function<BlockBehaviour.Properties, T> function, Supplier<? extends Block> base) {
        return this.registerBlockVariantAndItem(name, function, base, properties -> properties);
    }

    public Supplier<Block> registerBlockVariantAndItem(String name, Supplier<? extends Block> base) {
        // Block::new gives a plain block whose only difference from base is its id.
        return this.registerBlockVariantAndItem(name, Block::new, base);
    }

    /**
     * validBlocks is a Supplier so the set of blocks that may host this entity is read after those
     * blocks exist.
     */
    public abstract <T extends BlockEntity> Supplier<BlockEntityType<@NotNull T>> registerBlockEntity(String name, BiFunction<BlockPos, BlockState, T> blockEntityFactory, Supplier<Set<Block>> validBlocks);

    public abstract <T extends Entity> Supplier<EntityType<@NotNull T>> registerEntity(String name, EntityType.Builder<@NotNull T> builder);

    public abstract <T extends Feature<?>> Supplier<T> registerFeature(String name, Supplier<T> feature);

    public abstract <T extends StructureProcessor> Supplier<MapCodec<T>> registerStructureProcessor(String name, Supplier<MapCodec<T>> codec);

    public abstract Supplier<MapCodec<? extends LootItemCondition>> registerLootCondition(String name, Supplier<MapCodec<? extends LootItemCondition>> codec);

    public abstract <T> Supplier<DataComponentType<@NotNull T>> registerDataComponent(String name, UnaryOperator<DataComponentType.Builder<@NotNull T>> builderOperator);

    public abstract Supplier<SoundEvent> registerSoundEvent(String name);

    public abstract Supplier<MapDecorationType> registerMapDecorationType(String name);

    public abstract Supplier<SimpleParticleType> registerParticles(String name, Supplier<? extends SimpleParticleType> particleType);

    public abstract String getName();

    public abstract boolean isModListLoaded();

    /**
     * Takes a mod id and reports whether that mod is present on this platform.
     */
    public abstract boolean isModLoaded(String modId);

    public abstract boolean isDevelopmentEnvironment();
}
