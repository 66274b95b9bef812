/*
 * Drives the ally list screen through the test game's client with key presses, typed text, clicks
 * and wheel scrolls at the GUI points given above, then checks the list and flag that
 * AllyGlowClient reports or reloads. Every test begins with open, which rewrites and reloads the
 * config, so no test inherits another's list. The client is shared by all tests and started once,
 * with an empty JSON object as its config.
 */
package com.nordedor.allyglow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The GUI is 427x240, so the panel's field is at (36..87, 82..102), the Add button at (97..207, 82..102),
 * the toggle at (173..393, 186..206), and the list's inner area at (239..383, 78..168) with each row's
 * ✕ at x 355..377, 2px below the row's top, on a 26px stride.
 */
class AllyScreenTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start("{}");
    }

    /** Loads the config as a restart would, then opens the screen with O and lets it finish opening. */
    private static class_437 open(String config) throws Exception {
        // Closing first matters: class_310.key hands a key-down to the open screen when there is
        // one, so O would never reach the key bindings.
        client.method_1507(null);
        TestGame.restartWith(config);
        client.pressKey(GLFW.GLFW_KEY_O);
        // The O press is only counted until this tick; the screen appears during it, as
        // StartAndConfigTest checks.
        client.tick();
        client.renderOpening();
        return client.field_1755;
    }

    @Test
    void enterAndAddButtonAddTheTypedNickButAnEmptyFieldAddsNothing() throws Exception {
        // Child 0 is the text field, and it must already hold focus, since the field ignores typed
        // characters otherwise.
        class_342 field = (class_342) open("{}").children().get(0);
        client.type("Alice");
        client.pressKey(GLFW.GLFW_KEY_ENTER);
        // The second Enter meets an empty field, so the list stays at one name.
        client.pressKey(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("Alice"), AllyGlowClient.getTeammates());

        client.type("Bob");
        // (150, 92) lies inside the Add button's 97..207 by 82..102.
        client.mouseButton(0, 150, 92);
        assertEquals(List.of("Alice", "Bob"), AllyGlowClient.getTeammates());
        assertEquals("", field.method_1882());
    }

    @Test
    void wheelScrollsALongListSoTheCrossAtTheTopRemovesALaterName() throws Exception {
        open("{\"allies\": [\"Alice\", \"Bob\", \"Carl\", \"Dina\", \"Egor\"]}");
        // (300, 120) is inside the list area; after one notch down the top row holds Bob, so the
        // cross at (366, 90) removes him.
        client.scroll(300, 120, -1);
        client.mouseButton(0, 366, 90);
        assertEquals(List.of("Alice", "Carl", "Dina", "Egor"), AllyGlowClient.getTeammates());
    }

    @Test
    void toggleFlipsFriendlyFireBlockingAndItsLabel() throws Exception {
        class_339 toggle = (class_339) open("{}").children().get(2);
        // (280, 196) is on the toggle; with an empty config blocking starts on, so one click turns
        // it off.
        client.mouseButton(0, 280, 196);
        assertFalse(AllyGlowClient.isBlockFriendlyFireEnabled());
        assertEquals("Friendly fire blocked: OFF", toggle.method_25369().getString());
    }

    @Test
    void escapeClosesBackToTheScreenOpenBefore() throws Exception {
        open("{}");
        // This gives null because open closed any screen before pressing O.
        client.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
    }

    @Test
    void nicksAddedAndRemovedOnTheScreenSurviveARestart() throws Exception {
        open("{\"allies\": [\"Alice\"]}");
        client.type("Bob");
        client.pressKey(GLFW.GLFW_KEY_ENTER);
        // (366, 88) is the first row's cross, which holds Alice; loadConfig then reads only what
        // the screen saved.
        client.mouseButton(0, 366, 88);
        AllyGlowClient.loadConfig();
        assertEquals(List.of("Bob"), AllyGlowClient.getTeammates());
    }
}
