// Minecraft stand-in.
package net.minecraft.world.effect;

/**
 * Plain instances, not registry Holders.
 */
public class MobEffects {
	public static final MobEffect CONDUIT_POWER = new MobEffect();
	public static final MobEffect GLOWING = new MobEffect();
	public static final MobEffect NAUSEA = new MobEffect();
	public static final MobEffect POISON = new MobEffect();
	public static final MobEffect WEAKNESS = new MobEffect();
}
