// Stand-in for Minecraft 1.21.1's game window and input loop: starts the client and its mods, then
// reads one command a line from standard input (keys, mouse, aim, ticks, screenshots) and prints what
// the game would show.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public final class Main {
	private static final Map<String, Integer> NAMED_KEYS = Map.of(
			"ENTER", GLFW.GLFW_KEY_ENTER,
			"KP_ENTER", GLFW.GLFW_KEY_KP_ENTER,
			"ESCAPE", GLFW.GLFW_KEY_ESCAPE,
			"BACKSPACE", GLFW.GLFW_KEY_BACKSPACE,
			"TAB", GLFW.GLFW_KEY_TAB,
			"SPACE", GLFW.GLFW_KEY_SPACE,
			"LEFT_SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT,
			"RIGHT_SHIFT", GLFW.GLFW_KEY_RIGHT_SHIFT);

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		Path gameDir = Path.of("");
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
		}
		class_310 client = start(gameDir);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			class_437 before = client.field_1755;
			try {
				run(client, line.trim());
			} catch (IOException | RuntimeException e) {
				System.out.println("error: " + line.trim() + ": " + e.getMessage());
			}
			// A screen that just opened is drawn through its opening, as a player sees it before acting.
			if (client.field_1755 != null && client.field_1755 != before) client.renderOpening();
			client.shown.forEach(System.out::println);
			client.shown.clear();
		}
	}

	/** Creates the client and its local player, then starts the mods from their fabric.mod.json entrypoints. */
	public static class_310 start(Path gameDir) throws IOException, ReflectiveOperationException {
		class_310 client = new class_310(new GameProfile("Player"));
		FabricLoaderImpl.INSTANCE.startClientMods(gameDir);
		return client;
	}

	private static void run(class_310 client, String line) throws IOException, InterruptedException {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		String[] args = rest.split(" ");
		switch (words[0]) {
			case "" -> {
			}
			case "tick" -> {
				int count = rest.isEmpty() ? 1 : Integer.parseInt(rest);
				for (int i = 0; i < count; i++) client.tick();
			}
			case "key" -> client.pressKey(keyCode(rest));
			case "hold" -> client.key(keyCode(rest), true);
			case "release" -> client.key(keyCode(rest), false);
			case "type" -> client.type(rest);
			case "click" -> client.mouseButton(0, Double.parseDouble(args[0]), Double.parseDouble(args[1]));
			case "rightclick" -> client.rightClick();
			case "scroll" -> client.scroll(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
			case "aim" -> client.aim(rest.equals("none") ? null : rest);
			case "shot" -> ImageIO.write(client.renderOpening(), "png", new File(rest));
			default -> System.out.println("unknown command: " + line);
		}
	}

	/** A GLFW key name without GLFW_KEY_: one letter, digit or sign is its own code, the rest are named. */
	private static int keyCode(String name) {
		String upper = name.toUpperCase(Locale.ROOT);
		if (upper.length() == 1) return upper.charAt(0);
		Integer code = NAMED_KEYS.get(upper);
		if (code == null) throw new IllegalArgumentException("unknown key");
		return code;
	}
}
