// Stand-in for Minecraft 1.21.1's HitResult: what the crosshair is on.
package net.minecraft;

public abstract class class_239 {
	public abstract class_240 method_17783();

	public enum class_240 {
		MISS,
		BLOCK,
		field_1331
	}
}
