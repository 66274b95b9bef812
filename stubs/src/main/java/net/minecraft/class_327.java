// Stand-in for Minecraft 1.21.1's TextRenderer: a 10px monospaced AWT font, about 6px a character
// like the game's own.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
	final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 10);
	private final FontRenderContext context = new FontRenderContext(null, false, false);

	public int method_1727(String text) {
		return (int) Math.ceil(font.getStringBounds(text, context).getWidth());
	}

	public int method_27525(class_5348 text) {
		return method_1727(((class_2561) text).getString());
	}
}
