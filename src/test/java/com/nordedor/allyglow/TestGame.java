package com.nordedor.allyglow;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.client.main.Main;

/** Starts the stand-in game in target/test-game as its Main does. Surefire gives each test class its own JVM. */
final class TestGame {
    private static final Path DIR = Path.of("target", "test-game");

    private TestGame() {
    }

    static class_310 start(String config) throws Exception {
        Path file = DIR.resolve("config").resolve("allyglow.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, config);
        return Main.start(DIR);
    }

    /** Replaces the config file and loads it again, as a restart would. */
    static void restartWith(String config) throws IOException {
        Files.writeString(AllyGlowClient.CONFIG_PATH, config);
        AllyGlowClient.loadConfig();
    }

    /** Puts the crosshair on another player of that name and returns that player. */
    static class_1657 aimAt(class_310 client, String name) {
        client.aim(name);
        return (class_1657) ((class_3966) client.field_1765).method_17782();
    }
}
