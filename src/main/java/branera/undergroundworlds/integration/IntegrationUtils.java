/*
 * Runs optional mod integrations through reflection, so those mods' classes load only when the
 * mods are present. TerraBlender region setup and charm use each look up a class by name and call
 * a static method on it. Charm use prefers Accessories, then Curios, and with neither it checks
 * the off-hand item.
 */
package branera.undergroundworlds.integration;

import branera.undergroundworlds.UndergroundWorlds;
import branera.undergroundworlds.items.CharmItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class IntegrationUtils {

	public static void registerTerraBlenderRegion() {
		if (UndergroundWorlds.isModLoaded("terrablender")) {
			try {
				// Loading by name keeps TerraBlender types out of this class, so it still links
				// without TerraBlender. Any reflective failure is logged, not thrown.
				final Class<?> terraBlenderRegion = Class.forName("branera.undergroundworlds.integration.terrablender.TerraBlenderRegion");
				final Method registerMethod = terraBlenderRegion.getMethod("register");
				// A null receiver works because register is static.
				registerMethod.invoke(null);
			} catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
				UndergroundWorlds.LOG.error("Error enabling TerraBlender integration", e);
			}
		}
	}

	/**
	 * Returns whether a charm was found and used on the entity. A reflective failure is logged and
	 * counts as not used.
	 */
	public static boolean useCharm(LivingEntity entity, CharmItem item) {
		if (UndergroundWorlds.isModLoaded("accessories")) {
			try {
				final Class<?> accessoriesIntegration = Class.forName("branera.undergroundworlds.integration.accessories.AccessoriesIntegration");
				final Method useAccessoryMethod = accessoriesIntegration.getMethod("useAccessory", LivingEntity.class, CharmItem.class);
				// The invoked method must return a boolean, which the cast unboxes.
				return (boolean) useAccessoryMethod.invoke(null, entity, item);
			} catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
				UndergroundWorlds.LOG.error("Error enabling Accessories integration", e);
				return false;
			}
		} else if (UndergroundWorlds.isModLoaded("curios")) {
			try {
				final Class<?> curiosIntegration = Class.forName("branera.undergroundworlds.neoforge.integration.curios.CuriosIntegration");
				final Method useItemMethod = curiosIntegration.getMethod("useItem", LivingEntity.class, CharmItem.class);
				return (boolean) useItemMethod.invoke(null, entity, item);
			} catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
				UndergroundWorlds.LOG.error("Error enabling Curios integration", e);
				return false;
			}
		} else {
			// Fallback: only a charm held in the off hand counts. Its durability drops by the
			// charm's configured amount, which can break it.
			final ItemStack itemStack = entity.getItemInHand(InteractionHand.OFF_HAND);
			if (itemStack.is(item)) {
				itemStack.hurtAndBreak(item.getDurabilityDamage(), entity, EquipmentSlot.OFFHAND);
				return true;
			} else {
				return false;
			}
		}
	}

	private IntegrationUtils() {}
}
