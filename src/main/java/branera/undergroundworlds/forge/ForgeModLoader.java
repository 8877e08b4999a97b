/*
 * Each register method wraps the construction of its entry in a supplier and passes it to the
 * shared register helper, which files it with one DeferredRegister per registry kind. Calling a
 * method builds nothing: the handle returned by the deferred register resolves only after Forge
 * has run registration for that registry. Registers are attached to the bus group given to the
 * constructor, so that group must be the mod's own. The remaining methods answer platform
 * questions from Forge's ModList and FMLLoader.
 */
package branera.undergroundworlds.forge;

import branera.undergroundworlds.ModLoader;
import branera.undergroundworlds.UndergroundWorlds;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

/**
 * Registers through Forge's deferred registers; each entry is built when Forge fires its
 * registry's event.
 */
public class ForgeModLoader extends ModLoader {

	/**
	 * Keyed by registry key; holds the one register made for each registry kind used so far.
	 */
	private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new HashMap<>();
	private final BusGroup modBusGroup;

	public ForgeModLoader(BusGroup modBusGroup) {
		this.modBusGroup = modBusGroup;
	}

	@Override
	public <T extends Item> Supplier<T> registerItem(String name, Function<Item.Properties, T> itemFunction) {
		// The id undergroundworlds:<name> is set on the properties before the caller's function
		// runs, so the item is built already knowing its key.
		return register(Registries.ITEM, name, () -> itemFunction.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(name)))));
	}

	@Override
	public <T extends Block> Supplier<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> blockFunction) {
		// Each block starts from fresh default properties that carry its key; the caller's
		// function then adds strength and similar settings.
		return register(Registries.BLOCK, name, () -> blockFunction.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id(name)))));
	}

	@Override
	public <T extends BlockEntity> Supplier<BlockEntityType<@NotNull T>> registerBlockEntity(String name, BiFunction<BlockPos, BlockState, T> blockEntityFactory, Supplier<Set<Block>> validBlocks) {
		// validBlocks.get() runs inside the entry supplier, so the listed blocks are looked up
		// only when the type is built, not when this method is called.
		return register(Registries.BLOCK_ENTITY_TYPE, name, () -> new BlockEntityType<>(blockEntityFactory::apply, validBlocks.get()));
	}

	@Override
	public <T extends Entity> Supplier<EntityType<@NotNull T>> registerEntity(String name, EntityType.Builder<@NotNull T> builder) {
		// The builder is built with the entity type's key only when the entry is created.
		return register(Registries.ENTITY_TYPE, name, () -> builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id(name))));
	}

	@Override
	public <T extends Feature<?>> Supplier<T> registerFeature(String name, Supplier<T> feature) {
		// Features, structure processors, loot conditions and particles pass the caller's supplier
		// through unchanged.
		return register(Registries.FEATURE, name, feature);
	}

	@Override
	public <T extends StructureProcessor> Supplier<MapCodec<T>> registerStructureProcessor(String name, Supplier<MapCodec<T>> codec) {
		return register(Registries.STRUCTURE_PROCESSOR, name, codec);
	}

	@Override
	public Supplier<MapCodec<? extends LootItemCondition>> registerLootCondition(String name, Supplier<MapCodec<? extends LootItemCondition>> codec) {
		return register(Registries.LOOT_CONDITION_TYPE, name, codec);
	}

	@Override
	public <T> Supplier<DataComponentType<@NotNull T>> registerDataComponent(String name, UnaryOperator<DataComponentType.Builder<@NotNull T>> builderOperator) {
		// The caller adjusts a fresh DataComponentType builder, which is then built; the start
		// test passes the builder back unchanged.
		return register(Registries.DATA_COMPONENT_TYPE, name, () -> builderOperator.apply(DataComponentType.builder()).build());
	}

	@Override
	public Supplier<SoundEvent> registerSoundEvent(String name) {
		// The sound's location is the same id as its registry name.
		return register(Registries.SOUND_EVENT, name, () -> SoundEvent.createVariableRangeEvent(id(name)));
	}

	@Override
	public Supplier<MapDecorationType> registerMapDecorationType(String name) {
		return register(Registries.MAP_DECORATION_TYPE, name, () -> new MapDecorationType(id(name), true, -1, false, true));
	}

	@Override
	public Supplier<SimpleParticleType> registerParticles(String name, Supplier<? extends SimpleParticleType> particleType) {
		return register(Registries.PARTICLE_TYPE, name, particleType);
	}

	@Override
	public String getName() {
		return "Forge";
	}

	@Override
	public boolean isModListLoaded() {
		// A null from ModList.get() is treated as the list not being ready yet.
		return ModList.get() != null;
	}

	@Override
	public boolean isModLoaded(String modId) {
		// Expects the list to exist, so callers check isModListLoaded first, as
		// UndergroundWorlds.isModLoaded does.
		return ModList.get().isLoaded(modId);
	}

	@Override
	public boolean isDevelopmentEnvironment() {
		return !FMLLoader.isProduction();
	}

	/**
	 * One deferred register per registry, made and hooked to the mod bus on first use.
	 */
	@SuppressWarnings("unchecked")
	private <T, I extends T> Supplier<I> register(ResourceKey<? extends Registry<T>> registry, String name, Supplier<? extends I> entry) {
		// computeIfAbsent makes a register only the first time a registry key is seen, and later
		// entries of that kind reuse it. The cast is unchecked because the map holds wildcard
		// registers, but each key only ever maps to a register created for that key.
		var register = (DeferredRegister<T>) this.registers.computeIfAbsent(registry, key -> {
			var created = DeferredRegister.create(registry, UndergroundWorlds.MOD_ID);
			// Attaching happens inside the creating lambda, so each register joins the mod bus
			// group exactly once.
			created.register(this.modBusGroup);
			return created;
		});
		return register.register(name, entry);
	}

	/**
	 * Every id built here lives in the mod's namespace.
	 */
	private static Identifier id(String name) {
		return Identifier.fromNamespaceAndPath(UndergroundWorlds.MOD_ID, name);
	}
}
