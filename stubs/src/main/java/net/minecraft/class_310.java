// Stand-in for Minecraft 1.21.1's MinecraftClient: the local player, the crosshair, the open screen,
// key bindings and the client tick. What the game would show is kept in `shown`, one line each.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	/** The game renders continuously; here the opening of a screen is this many frames 50 ms apart. */
	private static final int OPENING_FRAMES = 6;
	private static final class_239 MISS = new class_239() {
		@Override
		public class_240 method_17783() {
			return class_240.MISS;
		}
	};
	private static class_310 instance;

	public class_315 field_1690 = new class_315();
	public class_746 field_1724;
	public class_437 field_1755;
	public class_239 field_1765 = MISS;
	public final class_327 field_1772 = new class_327();
	public final class_757 field_1773 = new class_757();
	public final class_309 field_1774 = new class_309();
	public final List<String> shown = new ArrayList<>();

	private final class_1041 window = new class_1041();
	private final class_276 framebuffer = new class_276() {
	};
	private int mouseX;
	private int mouseY;

	public class_310(GameProfile profile) {
		instance = this;
		field_1724 = new class_746(profile);
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void show(String line) {
		shown.add(line);
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(this, window.getScaledWidth(), window.getScaledHeight());
		show("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
	}

	public class_276 method_1522() {
		return framebuffer;
	}

	public class_1041 method_22683() {
		return window;
	}

	/** START_CLIENT_TICK, then, with no screen open, the queued attack and use presses, as the game handles input. */
	public void tick() {
		for (ClientTickEvents.StartTick listener : ClientTickEvents.START_CLIENT_TICK.listeners()) {
			listener.onStartTick(this);
		}
		field_1724.setSneaking(field_1690.field_1832.method_1434());
		if (field_1755 != null) return;
		while (field_1690.field_1886.method_1436()) {
			method_1536();
		}
		while (field_1690.field_1904.method_1436()) {
			method_1583();
		}
	}

	private boolean method_1536() {
		if (!(field_1765 instanceof class_3966 hit)) return false;
		show("attack: " + hit.method_17782().method_5477().getString());
		return true;
	}

	private void method_1583() {
		show("use: " + (field_1765 instanceof class_3966 hit ? hit.method_17782().method_5477().getString() : "nothing"));
	}

	/** A key goes down or up: down goes to the open screen if there is one, else to the key bindings. */
	public void key(int keyCode, boolean down) {
		if (down && field_1755 != null) {
			field_1755.method_25404(keyCode, 0, 0);
		} else {
			class_304.onKey(class_3675.class_307.field_1668, keyCode, down);
		}
	}

	public void pressKey(int keyCode) {
		key(keyCode, true);
		key(keyCode, false);
	}

	public void type(String text) {
		if (field_1755 == null) return;
		for (char chr : text.toCharArray()) {
			field_1755.method_25400(chr, 0);
		}
	}

	/** A mouse button press at a GUI point: a click on the open screen, else a press of its key bindings. */
	public void mouseButton(int button, double x, double y) {
		mouseX = (int) x;
		mouseY = (int) y;
		if (field_1755 != null) {
			field_1755.method_25402(x, y, button);
		} else {
			class_304.onKey(class_3675.class_307.MOUSE, button, true);
			class_304.onKey(class_3675.class_307.MOUSE, button, false);
		}
	}

	public void rightClick() {
		mouseButton(1, mouseX, mouseY);
	}

	public void scroll(double x, double y, double amount) {
		mouseX = (int) x;
		mouseY = (int) y;
		if (field_1755 != null) field_1755.method_25401(x, y, 0, amount);
	}

	/** Puts the crosshair on another player of that name, or on nothing when the name is null. */
	public void aim(String name) {
		field_1765 = name == null ? MISS : new class_3966(new class_742(new GameProfile(name)) {
		});
	}

	public BufferedImage render() {
		class_332 context = new class_332(window.getScaledWidth(), window.getScaledHeight());
		if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 1f);
		return context.image();
	}

	/** Renders frames 50 ms apart until a screen's opening animation is over, and returns the last. */
	public BufferedImage renderOpening() throws InterruptedException {
		BufferedImage frame = render();
		for (int i = 1; i < OPENING_FRAMES; i++) {
			Thread.sleep(50);
			frame = render();
		}
		return frame;
	}
}
