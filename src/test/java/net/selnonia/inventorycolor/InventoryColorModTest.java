/*
 * Drives the mod through the stub client and checks what it leaves behind: the draw calls recorded
 * by the stub GuiGraphics, ColorState's static fields and the properties file. The mod is built
 * once from a file holding red=0.25 and enableHopper=true. Before every test the file is deleted,
 * ColorState is reloaded to its defaults, any screen is closed and a new player is set. Tests then
 * press V or O, click widgets by label and re-render the open screen.
 */
package net.selnonia.inventorycolor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The Background and Key buses are static, so the mod is constructed once for the whole JVM. */
class InventoryColorModTest {
    static final Minecraft MC = Minecraft.m_91087_();
    static final Path FILE = Paths.get("inventory_color.properties");
    /**
     * Copied right after construction, since defaults reloads ColorState before every test and
     * would overwrite what the constructor read.
     */
    static float loadedRed;
    static boolean loadedHopper;

    @BeforeAll
    static void loadMod() throws IOException {
        Files.writeString(FILE, "red=0.25\nenableHopper=true\n");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new InventoryColorMod(context);
        loadedRed = ColorState.red;
        loadedHopper = ColorState.enableHopper;
        RegisterKeyMappingsEvent.getBus(context.getModBusGroup()).post(new RegisterKeyMappingsEvent(MC.keyMappings));
    }

    @BeforeEach
    void defaults() throws IOException {
        Files.deleteIfExists(FILE);
        ColorState.load();
        // No screen may stay open from an earlier test: keyPress clicks the V and O mappings only
        // when the screen is null.
        MC.m_91152_(null);
        MC.f_91074_ = new LocalPlayer();
    }

    static List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    static List<String> open(Screen screen) {
        // Opening inits the screen at 480 by 270, so a 176-wide panel has its left edge at (480 -
        // 176) / 2 = 152.
        MC.m_91152_(screen);
        return render();
    }

    static long count(List<String> lines, String start) {
        return lines.stream().filter(l -> l.startsWith(start)).count();
    }

