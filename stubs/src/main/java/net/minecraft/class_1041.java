// Stand-in for Minecraft 1.21.1's Window: the default 854x480 window at GUI scale 2.
package net.minecraft;

public class class_1041 {
	private static final int SCALE = 2;

	public int method_4489() {
		return 854;
	}

	public int method_4506() {
		return 480;
	}

	public int getScaledWidth() {
		return method_4489() / SCALE;
	}

	public int getScaledHeight() {
		return method_4506() / SCALE;
	}
}
