// Forge stand-in.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

public class BusGroup {
	private final Map<Class<?>, EventBus<?>> buses = new HashMap<>();
	public <T> EventBus<T> bus(Class<T> type) {
		return (EventBus<T>) buses.computeIfAbsent(type, key -> new EventBus<>());
	}
}
