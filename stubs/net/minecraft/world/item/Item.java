// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.equipment.*;

public class Item {
	final int maxDamage;
	private final String descriptionId;
	public Item(Item.Properties properties) {
		var id = properties.id.location();
		descriptionId = (properties.blockDescriptionPrefix ? "block." : "item.") + id.getNamespace() + "." + id.path();
		maxDamage = properties.maxDamage;
	}
	public String getDescriptionId() { return descriptionId; }
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}
	public static class Properties {
		private ResourceKey<Item> id;
		private boolean blockDescriptionPrefix;
		private int maxDamage;
		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}
		public Properties useBlockDescriptionPrefix() {
			blockDescriptionPrefix = true;
			return this;
		}
		/**
		 * Only sets max damage; Minecraft also caps stack size to one.
		 */
		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}
		/**
		 * Durability only, with no defense or equippable data.
		 */
		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			return durability(type.getDurability(material.durability()));
		}
	}
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
}
