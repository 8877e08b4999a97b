// Minecraft stand-in.
package net.minecraft.world.effect;

/**
 * Record; never ticks down, unlike Minecraft.
 */
public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
	public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0, false, true); }
	public MobEffect getEffect() { return effect; }
	public int getDuration() { return duration; }
}
