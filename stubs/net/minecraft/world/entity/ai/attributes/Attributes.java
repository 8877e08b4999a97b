// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute ATTACK_DAMAGE = new Attribute(2);
	public static final Attribute FLYING_SPEED = new Attribute(0.4);
	public static final Attribute FOLLOW_RANGE = new Attribute(32);
	public static final Attribute MAX_HEALTH = new Attribute(20);
	public static final Attribute MOVEMENT_SPEED = new Attribute(0.7);
}
