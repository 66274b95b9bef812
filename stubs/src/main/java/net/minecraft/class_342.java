// Stand-in for Minecraft 1.21.1's TextFieldWidget: typed characters go to the end, backspace takes the last.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private int maxLength = 32;
	private boolean drawsBackground = true;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
		this.textRenderer = textRenderer;
	}

	public void method_1880(int maxLength) {
		// The game also cuts text already longer than the new limit; this stub leaves it.
		this.maxLength = maxLength;
	}

	public void method_1858(boolean drawsBackground) {
		this.drawsBackground = drawsBackground;
	}

	public String method_1882() {
		return text;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (!method_25370()) return false;
		// Appends at the end with no cursor or character filter, unlike the game.
		if (text.length() < maxLength) text += chr;
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (!method_25370() || keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
		if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		return true;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		int x = method_46426();
		int y = method_46427();
		if (drawsBackground) {
			context.method_25294(x - 1, y - 1, x + method_25368() + 1, y + method_25364() + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
			context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF000000);
		}
		int inset = drawsBackground ? 4 : 0;
		context.method_27535(textRenderer, class_2561.method_43470(text), x + inset, y + (method_25364() - 8) / 2, 0xE0E0E0);
	}

	@Override
	protected void method_47399(class_6382 builder) {
	}
}
