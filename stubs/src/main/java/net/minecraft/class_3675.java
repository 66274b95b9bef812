// Stand-in for Minecraft 1.21.1's InputUtil: the kinds of input a key binding listens to.
package net.minecraft;

public class class_3675 {
	public enum class_307 {
		field_1668,
		MOUSE
	}
}
