// Stand-in for Minecraft 1.21.1's Framebuffer: drawing goes to DrawContext's image, so this binds nothing.
package net.minecraft;

public abstract class class_276 {
	public void method_1235(boolean setViewport) {
	}
}
