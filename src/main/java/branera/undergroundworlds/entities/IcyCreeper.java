/*
 * A creeper subtype with no behavior of its own; its constructor just passes the type and level to
 * Creeper.
 */
package branera.undergroundworlds.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class IcyCreeper extends Creeper {

	public IcyCreeper(EntityType<? extends IcyCreeper> type, Level world) {
		super(type, world);
	}
}
