// Minecraft stand-in.
package net.minecraft.network.chat;

import net.minecraft.*;

public class Component {
	private final StringBuilder text;
	private Component(String text) { this.text = new StringBuilder(text); }
	public static Component literal(String text) { return new Component(text); }
	public static Component translatable(String key) { return new Component(key); }
	public static Component empty() { return new Component(""); }
	public Component append(Component other) {
		text.append(other.text);
		return this;
	}
	/**
	 * The style is ignored here, while the game's component records it.
	 */
	public Component withStyle(ChatFormatting style) { return this; }
	public String getString() { return text.toString(); }
}
