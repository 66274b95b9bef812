// Stand-in for Minecraft 1.21.1's Text: literal or translatable text.
package net.minecraft;

public interface class_2561 extends class_5348 {
	String getString();

	static class_5250 method_43470(String string) {
		return new class_5250(string, false);
	}

	static class_5250 method_43471(String key) {
		return new class_5250(key, true);
	}
}
