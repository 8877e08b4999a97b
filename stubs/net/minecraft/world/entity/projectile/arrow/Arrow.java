// Minecraft stand-in.
package net.minecraft.world.entity.projectile.arrow;

import java.util.*;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Arrow extends AbstractArrow {
	public final List<MobEffectInstance> effects = new ArrayList<>();
	public Arrow(Level level, LivingEntity owner) {
		super(EntityTypes.ARROW, level);
		// Copies the owner's feet position; Minecraft spawns it at eye height.
		copyPosition(owner);
	}
	public void addEffect(MobEffectInstance effect) { effects.add(effect); }
}
