// Stand-in for Minecraft 1.21.1's OpenGL state: there is no GL here, so every call does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	private RenderSystem() {
	}

	public static void viewport(int x, int y, int width, int height) {
	}

	public static void depthMask(boolean mask) {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void enableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
	}
}
