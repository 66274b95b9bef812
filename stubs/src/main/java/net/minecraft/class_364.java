// Stand-in for Minecraft 1.21.1's Element: something on a screen that takes input and can hold focus.
package net.minecraft;

public interface class_364 {
	default boolean method_25404(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	default boolean method_25400(char chr, int modifiers) {
		return false;
	}

	default boolean method_25402(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}

	default boolean method_25370() {
		return false;
	}

	default void setFocused(boolean focused) {
	}
}
