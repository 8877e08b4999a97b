// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
	public static final SoundEvent ARMOR_EQUIP_LEATHER = of("item.armor.equip_leather");
	public static final SoundEvent BEE_DEATH = of("entity.bee.death");
	public static final SoundEvent BEE_HURT = of("entity.bee.hurt");
	public static final SoundEvent BOGGED_SHEAR = of("entity.bogged.shear");
	public static final SoundEvent CONDUIT_ACTIVATE = of("block.conduit.activate");
	public static final SoundEvent CONDUIT_AMBIENT = of("block.conduit.ambient");
	public static final SoundEvent CONDUIT_AMBIENT_SHORT = of("block.conduit.ambient.short");
	public static final SoundEvent CONDUIT_ATTACK_TARGET = of("block.conduit.attack.target");
	public static final SoundEvent CONDUIT_DEACTIVATE = of("block.conduit.deactivate");
	public static final SoundEvent GENERIC_DEATH = of("entity.generic.death");
	public static final SoundEvent GENERIC_HURT = of("entity.generic.hurt");
	public static final SoundEvent HUSK_AMBIENT = of("entity.husk.ambient");
	public static final SoundEvent HUSK_DEATH = of("entity.husk.death");
	public static final SoundEvent HUSK_HURT = of("entity.husk.hurt");
	public static final SoundEvent HUSK_STEP = of("entity.husk.step");
	public static final SoundEvent ZOMBIE_STEP = of("entity.zombie.step");
	private static SoundEvent of(String name) {
		return SoundEvent.createVariableRangeEvent(Identifier.parse(name));
	}
}
