// Minecraft stand-in.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record Identifier(String namespace, String path) {
	public static final Codec<Identifier> CODEC = json -> parse(json.getAsString());
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}
	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		// Nothing is validated here, while the game's parse rejects invalid ids.
		return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}
	public String getNamespace() { return namespace; }
	@Override
	public String toString() { return namespace + ":" + path; }
}
