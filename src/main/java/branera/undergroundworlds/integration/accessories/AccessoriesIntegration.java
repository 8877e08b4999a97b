/*
 * Accessories hook, reached only by reflection from IntegrationUtils. useAccessory always reports
 * that no charm was used.
 */
package branera.undergroundworlds.integration.accessories;

import branera.undergroundworlds.items.CharmItem;

import net.minecraft.world.entity.LivingEntity;

@SuppressWarnings("unused")
public class AccessoriesIntegration {

	private AccessoriesIntegration() {}

	public static boolean useAccessory(LivingEntity entity, CharmItem item) {
		return false;
	}
}
