/*
 * Keeps a list of ally player names and acts on it from the client. Each start-of-tick callback
 * opens the editing screen on the registered key. It recomputes whether the crosshair is on an
 * ally and copies a targeted player's name on sneak+use. While the crosshair is on an ally, it
 * swallows attack presses. The static CONFIG is shared by every method: loadConfig swaps in a
 * sanitized copy once, and each mutator edits it in place and writes it straight back to
 * allyglow.json. AllyGlowScreen reads and edits the same list through getTeammates, addTeammate
 * and removeTeammate.
 */
package com.nordedor.allyglow;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import org.lwjgl.glfw.GLFW;

public final class AllyGlowClient implements ClientModInitializer {
    public static final String MOD_ID = "allyglow";

    /**
     * Pretty-printed so the saved JSON stays readable and hand-editable.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("allyglow.json");
    /**
     * Fully opaque ARGB accent; besides being the default armour tint, the screen reuses it for
     * borders, row markers and the scrollbar.
     */
    public static final int DEFAULT_ARMOR_TINT = 0xFF2D7CFF;

    /**
     * Live settings; loadConfig replaces the whole object, while the mutators below change fields
     * in place and then call saveConfig.
     */
    private static Config CONFIG = new Config();
    /**
     * Recomputed at the start of every tick by updateBlockAttackFlag, so shouldBlockAttack reports
     * the most recent tick's answer; volatile so a read from another thread sees that latest
     * write.
     */
    private static volatile boolean BLOCK_ATTACK = false;

    /**
     * Assigned in onInitializeClient before the tick listener is registered, which the listener
     * relies on because it dereferences this without a null check.
     */
    private static class_304 OPEN_KEY;