    /**
     * Reads the file fresh on each call, so a key only shows up after something saved it; with no
     * file the reader throws.
     */
    static String saved(String key) throws IOException {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            props.load(reader);
        }
        return props.getProperty(key);
    }

    static void assertDefaultSliders(List<String> lines) {
        for (String slider : List.of("Red: 255", "Green: 0", "Blue: 255", "Alpha: 0.50")) {
            assertEquals(1, count(lines, "ColorSlider \"" + slider + "\""), slider);
        }
    }

    /** Clicks the widget whose label starts with the text, at that fraction of its track. */
    static void click(String label, double across) {
        for (Renderable renderable : MC.screen.f_169369_) {
            if (renderable instanceof AbstractWidget w && w.message.getString().startsWith(label)) {
                // x + 4 + across × (width - 8) is the point a stub slider reads back as value
                // across; for buttons and checkboxes it only has to land inside, and y + 1 sits
                // one pixel under the top edge.
                MC.screen.mouseClicked(w.x + 4 + across * (w.width - 8), w.y + 1);
                return;
            }
        }
        fail("no widget " + label);
    }

    @Test
    void loadingReadsSavedSettingsAndRegistersBothKeys() {
        assertEquals(0.25f, loadedRed);
        assertTrue(loadedHopper);
        assertEquals(List.of("key.inventorycolor.open " + InputConstants.KEY_V + " inventorycolor:key.category.inventorycolor",
                        "key.inventorycolor.toggle " + InputConstants.KEY_O + " inventorycolor:key.category.inventorycolor"),
                MC.keyMappings.stream().map(m -> m.name + " " + m.key + " " + m.category.id()).toList());
    }

    @Test
    void eachScreenIsTintedWithItsOwnTextureOnlyWhenItsFlagAndEnabledAreOn() throws Exception {
        // Red 0.5 and green 0.25 give 127.5 and 63.75 of 255; the expected FF7F3F00 needs each cut
        // down to 127 (7F) and 63 (3F), with alpha 1 as FF in front and blue 0 as 00 at the end.
        ColorState.red = 0.5f;
        ColorState.green = 0.25f;
        ColorState.blue = 0f;
        ColorState.alpha = 1f;
        Object[][] cases = {
                {"enableInventory", "inventory.png", new InventoryScreen()},
                {"enableCrafting", "crafting_table.png", new CraftingScreen()},
                {"enableChest", "generic_54.png", new ContainerScreen(new ChestMenu(3))},
                {"enableShulker", "shulker_box.png", new ShulkerBoxScreen()},
                {"enableFurnace", "furnace.png", new FurnaceScreen()},
                {"enableDispenser", "dispenser.png", new DispenserScreen()},
                {"enableHopper", "hopper.png", new HopperScreen()}};
        for (Object[] c : cases) {
            // Flags are looked up by name so one loop covers all seven screens; each pass ends
            // with its flag off, so a later case is never helped by an earlier flag, including
            // enableInventory, which starts on.
            Field flag = ColorState.class.getField((String) c[0]);
            AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) c[2];
            flag.setBoolean(null, true);
            List<String> lines = open(screen);
            String texture = "blit inventorycolor:textures/gui/" + c[1] + " at ";
            assertEquals(count(lines, "blit"), count(lines, texture), c[1] + " only");
            assertTrue(lines.stream().anyMatch(l -> l.startsWith(texture + screen.getGuiLeft() + "," + screen.getGuiTop() + " uv 0,0 ")
                    && l.endsWith(" color FF7F3F00")), c[1] + " at the corner: " + lines);

            // render redraws the screen already open, so only the flags change between these three
            // checks.
            ColorState.enabled = false;
            assertEquals(0, count(render(), "blit"), c[1] + " with enabled off");
            ColorState.enabled = true;
            flag.setBoolean(null, false);
            assertEquals(0, count(render(), "blit"), c[1] + " with its flag off");
        }
    }

    @Test
    void settingsKeyOpensTheScreenWithTheCurrentColour() {
        MC.keyPress(InputConstants.KEY_V);
        assertInstanceOf(ColorScreen.class, MC.screen);
        assertDefaultSliders(render());
    }

    @Test
    void applyWritesTheEditsSavesAndCloses() throws IOException {
        MC.keyPress(InputConstants.KEY_V);
        // Half way along the Red track is value 0.5, stored as 127 / 255: 0.5 × 255 = 127.5 kept
        // as a whole step, as the assertions below show.
        click("Red", 0.5);
        click("Alpha", 0);
        click("Chests", 0);
        click("Inventory", 0);
        // init clears and rebuilds every widget, so the edits made above have to be kept outside
        // the widgets to reach Apply.
        MC.screen.init(MC, 640, 360); // as a window resize does, before Apply
        click("Apply", 0);
        assertNull(MC.screen);
        assertEquals(127 / 255f, ColorState.red);
        assertEquals(0f, ColorState.alpha);
        assertTrue(ColorState.enableChest);
        assertFalse(ColorState.enableInventory);
        assertEquals(String.valueOf(127 / 255f), saved("red"));
        assertEquals("true", saved("enableChest"));
        assertEquals("false", saved("enableInventory"));
    }

    @Test
    void cancelLeavesStateAndFileAsTheyWere() throws IOException {
        ColorState.save();
        String before = Files.readString(FILE);
        MC.keyPress(InputConstants.KEY_V);
        click("Red", 0.5);
        click("Chests", 0);
        click("Cancel", 0);
        assertNull(MC.screen);
        assertEquals(1f, ColorState.red);
        assertFalse(ColorState.enableChest);
        assertEquals(before, Files.readString(FILE));
    }

    @Test
    void resetRestoresTheSlidersAndTurnsOnEveryPanelWithoutSaving() throws Exception {
        // Set directly, not through the sliders: Reset must change only the sliders and
        // checkboxes, so red stays 0 and no file appears.
        ColorState.red = 0f;
        ColorState.alpha = 0.2f;
        MC.keyPress(InputConstants.KEY_V);
        click("Reset", 0);
        assertDefaultSliders(render());
        for (Field field : ColorState.class.getFields()) {
            if (field.getName().startsWith("enable")) {
                assertTrue(field.getBoolean(null), field.getName());
            }
        }
        assertEquals(0f, ColorState.red);
        assertFalse(Files.exists(FILE));
    }

    @Test
    void enableDisableAllFlipsRelabelsAndSavesAtOnce() throws IOException {
        MC.keyPress(InputConstants.KEY_V);
        // The label reads Disable All because enabled starts true; unlike the sliders this takes
        // effect and saves without Apply, and the screen stays open with the label flipped.
        click("Disable All", 0);
        assertFalse(ColorState.enabled);
        assertEquals("false", saved("enabled"));
        assertEquals(1, count(render(), "Button \"Enable All\""));
        assertInstanceOf(ColorScreen.class, MC.screen);
    }

    @Test
    void previewFillsTheSlidersColourOverTheCheckerboard() {
        MC.keyPress(InputConstants.KEY_V);
        // With blue left at its default 255, the sliders give red 7F, green 3F, blue FF and alpha
        // 7F, hence 7F7F3FFF in ARGB as the very last fill; the checkerboard's FFCCCCCC squares
        // come before it.
        click("Red", 0.5);
        click("Green", 0.25);
        click("Alpha", 0.5);
        List<String> lines = render();
        int last = lines.size() - 1;
        assertTrue(lines.get(last).matches("fill \\S+ to \\S+ color 7F7F3FFF"), lines.get(last));
        assertTrue(lines.subList(0, last).stream().anyMatch(l -> l.startsWith("fill") && l.endsWith("FFCCCCCC")));
    }

    @Test
    void toggleKeyFlipsSavesAndReportsEvenWithoutAPlayer() throws IOException {
        MC.keyPress(InputConstants.KEY_O);
        assertFalse(ColorState.enabled);
        assertEquals("false", saved("enabled"));
        assertEquals("Inventory Color: §cDisabled", MC.f_91074_.lastMessage.getString());
        MC.keyPress(InputConstants.KEY_O);
        assertEquals("Inventory Color: §aEnabled", MC.f_91074_.lastMessage.getString());

        // With no player there is no message to check, but the third press must still flip enabled
        // off and save it.
        MC.f_91074_ = null;
        MC.keyPress(InputConstants.KEY_O);
        assertFalse(ColorState.enabled);
        assertEquals("false", saved("enabled"));
    }

    @Test
    void chestPanelsTakeThePlayerStripFromUnderTheRows() {
        ColorState.enableChest = true;
        for (int rows : new int[] {3, 6}) {
            ContainerScreen screen = new ContainerScreen(new ChestMenu(rows));
            List<String> lines = open(screen);
            // For 3 rows top is 3 × 18 + 17 = 71, so the chest part is 176x71 at uv 0,0 and the
            // player strip from v 126 goes at y + 71; for 6 rows top is 125.
            int x = screen.getGuiLeft(), y = screen.getGuiTop(), top = rows * 18 + 17;
            String chest = "blit inventorycolor:textures/gui/generic_54.png at ";
            assertEquals(1, count(lines, chest + x + "," + y + " uv 0,0 size 176x" + top), lines.toString());
            assertEquals(1, count(lines, chest + x + "," + (y + top) + " uv 0,126 size 176x96"), lines.toString());
        }
    }

    @Test
    void inventoryLeavesThePlayerUntintedAndRedrawsOnlyImageButtons() {
        // An extra plain Button is added so the test can show that only image buttons are drawn
        // again over the tint.
        InventoryScreen screen = new InventoryScreen() {
            @Override
            protected void m_7856_() {
                super.m_7856_();
                m_142416_(Button.m_253074_(Component.m_237113_("Other"), b -> { }).m_252987_(0, 0, 10, 10).m_253136_());
            }
        };
        List<String> lines = open(screen);
        boolean[][] tinted = new boolean[176][166];
        Pattern blit = Pattern.compile("blit \\S+ at (\\d+),(\\d+) uv \\S+ size (\\d+)x(\\d+) .*");
        for (String line : lines) {
            Matcher m = blit.matcher(line);
            if (m.matches()) {
                int x0 = Integer.parseInt(m.group(1)) - screen.getGuiLeft(), y0 = Integer.parseInt(m.group(2)) - screen.getGuiTop();
                for (int dx = 0; dx < Integer.parseInt(m.group(3)); dx++) {
                    for (int dy = 0; dy < Integer.parseInt(m.group(4)); dy++) {
                        tinted[x0 + dx][y0 + dy] = true;
                    }
                }
            }
        }
        for (int x = 0; x < 176; x++) {
            for (int y = 0; y < 166; y++) {
                // Every panel pixel must be tinted except the player's box, x 25 to 72 and y 8 to
                // 74.
                assertEquals(x < 25 || x >= 73 || y < 8 || y >= 75, tinted[x][y], x + "," + y);
            }
        }
        // The recipe-book button is drawn twice, once in the widget pass and again as the last
        // line after the tint; the plain Button only once.
        assertEquals(2, count(lines, "ImageButton"));
        assertTrue(lines.get(lines.size() - 1).startsWith("ImageButton"));
        assertEquals(1, count(lines, "Button \"Other\""));

        ColorState.enableInventory = false;
        assertEquals(1, count(render(), "ImageButton"));
    }

    @Test
    void loadFallsBackKeyByKeyResetsAllOnABadFloatAndReadsGarbledFlagsAsOff() throws IOException {
        ColorState.red = 0f;
        ColorState.enableChest = true;
        // No file exists here, so load puts back the defaults over the values set just above.
        ColorState.load();
        assertEquals(1f, ColorState.red);
        assertFalse(ColorState.enableChest);

        // Missing keys keep their defaults one by one, and yes is not read as true.
        Files.writeString(FILE, "green=0.5\nenableChest=true\nenableInventory=yes\n");
        ColorState.load();
        assertEquals(1f, ColorState.red);
        assertEquals(0.5f, ColorState.green);
        assertTrue(ColorState.enabled);
        assertTrue(ColorState.enableChest);
        assertFalse(ColorState.enableInventory);

        // One unreadable float throws the whole file away: red 0.2 and enableChest are dropped
        // too, and every field is back at its default.
        Files.writeString(FILE, "red=0.2\ngreen=oops\nenableChest=true\n");
        ColorState.load();
        assertEquals(1f, ColorState.red);
        assertEquals(0f, ColorState.green);
        assertFalse(ColorState.enableChest);
    }
}
