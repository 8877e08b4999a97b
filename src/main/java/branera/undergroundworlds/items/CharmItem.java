/*
 * Charm item that carries a durability cost and a tooltip matching how the charm is used. Callers
 * go through useCharm, which hands off to IntegrationUtils, whose off-hand fallback reads
 * getDurabilityDamage to wear the charm down.
 */
package branera.undergroundworlds.items;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.integration.IntegrationUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class CharmItem extends Item {

	/**
	 * Read through the supplier on every call, so the cost can come from a value that changes
	 * after construction.
	 */
	private final Supplier<Integer> durabilityDamage;

	public CharmItem(Item.Properties properties, Supplier<Integer> durabilityDamage) {
		super(properties);
		this.durabilityDamage = durabilityDamage;
	}

	@Override
	public void appendHoverText(@NotNull ItemStack stack, @NotNull Item.TooltipContext context, @NotNull TooltipDisplay tooltipDisplay, @NotNull Consumer<Component> tooltipAdder, @NotNull TooltipFlag flag) {
		super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, flag);
		// With either accessory mod the charm is worn in a slot, so only the gray description is
		// added. Otherwise a blank line, an off-hand header and a blue description follow,
		// matching the off-hand check in IntegrationUtils.
		if (UndergroundWorlds.isModLoaded("curios") || UndergroundWorlds.isModLoaded("accessories")) {
			tooltipAdder.accept(Component.translatable(stack.getItem().getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
		} else {
			tooltipAdder.accept(Component.empty());
			tooltipAdder.accept(Component.translatable("item.modifiers.offhand").withStyle(ChatFormatting.GRAY));
			tooltipAdder.accept(Component.translatable(stack.getItem().getDescriptionId() + ".desc").withStyle(ChatFormatting.BLUE));
		}
	}

	public int getDurabilityDamage() {
		return this.durabilityDamage.get();
	}

	public static boolean useCharm(LivingEntity entity, CharmItem item) {
		return IntegrationUtils.useCharm(entity, item);
	}
}
