// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.skeleton.*;
import net.minecraft.world.entity.monster.spider.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.arrow.*;

public class EntityTypes {
	/**
	 * Every type here is 0.6 by 1.8; Minecraft sizes them per type.
	 */
	public static final EntityType<Zombie> ZOMBIE = of(Zombie::new), HUSK = of(Zombie::new);
	public static final EntityType<Skeleton> SKELETON = of(Skeleton::new), STRAY = of(Skeleton::new), PARCHED = of(Skeleton::new);
	public static final EntityType<Bogged> BOGGED = of(Bogged::new);
	public static final EntityType<Spider> SPIDER = of(Spider::new), CAVE_SPIDER = of(Spider::new);
	public static final EntityType<Creeper> CREEPER = of(Creeper::new);
	public static final EntityType<Player> PLAYER = of((type, level) -> new Player(level));
	/**
	 * Null factory, so create would throw here.
	 */
	public static final EntityType<ItemEntity> ITEM = of(null);
	public static final EntityType<Arrow> ARROW = of(null);
	private static <T extends Entity> EntityType<T> of(EntityType.EntityFactory<T> factory) {
		return new EntityType<>(factory, 0.6f, 1.8f);
	}
}
