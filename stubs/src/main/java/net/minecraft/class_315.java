// Stand-in for Minecraft 1.21.1's GameOptions: the default attack, use and sneak bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Only three bindings exist here; the game's options hold many more.
 */
public class class_315 {
	public final class_304 field_1886 = class_304.register(new class_304("key.attack", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay"));
	public final class_304 field_1904 = class_304.register(new class_304("key.use", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay"));
	public final class_304 field_1832 = class_304.register(new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement"));
}
