// Stand-in for Fabric Loader: finds each fabric.mod.json on the classpath and starts its client
// entrypoints. It also keeps the mods' en_us language files, which the game's resource loader reads.
// Mixins named by the mods are not woven.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

	private Path gameDir = Path.of("");
	private final Map<String, String> language = new HashMap<>();

	private FabricLoaderImpl() {
	}

	@Override
	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	/**
	 * Sets the game dir first, since mods read the config dir as their classes load, then calls
	 * onInitializeClient on every class each mod lists under entrypoints.client.
	 */
	public void startClientMods(Path gameDir) throws IOException, ReflectiveOperationException {
		this.gameDir = gameDir;
		ClassLoader loader = FabricLoaderImpl.class.getClassLoader();
		for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
			JsonObject mod = read(modJson).getAsJsonObject();
			URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null) {
				read(lang).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
			}
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has("client")) continue;
			for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
				Class<?> type = Class.forName(entry.getAsString(), true, loader);
				((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
			}
		}
	}

	/** The loaded mods' en_us text for a translation key, or the key itself when none has it. */
	public String translate(String key) {
		return language.getOrDefault(key, key);
	}

	private static JsonElement read(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		}
	}
}
