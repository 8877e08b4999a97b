/*
 * Axe that works as a vanilla axe but adds a tooltip line when the sapling-planting config option
 * is on.
 */
package branera.undergroundworlds.items;

import branera.undergroundworlds.config.ModConfig;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.jetbrains.annotations.NotNull;

public class AxeOfRegrowthItem extends AxeItem {

	public AxeOfRegrowthItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(material, attackDamage, attackSpeed, properties);
	}

	@Override
	public void appendHoverText(@NotNull ItemStack item, @NotNull Item.TooltipContext context, @NotNull TooltipDisplay display, @NotNull Consumer<Component> components, @NotNull TooltipFlag flag) {
		super.appendHoverText(item, context, display, components, flag);
		// The option is read each time the tooltip is built, so toggling it takes effect without
		// recreating the item.
		if (ModConfig.AXE_OF_REGROWTH_PLANTS_SAPLINGS.get()) {
			// The key is the description id plus ".desc", so item.a.b becomes item.a.b.desc. It
			// appears in gray after the vanilla lines.
			components.accept(Component.translatable(item.getItem().getDescriptionId() + ".desc").withStyle(ChatFormatting.GRAY));
		}
	}
}
