// Stand-in for Minecraft 1.21.1's GameRenderer: there is no world behind a screen to blur.
package net.minecraft;

public class class_757 {
	public void method_57796(float delta) {
	}
}
