/*
 * Spider armor piece built on a shared armor material. Its tooltip describes the full-set effect,
 * and a helper tests whether an entity wears the full set. The chance shown comes from config, and
 * the helper checks the four humanoid armor slots for this mod's spider pieces.
 */
package branera.undergroundworlds.items;

import com.google.common.collect.Maps;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.config.ModConfig;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

import org.jetbrains.annotations.NotNull;

public class SpiderArmorItem extends Item {

	/**
	 * Shared by every spider piece. Defense is boots 1, leggings 4, chestplate 5, helmet 2 and
	 * body 4, and repairs use items in the undergroundworlds:repairs_spider_armor tag.
	 */
	public static final ArmorMaterial SPIDER_ARMOR_MATERIAL = new ArmorMaterial(
			11,
			Maps.newEnumMap(Map.of(
					ArmorType.BOOTS, 1,
					ArmorType.LEGGINGS, 4,
					ArmorType.CHESTPLATE, 5,
					ArmorType.HELMET, 2,
					ArmorType.BODY, 4
			)),
			17,
			SoundEvents.ARMOR_EQUIP_LEATHER,
			0,
			0,
			TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("undergroundworlds", "repairs_spider_armor")),
			ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("undergroundworlds", "spider"))
	);

	public SpiderArmorItem(Item.Properties properties, ArmorType slot) {
		// humanoidArmor attaches the material for the given slot to the properties before the item
		// is built.
		super(properties.humanoidArmor(SPIDER_ARMOR_MATERIAL, slot));
	}

	@Override
	public void appendHoverText(@NotNull ItemStack stack, @NotNull Item.TooltipContext context, @NotNull TooltipDisplay tooltipDisplay, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, flag);
		// A blank line separates the set bonus from the vanilla lines, then a gray header comes
		// before the blue chance line.
		tooltipAdder.accept(Component.empty());
		tooltipAdder.accept(Component.translatable("item.modifiers.undergroundworlds.full_set").withStyle(ChatFormatting.GRAY));
		// Chance is a fraction, rounded to a whole percent: 0.29 shows "29% ".
		tooltipAdder.accept(Component.literal(Math.round(100 * ModConfig.SPIDER_ARMOR_POISON_CHANCE.get()) + "% ").append(Component.translatable("item.modifiers.undergroundworlds.spider_armor_full_set")).withStyle(ChatFormatting.BLUE));
	}

	/**
	 * All four pieces must be the exact spider items. An empty or different item in any slot
	 * fails, and the checks stop at the first mismatch. The body slot is not checked.
	 */
	public static boolean isWearingFullSet(LivingEntity entity) {
		return entity.getItemBySlot(EquipmentSlot.HEAD).is(UndergroundWorlds.SPIDER_HELMET.get()) &&
				entity.getItemBySlot(EquipmentSlot.CHEST).is(UndergroundWorlds.SPIDER_CHESTPLATE.get()) &&
				entity.getItemBySlot(EquipmentSlot.LEGS).is(UndergroundWorlds.SPIDER_LEGGINGS.get()) &&
				entity.getItemBySlot(EquipmentSlot.FEET).is(UndergroundWorlds.SPIDER_BOOTS.get());
	}
}
