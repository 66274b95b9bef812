// Stand-in for Fabric API's event holder: keeps its listeners in registration order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public abstract class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		listeners.add(listener);
	}

	/** The stand-in game walks these to fire the event. */
	public List<T> listeners() {
		return listeners;
	}
}
