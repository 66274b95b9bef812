/*
 * Starts the game with a padded nick in the config and checks the file the entrypoint writes back,
 * the O key opening the screen, and how loading treats a malformed file, a zero tint and nicks
 * that differ only in case.
 */
package com.nordedor.allyglow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartAndConfigTest {
    private static class_310 client;
    private static String writtenAtStart;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start("{\"allies\": [\" Bob \"]}");
        writtenAtStart = Files.readString(AllyGlowClient.CONFIG_PATH);
    }

    @Test
    void entrypointWritesNormalConfigAndOKeyOpensAllyScreen() {
        // " Bob " comes back trimmed, with every missing setting filled in and the whole written
        // indented.
        assertEquals("""
                {
                  "enableArmorTint": true,
                  "armorTintArgb": -13796097,
                  "blockFriendlyFire": true,
                  "allies": [
                    "Bob"
                  ]
                }""", writtenAtStart);

        client.pressKey(GLFW.GLFW_KEY_O);
        // The press is only counted; the screen opens at the next tick.
        assertNull(client.field_1755);
        client.tick();
        assertEquals("AllyGlow", client.field_1755.getTitle().getString());
    }

    @Test
    void malformedFileFallsBackToDefaultsAndIsRewritten() throws Exception {
        TestGame.restartWith("{not json");
        assertEquals(List.of(), AllyGlowClient.getTeammates());
        assertEquals(AllyGlowClient.GSON.toJson(new AllyGlowClient.Config()), Files.readString(AllyGlowClient.CONFIG_PATH));
    }

    @Test
    void zeroTintBecomesDefaultAndCaseDuplicatesCollapseToLastCasingSorted() throws Exception {
        // "bob" and "BOB" collapse to the later spelling, and the result is sorted ignoring case.
        TestGame.restartWith("{\"armorTintArgb\": 0, \"allies\": [\"bob\", \"Carl\", \"alice\", \"BOB\"]}");
        assertEquals(List.of("alice", "BOB", "Carl"), AllyGlowClient.getTeammates());
        // Aiming at "Bob" still finds the ally "BOB", and the tint of 0 was replaced by
        // DEFAULT_ARMOR_TINT.
        assertEquals(AllyGlowClient.DEFAULT_ARMOR_TINT, AllyGlowClient.getArmorTintForEntity(TestGame.aimAt(client, "Bob"), 0xFFFFFFFF));
    }
}
