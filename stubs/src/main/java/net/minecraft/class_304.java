// Stand-in for Minecraft 1.21.1's KeyBinding: counts presses of its key and keeps whether it is held.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	private static final List<class_304> BOUND = new ArrayList<>();

	private final class_3675.class_307 type;
	private final int code;
	private int timesPressed;
	private boolean pressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.type = type;
		this.code = code;
	}

	/** Makes the binding follow its key from now on. */
	public static class_304 register(class_304 binding) {
		BOUND.add(binding);
		return binding;
	}

	/** A key or mouse button went down or up: every binding on it follows, and a press is counted. */
	public static void onKey(class_3675.class_307 type, int code, boolean down) {
		for (class_304 binding : BOUND) {
			if (binding.type != type || binding.code != code) continue;
			if (down) binding.timesPressed++;
			binding.pressed = down;
		}
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}

	public void method_23481(boolean pressed) {
		this.pressed = pressed;
	}
}
