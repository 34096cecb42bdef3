/*
 * Tints vanilla container screens with the shared ColorState color while their backgrounds render.
 * onRenderBackground picks one screen type and draws that type's own texture over the background,
 * in one or more pieces, through blitColored. It then draws the screen's ImageButton widgets again
 * above the tint. Each draw reads ColorState when it runs, so changes from the settings screen or
 * the toggle key show on the next frame.
 */
package net.selnonia.inventorycolor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.DispenserScreen;
import net.minecraft.client.gui.screens.inventory.FurnaceScreen;
import net.minecraft.client.gui.screens.inventory.HopperScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class ColorEvents {

    /**
     * All textures live in the inventorycolor namespace, and each tinted screen type uses only its
     * own file.
     */
    private static final Identifier INVENTORY_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/inventory.png");
    private static final Identifier CRAFTING_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/crafting_table.png");
    private static final Identifier CHEST_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/generic_54.png");
    private static final Identifier SHULKER_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/shulker_box.png");
    private static final Identifier FURNACE_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/furnace.png");
    private static final Identifier DISPENSER_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/dispenser.png");
    private static final Identifier HOPPER_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/hopper.png");
    private static final Identifier RECIPE_BUTTON_TEXTURE = Identifier.m_445280_("inventorycolor", "textures/gui/sprites/recipe_book/button.png");

    /**
     * Packs four 0 to 1 channels into one 0xAARRGGBB int by scaling each to 0 to 255 and
     * truncating, and the & 0xFF keeps every channel in its own byte. Example: the default fuchsia
     * at alpha 0.5 gives a = (int)127.5 = 127, r = 255, g = 0, b = 255, so 0x7FFF00FF.
     */
    private static int colorToARGB(float r, float g, float b, float a) {
        int ai = ((int) (a * 255)) & 0xFF;
        int ri = ((int) (r * 255)) & 0xFF;
        int gi = ((int) (g * 255)) & 0xFF;
        int bi = ((int) (b * 255)) & 0xFF;
        return (ai << 24) | (ri << 16) | (gi << 8) | bi;
    }

    /**
     * Reads ColorState on every call, so each piece uses the color current at that moment. The
     * packed value goes to m_403448_ together with the texture and the caller's coordinates.
     */
    private static void blitColored(GuiGraphics graphics, Identifier texture, int x, int y, int u, int v, int w, int h) {
        int color = colorToARGB(ColorState.red, ColorState.green, ColorState.blue, ColorState.alpha);
        graphics.m_403448_(RenderPipelines.f_379833_, texture, x, y, u, v, w, h, 256, 256, color);
    }

    @SubscribeEvent
    public static void onRenderBackground(ContainerScreenEvent.Render.Background event) {
        // With the master switch off, nothing is drawn and the button redraw below is skipped as
        // well.
        if (!ColorState.enabled) return;

        AbstractContainerScreen<?> screen = event.getContainerScreen();
        int x = screen.getGuiLeft();
        int y = screen.getGuiTop();
        int width = 176;

        boolean didRender = false;

        // Each branch also needs its own flag. If a screen matches but its flag is off, the later
        // branches are tried, and didRender can stay false.
        if (screen instanceof ContainerScreen && ColorState.enableChest) {
            int rows = ((ContainerScreen) screen).m_6262_().m_39265_();
            // The top part is the rows plus a 17-pixel header: 3 rows give 3 * 18 + 17 = 71, and 6
            // rows give 125. The bottom 96 pixels always come from v = 126 and are placed right
            // under the top part.
            int topSectionHeight = rows * 18 + 17;
            blitColored(event.getGuiGraphics(), CHEST_TEXTURE, x, y, 0, 0, width, topSectionHeight);
            blitColored(event.getGuiGraphics(), CHEST_TEXTURE, x, y + topSectionHeight, 0, 126, width, 96);
            didRender = true;

        } else if (screen instanceof ShulkerBoxScreen && ColorState.enableShulker) {
            blitColored(event.getGuiGraphics(), SHULKER_TEXTURE, x, y, 0, 0, width, 166);
            didRender = true;

        } else if(screen instanceof InventoryScreen && ColorState.enableInventory) {
            // Five pieces cover the 176 by 166 area except the block from x 25 to 73 and y 8 to
            // 75, which stays undrawn. They are the right part, a strip above and a strip below
            // that block, the lower half from y 83, and the left 25 columns.
            blitColored(event.getGuiGraphics(), INVENTORY_TEXTURE, x + 73, y, 73, 0, 103, 83);
            blitColored(event.getGuiGraphics(), INVENTORY_TEXTURE, x + 25, y, 25, 0, 48, 8);
            blitColored(event.getGuiGraphics(), INVENTORY_TEXTURE, x + 25, y + 75, 25, 75, 48, 8);
            blitColored(event.getGuiGraphics(), INVENTORY_TEXTURE, x, y + 83, 0, 83, width, 83);
            blitColored(event.getGuiGraphics(), INVENTORY_TEXTURE, x, y, 0, 0, 25, 83);
            didRender = true;

        } else if (screen instanceof CraftingScreen && ColorState.enableCrafting) {
            blitColored(event.getGuiGraphics(), CRAFTING_TEXTURE, x, y, 0, 0, width, 166);
            didRender = true;

        } else if (screen instanceof FurnaceScreen && ColorState.enableFurnace) {
            blitColored(event.getGuiGraphics(), FURNACE_TEXTURE, x, y, 0, 0, width, 166);
            didRender = true;

        } else if (screen instanceof DispenserScreen && ColorState.enableDispenser) {
            blitColored(event.getGuiGraphics(), DISPENSER_TEXTURE, x, y, 0, 0, width, 166);
            didRender = true;

        } else if (screen instanceof HopperScreen && ColorState.enableHopper) {
            blitColored(event.getGuiGraphics(), HOPPER_TEXTURE, x, y, 0, 0, width, 133);
            didRender = true;
        }

        // Manual image button render on top of the colored background
        if (didRender) {
            // Only ImageButton entries of f_169369_ are drawn again, using the current mouse
            // position and 0 as the last argument. Other entries are skipped.
            for (Renderable renderable : screen.f_169369_) {
                if (renderable instanceof ImageButton) {
                    renderable.m_88315_(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), 0);
                }
            }
        }
    }
}
