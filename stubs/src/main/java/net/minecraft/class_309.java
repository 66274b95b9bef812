// Stand-in for Minecraft 1.21.1's Keyboard: holds the clipboard, which the client shows when set.
package net.minecraft;

public class class_309 {
	private String clipboard = "";

	public void method_1455(String clipboard) {
		this.clipboard = clipboard;
		class_310.method_1551().show("clipboard: " + clipboard);
	}

	public String getClipboard() {
		return clipboard;
	}
}
