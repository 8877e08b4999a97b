// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
	public DamageSource magic() { return new DamageSource("magic"); }
	/**
	 * Drops the attacker, unlike Minecraft.
	 */
	public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob"); }
}