    @Override
    public void onInitializeClient() {
        // Loading first means CONFIG is already sanitized, and its lookup map filled, before any
        // tick or screen reads it.
        loadConfig();

        OPEN_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.allyglow.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.allyglow"
        ));

        // Order matters: the flag is set before handleFriendlyFireBlock reads it in the same tick,
        // so blocking never lags the crosshair by a tick.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client == null) return;

            // Each call consumes one queued press, so several presses in one tick each open a
            // screen, with the current screen passed as the parent to return to.
            while (OPEN_KEY.method_1436()) {
                client.method_1507(new AllyGlowScreen(client.field_1755));
            }

            updateBlockAttackFlag(client);
            handleShiftRightClickCopy(client);
            handleFriendlyFireBlock(client);
        });
    }

    /**
     * Starts by clearing the flag, so it is true only for a tick in which blocking is on, a local
     * player exists and the crosshair rests on an ally player.
     */
    private static void updateBlockAttackFlag(class_310 client) {
        BLOCK_ATTACK = false;
        if (!CONFIG.blockFriendlyFire) return;
        if (client.field_1724 == null) return;

        class_239 hit = client.field_1765;
        // The hit type is checked first so the cast on the next statement only runs on entity
        // hits.
        if (hit == null || hit.method_17783() != class_239.class_240.field_1331) return;

        class_1297 entity = ((class_3966) hit).method_17782();
        if (entity instanceof class_1657 player) {
            if (isTeammate(player)) BLOCK_ATTACK = true;
        }
    }

    /**
     * Each method_1436 call consumes one queued attack press, so the empty loop discards all of
     * them; method_23481(false) then also clears the binding's held state, so a held button is
     * dropped as well.
     */
    private static void handleFriendlyFireBlock(class_310 client) {
        if (!CONFIG.blockFriendlyFire) return;
        if (!BLOCK_ATTACK) return;
        if (client.field_1690 == null) return;

        class_304 attack = client.field_1690.field_1886;

        while (attack.method_1436()) {
        }
        attack.method_23481(false);
    }

    /**
     * Copies a targeted player's name when the sneak key is held and use is pressed; every check
     * that can fail runs before a press is consumed.
     */
    private static void handleShiftRightClickCopy(class_310 client) {
        if (client.field_1724 == null || client.field_1690 == null) return;

        if (!client.field_1690.field_1832.method_1434()) return;

        class_304 use = client.field_1690.field_1904;

        class_239 hit = client.field_1765;
        if (hit == null || hit.method_17783() != class_239.class_240.field_1331) return;

        class_1297 entity = ((class_3966) hit).method_17782();
        if (!(entity instanceof class_1657 player)) return;

        String name = player.method_7334().getName();
        // A missing or empty profile name leaves the use press queued for its normal handling.
        if (name == null || name.isEmpty()) return;

        // This consumes one queued press, only once a player is targeted, so a sneak+use on a block,
        // an item or nothing still reaches its normal handler. The rest are drained below, but only
        // after the copy has gone through.
        if (!use.method_1436()) return;

        // Puts the name on the clipboard and shows a confirmation carrying it to the local player.
        client.field_1774.method_1455(name);
        client.field_1724.method_7353(class_2561.method_43470("Ник скопирован: " + name), true);

        // Clearing the held state and draining leftover presses keeps one sneak+use from also
        // acting as a normal use on the player.
        use.method_23481(false);
        while (use.method_1436()) {
        }
    }

    public static boolean shouldBlockAttack() {
        return BLOCK_ATTACK;
    }

    /**
     * Prefers the profile name and falls back to the entity's display name text when the profile
     * is null; null players are never allies.
     */
    public static boolean isTeammate(class_1657 p) {
        if (p == null) return false;
        String name = (p.method_7334() != null) ? p.method_7334().getName() : p.method_5477().getString();
        return isTeammateName(name);
    }

    /**
     * Uses the same key scheme as addTeammate and sanitize, so "  Steve " becomes "steve" and
     * matches an entry saved as "Steve"; a blank name never matches.
     */
    public static boolean isTeammateName(String name) {
        if (name == null) return false;
        String key = name.trim().toLowerCase(Locale.ROOT);
        return !key.isEmpty() && CONFIG.alliesLowerToDisplay.containsKey(key);
    }

    /**
     * Returns the configured tint only for ally players while tinting is enabled; anything else
     * gets originalColor back unchanged, e.g. a non-ally player keeps whatever colour was passed
     * in.
     */
    public static int getArmorTintForEntity(class_1297 entity, int originalColor) {
        if (!CONFIG.enableArmorTint) return originalColor;

        if (entity instanceof class_1657 p) {
            if (!isTeammate(p)) return originalColor;
            return CONFIG.armorTintArgb;
        }

        return originalColor;
    }

    /**
     * A fresh copy of the display names in the map's sorted order, so callers can change it
     * without touching the config.
     */
    public static List<String> getTeammates() {
        return new ArrayList<>(CONFIG.alliesLowerToDisplay.values());
    }

    public static boolean isBlockFriendlyFireEnabled() {
        return CONFIG.blockFriendlyFire;
    }

    /**
     * Persists immediately, so a toggle from the screen survives a restart even if the game later
     * exits abnormally.
     */
    public static void setBlockFriendlyFireEnabled(boolean enabled) {
        CONFIG.blockFriendlyFire = enabled;
        saveConfig();
    }

    /**
     * The lowercased name is the key, so adding "steve" and later "Steve" leaves one entry whose
     * display form is the most recent, "Steve".
     */
    public static void addTeammate(String name) {
        if (name == null) return;
        String trimmed = name.trim();
        if (trimmed.isEmpty()) return;

        String key = trimmed.toLowerCase(Locale.ROOT);

        CONFIG.alliesLowerToDisplay.put(key, trimmed);

        rebuildStableList();
        saveConfig();
    }

    /**
     * Removal is case-insensitive; a name that is not listed changes nothing, but the config is
     * still rebuilt and saved.
     */
    public static void removeTeammate(String name) {
        if (name == null) return;
        String key = name.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) return;

        CONFIG.alliesLowerToDisplay.remove(key);
        rebuildStableList();
        saveConfig();
    }

    /**
     * This keeps alliesLowerToDisplay in case-insensitive order of display names, so getTeammates
     * and the list on screen show a stable order. Each key is rebuilt from its value, and allies,
     * the list saveConfig writes, follows the map as it does after sanitize.
     */
    private static void rebuildStableList() {
        List<String> vals = new ArrayList<>(CONFIG.alliesLowerToDisplay.values());
        vals.sort(String.CASE_INSENSITIVE_ORDER);

        LinkedHashMap<String, String> rebuilt = new LinkedHashMap<>();
        for (String v : vals) {
            rebuilt.put(v.toLowerCase(Locale.ROOT), v);
        }
        CONFIG.alliesLowerToDisplay = rebuilt;
        // Only allies is written to JSON, because the map is transient, so it must be refreshed
        // here or a save would lose the change.
        CONFIG.allies = new ArrayList<>(rebuilt.values());
    }

    /**
     * Any failure to read or parse, and a file whose JSON is literally null, leaves the defaults
     * in cfg; the file is then rewritten from the sanitized result, so it is created when absent
     * and a malformed one is replaced by defaults.
     */
    public static void loadConfig() {
        Config cfg = new Config();

        if (Files.exists(CONFIG_PATH)) {
            try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
                Config parsed = GSON.fromJson(reader, Config.class);
                if (parsed != null) cfg = parsed;
            } catch (IOException | JsonSyntaxException ignored) {

            }
        }

        cfg.sanitize();
        CONFIG = cfg;

        saveConfig();
    }

    /**
     * Parent directories are created first so a missing config folder does not fail the write; IO
     * errors are swallowed, leaving the in-memory CONFIG as the only copy.
     */
    public static void saveConfig() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(CONFIG, writer);
            }
        } catch (IOException ignored) {

        }
    }

    /**
     * Gson maps the public non-transient fields to JSON; with a no-arg constructor available,
     * fields absent from the file keep these initial values.
     */
    public static final class Config {
        public boolean enableArmorTint = true;
        public int armorTintArgb = DEFAULT_ARMOR_TINT;
        public boolean blockFriendlyFire = true;

        public List<String> allies = new ArrayList<>();

        /**
         * Lookup keyed by lowercased, trimmed name with the display form as value; transient, so
         * Gson never saves it and sanitize must rebuild it after loading.
         */
        public transient LinkedHashMap<String, String> alliesLowerToDisplay = new LinkedHashMap<>();

        public void sanitize() {
            // A zero tint is treated as unset and replaced by the default.
            if (armorTintArgb == 0) armorTintArgb = DEFAULT_ARMOR_TINT;

            // Covers a file that has "allies": null.
            if (allies == null) allies = new ArrayList<>();

            // Null and blank entries are dropped, and case-duplicates collapse to one key where
            // the later entry wins: ["Bob", " bob "] becomes "bob" -> "bob".
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            for (String s : allies) {
                if (s == null) continue;
                String t = s.trim();
                if (t.isEmpty()) continue;
                map.put(t.toLowerCase(Locale.ROOT), t);
            }

            List<String> vals = new ArrayList<>(map.values());
            // Same case-insensitive sort as rebuildStableList, so a loaded list and an edited one
            // come out in the same order.
            vals.sort(String.CASE_INSENSITIVE_ORDER);

            alliesLowerToDisplay = new LinkedHashMap<>();
            for (String v : vals) {
                alliesLowerToDisplay.put(v.toLowerCase(Locale.ROOT), v);
            }

            allies = new ArrayList<>(alliesLowerToDisplay.values());
        }
    }

    /**
     * Ally editor screen: a centred panel at most 540x320 with a 20px margin, a text field and add
     * button in the left 52%, a scrollable ally list on the right and the friendly-fire toggle
     * bottom-right. A cubic ease-out on openAnim slides everything up by as much as 18px. Widgets
     * are repositioned every frame in method_25394, and the scroll and click handlers recompute
     * the same list geometry, so any layout change has to be made in all three places.
     */
    private static final class AllyGlowScreen extends class_437 {
        private final class_437 parent;

        private class_342 input;
        private NeonButton addBtn;
        private NeonButton toggleFFBtn;

        /**
         * Grows from 0 to 1 only in method_25394; the input handlers read it to match the panel's
         * current lift.
         */
        private float openAnim = 0f;
        /**
         * Timestamp of the previous frame, used to turn frames into elapsed time for the open
         * animation.
         */
        private long lastMs = class_156.method_658();

        /**
         * Pixel offset into the list, clamped both when scrolling and when drawing.
         */
        private int scroll = 0;
        /**
         * Snapshot of getTeammates; it goes stale unless rebuildRows runs after each add or
         * remove.
         */
        private final List<Row> rows = new ArrayList<>();

        protected AllyGlowScreen(class_437 parent) {
            super(class_2561.method_43471("allyglow.title"));
            this.parent = parent;
        }

        @Override
        protected void method_25426() {
            // The row snapshot is refreshed whenever widgets are built, so it matches the saved
            // list.
            rows.clear();
            rebuildRows();

            int panelW = Math.min(540, this.field_22789 - 40);
            int panelH = Math.min(320, this.field_22790 - 40);
            int x0 = (this.field_22789 - panelW) / 2;
            int y0 = (this.field_22790 - panelH) / 2;

            // For panelW 540 this gives leftW (int)280.8 = 280 and rightW 260.
            int leftW = (int) (panelW * 0.52f);
            int rightW = panelW - leftW;

            int pad = 14;

            // With leftW 280 the field is 280 - 28 - 120 = 132 wide, leaving room for the 110px
            // button plus a 10px gap.
            input = new class_342(this.field_22793, x0 + pad + 2, y0 + 62, leftW - (pad * 2) - 120, 20, class_2561.method_43471("allyglow.nick"));
            input.method_1880(64);
            input.method_1858(false);

            addBtn = new NeonButton(x0 + pad + (leftW - (pad * 2) - 120) + 10, y0 + 62, 110, 20, class_2561.method_43471("allyglow.add"), () -> {
                tryAddNick();
            });

            // The callback flips the setting, which saves it, then refreshes the label so it shows
            // the new state.
            toggleFFBtn = new NeonButton(x0 + panelW - pad - 220, y0 + panelH - pad - 20, 220, 20, toggleText(), () -> {
                setBlockFriendlyFireEnabled(!isBlockFriendlyFireEnabled());
                toggleFFBtn.method_25355(toggleText());
            });

            this.method_37063(input);
            this.method_37063(addBtn);
            this.method_37063(toggleFFBtn);

            this.method_48265(input);
        }

        /**
         * Left empty so this hook draws nothing; the dim overlay is drawn inside method_25394
         * instead.
         */
        @Override
        public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {

        }

        private class_2561 toggleText() {
            return class_2561.method_43471(isBlockFriendlyFireEnabled() ? "allyglow.friendlyfire.on" : "allyglow.friendlyfire.off");
        }

        /**
         * Blank input is ignored; after a successful add the field is cleared and the list jumps
         * back to the top with the new row included.
         */
        private void tryAddNick() {
            if (input == null) return;
            String v = input.method_1882();
            if (v == null) return;
            v = v.trim();
            if (v.isEmpty()) return;
            addTeammate(v);
            input.method_1852("");
            scroll = 0;
            rebuildRows();
        }

        private void rebuildRows() {
            rows.clear();
            for (String s : getTeammates()) {
                rows.add(new Row(s));
            }
        }

        @Override
        public void method_25419() {
            // Returns to the screen that was open when the key was pressed.
            this.field_22787.method_1507(parent);
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            // Escape closes the screen directly.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                method_25419();
                return true;
            }

            // Enter adds only when the field has focus; other keys reach super so typing into the
            // field keeps working.
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                if (input != null && input.method_25370()) {
                    tryAddNick();
                    return true;
                }
            }

            return super.method_25404(keyCode, scanCode, modifiers);
        }

        @Override
        public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
            int panelW = Math.min(540, this.field_22789 - 40);
            int panelH = Math.min(320, this.field_22790 - 40);
            int x0 = (this.field_22789 - panelW) / 2;
            int y0 = (this.field_22790 - panelH) / 2;

            // Must stay identical to the lift in method_25394, or the scroll area would not line
            // up with the drawn list during the animation.
            float ease = 1f - (float) Math.pow(1f - openAnim, 3.0);
            int lift = (int) ((1f - ease) * 18f);

            int pad = 14;
            int leftW = (int) (panelW * 0.52f);
            int listX = x0 + leftW + 8;
            int listY = y0 + 48 + lift;
            int listW = panelW - leftW - pad - 8;
            // For panelH 320 the list is 320 - 48 - 14 - 28 = 230 high, of which 210 is visible
            // rows.
            int listH = panelH - 48 - pad - 28;

            if (mouseX >= listX && mouseX <= listX + listW && mouseY >= listY && mouseY <= listY + listH) {
                int contentH = rows.size() * 26;
                // visible rows area is inset by 10px on each side, as in drawList
                int maxScroll = Math.max(0, contentH - (listH - 20));
                // Each wheel unit moves 18px, with positive amounts scrolling up; ten rows give
                // contentH 260 and maxScroll 260 - 210 = 50, so scroll stays within 0..50.
                scroll = (int) class_3532.method_15350(scroll - (verticalAmount * 18), 0.0, maxScroll);
                return true;
            }

            return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // Only the left button is handled here. Other buttons go straight to super.
            if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) return super.method_25402(mouseX, mouseY, button);

            int panelW = Math.min(540, this.field_22789 - 40);
            int panelH = Math.min(320, this.field_22790 - 40);
            int x0 = (this.field_22789 - panelW) / 2;
            int y0 = (this.field_22790 - panelH) / 2;

            float ease = 1f - (float) Math.pow(1f - openAnim, 3.0);
            int lift = (int) ((1f - ease) * 18f);

            int leftW = (int) (panelW * 0.52f);
            int pad = 14;

            // список
            int listX = x0 + leftW + 8;
            int listY = y0 + 48 + lift;
            int listW = panelW - leftW - pad - 8;
            int listH = panelH - 48 - pad - 28;

            if (mouseX >= listX && mouseX <= listX + listW && mouseY >= listY && mouseY <= listY + listH) {
                // same row geometry as drawList (inner area inset by 10px)
                int y = (int) mouseY - (listY + 10) + scroll;
                // Rows are 26px apart, e.g. a click 30px below the inner top with scroll 0 gives y
                // 30 and index 1.
                int idx = y / 26;
                if (idx >= 0 && idx < rows.size()) {
                    Row r = rows.get(idx);
                    int rowY = listY + 10 + (idx * 26) - scroll;

                    int delW = 22;
                    int delH = 18;
                    // Same delete box as drawList: 22x18, 6px inside the inner right edge and 2px
                    // below the row top.
                    int delX = listX + 10 + (listW - 20) - delW - 6;
                    int delY = rowY + 2;

                    if (mouseX >= delX && mouseX <= delX + delW && mouseY >= delY && mouseY <= delY + delH) {
                        // Only a hit inside the delete box removes the row; clicks elsewhere on a
                        // row fall through to super.
                        removeTeammate(r.name);
                        rebuildRows();
                        return true;
                    }
                }
            }

            return super.method_25402(mouseX, mouseY, button);
        }

        @Override
        public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
            long now = class_156.method_658();
            // Capped at 0.05s so a stalled frame does not jump the animation; at 5.5 per second
            // the panel finishes opening in about 0.18s.
            float dt = Math.min(0.05f, (now - lastMs) / 1000.0f);
            lastMs = now;

            openAnim = class_3532.method_15363(openAnim + dt * 5.5f, 0f, 1f);
            int panelW = Math.min(540, this.field_22789 - 40);
            int panelH = Math.min(320, this.field_22790 - 40);
            // Cubic ease-out: at openAnim 0.5, ease is 1 - 0.125 = 0.875, giving lift (int)(0.125
            // * 18) = 2 pixels.
            float ease = 1f - (float) Math.pow(1f - openAnim, 3.0);

            class_310 mc = class_310.method_1551();
            // Prepares the main render target and sets the viewport to the size reported by
            // mc.method_22683() before any of the screen's own drawing.
            if (mc != null) {
                mc.field_1773.method_57796(delta);
                mc.method_1522().method_1235(true);
                RenderSystem.viewport(0, 0, mc.method_22683().method_4489(), mc.method_22683().method_4506());
            }

            // Depth is off and blending on so translucent fills layer in draw order; both depth
            // settings are restored at the end of this method.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

            // The backdrop darkens to at most alpha 40 as the panel opens.
            int dim = (int) (ease * 40f);
            ctx.method_25294(0, 0, this.field_22789, this.field_22790, argb(dim, 0, 0, 0));

            int x0 = (this.field_22789 - panelW) / 2;
            int y0 = (this.field_22790 - panelH) / 2;
            int lift = (int) ((1f - ease) * 18f);

            if (input != null) {
                int leftW = (int) (panelW * 0.52f);
                int pad = 14;

                int xField = x0 + pad;
                int yField = y0 + 62 + lift;
                // Field width follows the add button's width, so with leftW 280 and a 110px button
                // it is 132, then set to 130 at x0 + 16.
                int wField = leftW - (pad * 2) - (addBtn != null ? addBtn.method_25368() + 10 : 120);

                input.method_46421(xField + 2);
                input.method_46419(yField);
                input.method_25358(wField - 2);
            }
            if (addBtn != null) {
                int leftW = (int) (panelW * 0.52f);
                int pad = 14;
                // For the same sizes the button sits at x0 + 14 + 132 + 10 = x0 + 156, to the
                // right of the field.
                int xBtn = x0 + pad + (leftW - (pad * 2) - (addBtn.method_25368() + 10)) + 10;
                int yBtn = y0 + 62 + lift;
                addBtn.method_46421(xBtn);
                addBtn.method_46419(yBtn);
            }
            if (toggleFFBtn != null) {
                int pad = 14;
                toggleFFBtn.method_46421(x0 + panelW - pad - 220);
                // Only the toggle's vertical position picks up lift; its horizontal anchor is the
                // panel's right edge less padding.
                toggleFFBtn.method_46419(y0 + panelH - pad - 20 + lift);
            }

            // Panel and text alpha reach 220 once fully open.
            int alpha = (int) (ease * 220f);

            drawPanel(ctx, x0, y0 + lift, panelW, panelH, alpha);

            int titleX = x0 + 16;
            int titleY = y0 + 14 + lift;
            drawShimmerTitle(ctx, titleX, titleY, alpha);
            ctx.method_27535(this.field_22793, class_2561.method_43471("allyglow.subtitle"), titleX, titleY + 14, 0x99B7E6);

            int leftW = (int) (panelW * 0.52f);
            int pad = 14;
            int leftX = x0 + pad;
            int leftY = y0 + 48 + lift;
            int leftH = panelH - 48 - pad - 28;

            // text field card
            drawCard(ctx, leftX, leftY, leftW - pad, leftH, alpha);

            // Поле ввода + неоновая обводка
            if (input != null) {
                int fx = input.method_46426() - 2;
                int fy = input.method_46427();
                int fw = input.method_25368() + 2;
                int fh = input.method_25364();

                // Focus is either on or off, so the glow and tint switch at once rather than
                // fading.
                float ft = input.method_25370() ? 1.0f : 0.0f;

                int glowA1 = (int) (0x23 + (0x55) * ft);
                int glowA2 = (int) (0x12 + (0x32) * ft);
                ctx.method_49601(fx - 1, fy - 1, fw + 2, fh + 2, argb(Math.min(255, (int) (alpha * 0.65f) + glowA1), 0x2D, 0x7C, 0xFF));
                ctx.method_49601(fx - 2, fy - 2, fw + 4, fh + 4, argb(Math.min(255, (int) (alpha * 0.35f) + glowA2), 0x2D, 0x7C, 0xFF));

                int top = argb(0xF0, (int)(0x0A + 0x08*ft), (int)(0x10 + 0x0E*ft), (int)(0x1C + 0x16*ft));
                int bot = argb(0xF0, (int)(0x06 + 0x06*ft), (int)(0x0A + 0x0A*ft), (int)(0x12 + 0x12*ft));
                ctx.method_25296(fx, fy, fx + fw, fy + fh, top, bot);

                // A short top highlight fading to transparent, brighter when focused.
                ctx.method_25296(fx + 1, fy + 1, fx + fw - 1, fy + 5, argb((int)(0x5A + 0x78*ft), 0x2D, 0x7C, 0xFF), 0x00000000);

                int border = argb(Math.min(255, alpha + (int)(0x1E*ft)), 0x2D, 0x7C, 0xFF);
                ctx.method_49601(fx, fy, fw, fh, border);
            }

            // divider
            int dividerY = y0 + panelH - pad - 28 + lift;
            ctx.method_25294(x0 + 16, dividerY, x0 + panelW - 16, dividerY + 1, argb(alpha, 60, 80, 130));

            // Widgets are drawn here, over the panel and field backdrop.
            super.method_25394(ctx, mouseX, mouseY, delta);

            // The hint is drawn after the widgets so it sits on top of the field, and only while
            // the field is unfocused and empty.
            if (input != null && !input.method_25370() && (input.method_1882() == null || input.method_1882().isEmpty())) {
                int fx = input.method_46426() - 2;
                int fy = input.method_46427();
                int pty = fy + (input.method_25364() - 8) / 2;
                ctx.method_27535(this.field_22793, class_2561.method_43470("Введите ник союзника…"), fx + 6, pty, 0x557FA5D9);
            }

            int listX = x0 + leftW + 8;
            int listY = y0 + 48 + lift;
            int listW = panelW - leftW - pad - 8;
            // Same list rectangle as the scroll and click handlers use.
            int listH = panelH - 48 - pad - 28;

            drawCard(ctx, listX, listY, listW, listH, alpha);
            drawList(ctx, listX, listY, listW, listH, mouseX, mouseY);

            // glow line along the panel top
            ctx.method_25296(x0 + 2, y0 + 2 + lift, x0 + panelW - 2, y0 + 10 + lift, argb(alpha, 0x2D, 0x7C, 0xFF), 0x00000000);

            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        }

        private void drawShimmerTitle(class_332 ctx, int x, int y, int alpha) {
            String s = "AllyGlow";
            int len = s.length();
            // The title is 35 steps more opaque than the panel, capped at 255.
            int a = class_3532.method_15340(alpha + 35, 0, 255);

            long ms = class_156.method_658();
            // Phase runs 0..1 every 1.8 seconds of wall time.
            float p = (ms % 1800L) / 1800f;

            // ширина текста (чтобы блик ходил по нему)
            int totalW = this.field_22793.method_1727(s);
            // The highlight centre sweeps from a quarter of the text width before x to a quarter
            // past the end, so it enters and leaves fully.
            float shimmerCenter = x - (totalW * 0.25f) + p * (totalW * 1.5f);

            float sigma = 18f; // чем больше — тем шире блик
            int cx = x;

            for (int i = 0; i < len; i++) {
                String ch = s.substring(i, i + 1);
                int cw = this.field_22793.method_1727(ch);

                // базовый “градиентный цвет” по букве
                float k = (len <= 1) ? 0f : (i / (float)(len - 1));
                // Letter colours blend from a light blue on the first letter to the accent blue on
                // the last; blue stays at 0xFF throughout.
                int br = (int) (0xA0 + (0x2D - 0xA0) * k);
                int bg = (int) (0xE6 + (0x7C - 0xE6) * k);
                int bb = (int) (0xFF + (0xFF - 0xFF) * k);

                // центр буквы
                float mid = cx + cw * 0.5f;

                // колоколообразный (гауссов) блик
                float d = (mid - shimmerCenter) / sigma;
                // Gaussian falloff with sigma 18px: a letter centred on the highlight gets w 1,
                // one 18px away gets e^-1, about 0.37.
                float w = (float) Math.exp(-(d * d)); // 0..1

                // блик подтягивает цвет к белому максимум на 85%
                float w2 = class_3532.method_15363(w * 0.85f, 0f, 1f);

                // Each channel moves toward white by w2, e.g. red 0xA0 at w2 0.85 becomes
                // (int)(160 + 95 * 0.85) = 240.
                int r = (int) (br + (0xFF - br) * w2);
                int g = (int) (bg + (0xFF - bg) * w2);
                int b = (int) (bb + (0xFF - bb) * w2);

                int col = argb(a, r, g, b);

                ctx.method_27535(this.field_22793, class_2561.method_43470(ch), cx, y, col);
                cx += cw;
            }
        }

        /**
         * Draws the rows inside a rectangle inset 10px from the card, limiting drawing to it
         * between method_44379 and method_44380. It also re-clamps scroll, since removing rows can
         * shrink the content below the current offset.
         */
        private void drawList(class_332 ctx, int x, int y, int w, int h, int mouseX, int mouseY) {
            int innerX = x + 10;
            int innerY = y + 10;
            int innerW = w - 20;
            int innerH = h - 20;

            ctx.method_44379(innerX, innerY, innerX + innerW, innerY + innerH);

            if (rows.isEmpty()) {
                class_2561 t = class_2561.method_43471("allyglow.empty");
                int tw = this.field_22793.method_27525(t);
                ctx.method_27535(this.field_22793, t, x + (w - tw) / 2, y + h / 2 - 4, 0x86A9D9);
                // The clip region is closed before the early return so the calls stay paired.
                ctx.method_44380();
                return;
            }

            int contentH = rows.size() * 26;
            int maxScroll = Math.max(0, contentH - innerH);
            scroll = class_3532.method_15340(scroll, 0, maxScroll);

            for (int i = 0; i < rows.size(); i++) {
                // Each row is 22px tall on a 26px stride, leaving a 4px gap.
                int rowY = innerY + (i * 26) - scroll;

                int rowBg = argb(0xFF, 12, 14, 22);

                boolean hovered = mouseX >= innerX && mouseX <= innerX + innerW && mouseY >= rowY && mouseY <= rowY + 22;
                if (hovered) rowBg = argb(0xFF, 18, 22, 34);

                ctx.method_25294(innerX, rowY, innerX + innerW, rowY + 22, rowBg);

                ctx.method_25294(innerX, rowY, innerX + 2, rowY + 22, DEFAULT_ARMOR_TINT);

                String name = rows.get(i).name;
                ctx.method_27535(this.field_22793, class_2561.method_43470(name), innerX + 10, rowY + 7, 0xEAF2FF);

                // delete "X" button
                int delW = 22;
                int delH = 18;
                // Same delete box the click handler tests against, so the drawn button and its hit
                // area match.
                int delX = innerX + innerW - delW - 6;
                int delY = rowY + 2;

                boolean delHover = mouseX >= delX && mouseX <= delX + delW && mouseY >= delY && mouseY <= delY + delH;
                float t = delHover ? 1.0f : 0.0f;

                int baseA = 0xBE;
                int top = argb(baseA, (int)(0x12 + 0x1A*t), (int)(0x06 + 0x0A*t), (int)(0x0A + 0x0C*t));
                int bot = argb(baseA, (int)(0x0A + 0x12*t), (int)(0x04 + 0x06*t), (int)(0x06 + 0x0A*t));

                int glowA = delHover ? 0x6E : 0x2D;
                int red = argb(0x8C + (int)(0x3C * t), 0xFF, 0x5C, 0x5C);

                ctx.method_49601(delX - 1, delY - 1, delW + 2, delH + 2, argb((int)(glowA * 0.45f), 0xFF, 0x5C, 0x5C));
                ctx.method_25296(delX, delY, delX + delW, delY + delH, top, bot);
                ctx.method_49601(delX, delY, delW, delH, red);

                ctx.method_27534(this.field_22793, class_2561.method_43470("✕"), delX + delW / 2, delY + 5, 0xFFE8E8);
            }

            ctx.method_44380();

            // The scrollbar appears only when rows overflow, and it is drawn after the clip region
            // is closed so it can sit in the card's right margin.
            if (maxScroll > 0) {
                float frac = (float) scroll / (float) maxScroll;
                // Thumb height is proportional but at least 22px: innerH 210 with contentH 260
                // gives (int)(210 * 210 / 260) = 169.
                int barH = Math.max(22, (int) (innerH * ((float) innerH / (float) contentH)));
                // With maxScroll 50 and scroll 25, frac is 0.5 and the thumb top sits (210 - 169)
                // * 0.5 = 20px below innerY.
                int barY = innerY + (int) ((innerH - barH) * frac);
                int barX = x + w - 6;

                ctx.method_25294(barX, innerY, barX + 2, innerY + innerH, argb(0x5A, 40, 60, 110));
                ctx.method_25294(barX, barY, barX + 2, barY + barH, DEFAULT_ARMOR_TINT);
            }
        }

        private void drawPanel(class_332 ctx, int x, int y, int w, int h, int alpha) {
            for (int i = 0; i < 10; i++) {
                // Ten one-pixel shadow rings fade outward: at panel alpha 220 the innermost gets
                // 22 and the outermost (int)2.2 = 2.
                int a = (int) (alpha * 0.10f * (1.0f - i / 10.0f));
                ctx.method_25294(x - i, y - i, x + w + i, y - i + 1, argb(a, 0, 0, 0));
                ctx.method_25294(x - i, y + h + i - 1, x + w + i, y + h + i, argb(a, 0, 0, 0));
                ctx.method_25294(x - i, y - i, x - i + 1, y + h + i, argb(a, 0, 0, 0));
                ctx.method_25294(x + w + i - 1, y - i, x + w + i, y + h + i, argb(a, 0, 0, 0));
            }

            // The fill is always opaque; only the shadow follows the open animation.
            ctx.method_25296(x, y, x + w, y + h, argb(0xFF, 10, 12, 20), argb(0xFF, 6, 7, 12));

            int border = DEFAULT_ARMOR_TINT;
            ctx.method_25294(x, y, x + w, y + 1, border);
            ctx.method_25294(x, y + h - 1, x + w, y + h, border);
            ctx.method_25294(x, y, x + 1, y + h, border);
            ctx.method_25294(x + w - 1, y, x + w, y + h, border);
        }

        /**
         * Card backdrop: an opaque vertical gradient with a thin line along its top and bottom
         * edges.
         */
        private void drawCard(class_332 ctx, int x, int y, int w, int h, int alpha) {
            ctx.method_25296(x, y, x + w, y + h, argb(0xFF, 14, 18, 30), argb(0xFF, 10, 12, 20));
            ctx.method_25294(x, y, x + w, y + 1, argb(0xDC, 35, 60, 110));
            ctx.method_25294(x, y + h - 1, x + w, y + h, argb(0xDC, 35, 60, 110));
        }

        /**
         * Each channel is clamped before packing, so out-of-range inputs saturate rather than
         * spill into neighbouring bytes: argb(300, -5, 0x7C, 0xFF) gives 0xFF007CFF.
         */
        private static int argb(int a, int r, int g, int b) {
            a = class_3532.method_15340(a, 0, 255);
            r = class_3532.method_15340(r, 0, 255);
            g = class_3532.method_15340(g, 0, 255);
            b = class_3532.method_15340(b, 0, 255);
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        public boolean shouldBlur() {
            return false;
        }

        /**
         * Button with a dark gradient, a blue outline and a glow that strengthens as hoverT rises
         * toward 1 while hovered.
         */
        private static final class NeonButton extends class_4264 {
            private final Runnable onPress;
            private float hoverT = 0f;

            NeonButton(int x, int y, int w, int h, class_2561 message, Runnable onPress) {
                super(x, y, w, h, message);
                this.onPress = onPress;
            }

            @Override
            public void method_25306() {
                // The callback runs only while field_22763 is set and a callback was given.
                if (this.field_22763 && onPress != null) onPress.run();
            }

            @Override
            protected void method_47399(class_6382 builder) {
                builder.method_37034(class_6381.field_33788, this.method_25369());
            }

            @Override
            protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
                boolean hov = this.method_49606();
                // hoverT moves by delta * 10 each frame toward 1 while hovered and toward 0
                // otherwise, clamped to 0..1.
                hoverT = class_3532.method_15363(hoverT + (hov ? delta * 10f : -delta * 10f), 0f, 1f);

                int x = this.method_46426();
                int y = this.method_46427();
                int w = this.method_25368();
                int h = this.method_25364();

                float t = hoverT;
                // Without field_22763 the button uses lower alpha, a faint glow and a grey border.
                int a = this.field_22763 ? 0xD2 : 0x78;
                int top = argb(a, (int)(0x0A + 0x0A*t), (int)(0x10 + 0x12*t), (int)(0x1C + 0x1A*t));
                int bot = argb(a, (int)(0x06 + 0x08*t), (int)(0x0A + 0x0E*t), (int)(0x12 + 0x16*t));

                int glowA = this.field_22763 ? (int)(0x3C + 0x5A*t) : 0x14;
                int glow = argb(glowA, 0x2D, 0x7C, 0xFF);

                ctx.method_49601(x - 1, y - 1, w + 2, h + 2, glow);
                ctx.method_49601(x - 2, y - 2, w + 4, h + 4, argb((int)(glowA * 0.45f), 0x2D, 0x7C, 0xFF));

                ctx.method_25296(x, y, x + w, y + h, top, bot);

                ctx.method_25296(x + 1, y + 1, x + w - 1, y + 5, argb((int)(0xA0 * t), 0x2D, 0x7C, 0xFF), 0x00000000);

                int border = this.field_22763 ? argb(0x8C + (int)(0x46*t), 0x2D, 0x7C, 0xFF)
                        : argb(0x3C, 0x78, 0x8C, 0xB4);
                ctx.method_49601(x, y, w, h, border);

                int color = this.field_22763 ? 0xEAF2FF : 0x88A0C6;

                // Vertically centres 8px-tall text in the button, nudged up one pixel.
                int ty = y + (h - 8) / 2 - 1;

                ctx.method_27534(class_310.method_1551().field_1772, this.method_25369(), x + w / 2, ty, color);
            }
        }

        /**
         * Immutable list entry; requireNonNull turns a null name into an immediate failure.
         */
        static final class Row {
            final String name;

            Row(String name) {
                this.name = Objects.requireNonNull(name);
            }
        }
    }
}
