/*
 * Checks the mod's in-world behaviour through the test game's client: whether an attack on an ally
 * gets through, whether sneaking and using on a player copies the nick, and which armour colour
 * allies get. Each check aims the crosshair at a named player, feeds input to the key bindings
 * with no screen open, ticks, and reads the lines the client recorded in shown. Tests that depend
 * on the config rewrite and reload it first.
 */
package com.nordedor.allyglow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class InWorldTest {
    /**
     * Opaque white, passed in as the colour the game would use; it comes back unchanged wherever
     * no tint applies.
     */
    private static final int ORIGINAL_COLOR = 0xFFFFFFFF;
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start("{}");
    }

    /** With the crosshair on the named player, presses the attack button, ticks, and returns what was shown. */
    private static List<String> attack(String name) {
        client.shown.clear();
        client.aim(name);
        // With no screen open, button 0 becomes a press of the attack binding, so the coordinates
        // are unused.
        client.mouseButton(0, 0, 0);
        client.tick();
        return client.shown;
    }

    @Test
    void attackOnAnAllyNeverReachesDoAttackUnlessBlockingIsOff() throws Exception {
        TestGame.restartWith("{\"allies\": [\"Bob\"]}");
        // An empty list means the tick recorded no attack at all on Bob, while a stranger is still
        // attacked.
        assertEquals(List.of(), attack("Bob"));
        assertEquals(List.of("attack: Stranger"), attack("Stranger"));

        TestGame.restartWith("{\"allies\": [\"Bob\"], \"blockFriendlyFire\": false}");
        assertEquals(List.of("attack: Bob"), attack("Bob"));
    }

    @Test
    void sneakAndUseOnAPlayerCopiesTheNickInsteadOfUsingTheItem() {
        client.shown.clear();
        client.aim("Bob");
        // Shift goes to the sneak binding, and each tick copies that binding into the player's
        // sneaking flag.
        client.key(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        client.rightClick();
        client.tick();
        assertEquals(List.of("clipboard: Bob", "actionbar: Ник скопирован: Bob"), client.shown);
        assertEquals("Bob", client.field_1774.getClipboard());

        client.shown.clear();
        // Shift is still held, but with the crosshair on nothing the use goes ahead as a plain
        // use.
        client.aim(null);
        client.rightClick();
        client.tick();
        assertEquals(List.of("use: nothing"), client.shown);

        client.aim("Bob");
        // Releasing shift clears sneaking at the next tick, so right-clicking Bob uses the item on
        // him.
        client.key(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        client.shown.clear();
        client.rightClick();
        client.tick();
        assertEquals(List.of("use: Bob"), client.shown);
    }

    @Test
    void armourTintGoesToAlliesOnlyWhileTheTintIsOn() throws Exception {
        // -16711936 is 0xFF00FF00 as a signed int, which the next assertion expects back for the
        // ally.
        TestGame.restartWith("{\"allies\": [\"Bob\"], \"armorTintArgb\": -16711936}");
        assertEquals(0xFF00FF00, AllyGlowClient.getArmorTintForEntity(TestGame.aimAt(client, "Bob"), ORIGINAL_COLOR));
        assertEquals(ORIGINAL_COLOR, AllyGlowClient.getArmorTintForEntity(TestGame.aimAt(client, "Stranger"), ORIGINAL_COLOR));

        TestGame.restartWith("{\"allies\": [\"Bob\"], \"enableArmorTint\": false}");
        assertEquals(ORIGINAL_COLOR, AllyGlowClient.getArmorTintForEntity(TestGame.aimAt(client, "Bob"), ORIGINAL_COLOR));
    }
}
