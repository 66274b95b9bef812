// Stand-in for Minecraft 1.21.1's Screen: holds its children, draws them, and hands input to the
// focused child (keys, characters) or to the child under the mouse (clicks, which also focus it).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's Screen, this stub draws no background behind its children, and its key
 * handling neither closes on Escape nor moves focus with Tab, so keys reach only the focused
 * child.
 */
public abstract class class_437 implements class_364, class_4068 {
	protected class_310 field_22787;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;

	private final class_2561 title;
	private final List<class_364> children = new ArrayList<>();
	private class_364 focused;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public class_2561 getTitle() {
		return title;
	}

	public List<class_364> children() {
		return children;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
		children.add(child);
		return child;
	}

	protected void method_48265(class_364 element) {
		focus(element);
	}

	private void focus(class_364 element) {
		if (focused != null) focused.setFocused(false);
		focused = element;
		element.setFocused(true);
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_364 child : children) {
			((class_4068) child).method_25394(context, mouseX, mouseY, delta);
		}
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		return focused != null && focused.method_25400(chr, modifiers);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				focus(child);
				return true;
			}
		}
		return false;
	}
}
