// Stand-in for Minecraft 1.21.1's ClickableWidget: a widget that is hovered, focused and clicked.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021, class_6379 {
	public boolean field_22763 = true;

	private int x;
	private int y;
	private int width;
	private final int height;
	private class_2561 message;
	private boolean focused;
	private boolean hovered;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		hovered = isMouseOver(mouseX, mouseY);
		method_48579(context, mouseX, mouseY, delta);
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

	protected abstract void method_47399(class_6382 builder);

	public boolean isMouseOver(double mouseX, double mouseY) {
		return field_22763 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	/** A left click inside an active widget is its own. */
	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// The game also needs the widget visible and plays a click sound; here only the button,
		// the active flag and the bounds count.
		if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
		onClick(mouseX, mouseY);
		return true;
	}

	public void onClick(double mouseX, double mouseY) {
	}

	@Override
	public boolean method_25370() {
		return focused;
	}

	@Override
	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public boolean method_49606() {
		return hovered;
	}

	@Override
	public int method_46426() {
		return x;
	}

	@Override
	public int method_46427() {
		return y;
	}

	@Override
	public void method_46421(int x) {
		this.x = x;
	}

	@Override
	public void method_46419(int y) {
		this.y = y;
	}

	@Override
	public int method_25368() {
		return width;
	}

	@Override
	public int method_25364() {
		return height;
	}

	public void method_25358(int width) {
		this.width = width;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}
}
