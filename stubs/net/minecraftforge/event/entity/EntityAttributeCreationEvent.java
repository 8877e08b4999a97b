// Forge stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.bus.*;

public class EntityAttributeCreationEvent {
	public static EventBus<EntityAttributeCreationEvent> getBus(BusGroup group) {
		return group.bus(EntityAttributeCreationEvent.class);
	}
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		// Duplicates overwrite here; Forge throws instead.
		DefaultAttributes.SUPPLIERS.put(type, supplier);
	}
}
