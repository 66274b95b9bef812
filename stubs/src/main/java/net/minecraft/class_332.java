// Stand-in for Minecraft 1.21.1's DrawContext: paints one GUI-sized frame into a BufferedImage.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
	private final BufferedImage image;
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
	}

	public BufferedImage image() {
		return image;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
		graphics.setPaint(new GradientPaint(startX, startY, new Color(colorStart, true), startX, endY, new Color(colorEnd, true)));
		graphics.fillRect(startX, startY, endX - startX, endY - startY);
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		method_25294(x, y, x + width, y + 1, color);
		method_25294(x, y + height - 1, x + width, y + height, color);
		method_25294(x, y + 1, x + 1, y + height - 1, color);
		method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
	}

	/** As in the game, a colour with almost no alpha is drawn opaque, and the shadow is a quarter as bright. */
	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		if ((color & 0xFC000000) == 0) color |= 0xFF000000;
		String string = text.getString();
		graphics.setFont(textRenderer.font);
		graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
		graphics.drawString(string, x + 1, y + 9);
		graphics.setColor(new Color(color, true));
		graphics.drawString(string, x, y + 8);
		return x + textRenderer.method_1727(string);
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
		// Replaces the clip outright, unlike the game, which pushes the area on a stack and
		// intersects it with the one already set.
		graphics.setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_44380() {
		// Drops all clipping, where the game pops one level and restores the previous area.
		graphics.setClip(null);
	}
}
