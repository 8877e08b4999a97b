// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public class Guardian extends Monster {
	public Guardian(EntityType<? extends Guardian> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAttributes() {
		return createMobAttributes().add(Attributes.MAX_HEALTH, 30);
	}

	public int getAttackDuration() { return 80; }
}
