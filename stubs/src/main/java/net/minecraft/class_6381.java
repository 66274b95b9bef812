// Stand-in for Minecraft 1.21.1's NarrationPart.
package net.minecraft;

public enum class_6381 {
	field_33788
}
