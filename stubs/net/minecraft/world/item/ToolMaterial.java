// Minecraft stand-in.
package net.minecraft.world.item;

/**
 * Durability only.
 */
public record ToolMaterial(int durability) {
	public static final ToolMaterial IRON = new ToolMaterial(250);
}
