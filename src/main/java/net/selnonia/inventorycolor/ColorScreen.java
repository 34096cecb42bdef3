/*
 * Lets the player edit the tint color and the per-screen switches, with a live preview. Four
 * ColorSlider widgets and seven checkboxes hold the choices without touching ColorState while they
 * change. Apply copies every widget into ColorState and saves; Reset writes defaults and rebuilds
 * the widgets; Enable All flips and saves the master switch by itself. m_7856_ can run more than
 * once, and each run builds new widgets that take over the values of the ones they replace.
 */
package net.selnonia.inventorycolor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ColorScreen extends Screen {

    // --- VARIABILI ---
    private ColorSlider redSlider, greenSlider, blueSlider, alphaSlider;

    /**
     * Snapshot of ColorState taken when the screen is created, so 1.0 becomes 255 and 0.5 becomes
     * (int)127.5 = 127. These fields are read only when m_7856_ finds no earlier slider, and
     * resetToDefault rewrites them.
     */
    private int r = (int)(ColorState.red * 255);
    private int g = (int)(ColorState.green * 255);
    private int b = (int)(ColorState.blue * 255);
    private float a = ColorState.alpha;

    // Checkbox
    private Checkbox chkInventory, chkCrafting, chkChest, chkShulker, chkFurnace, chkDispenser, chkHopper;

    public ColorScreen() {
        super(Component.m_237113_("Color Picker"));
    }

    @Override
    protected void m_7856_() {
        int sliderWidth = 200;
        int centerX = this.f_96543_ / 2 - sliderWidth / 2;
        int centerY = this.f_96544_ / 2;

        // A rebuild, as on a window resize, keeps the values of the widgets it replaces.
        redSlider = new ColorSlider(centerX, centerY - 45, sliderWidth, 20, "Red", redSlider != null ? redSlider.getIntValue() : r, 0, 255);
        greenSlider = new ColorSlider(centerX, centerY - 15, sliderWidth, 20, "Green", greenSlider != null ? greenSlider.getIntValue() : g, 0, 255);
        blueSlider = new ColorSlider(centerX, centerY + 15, sliderWidth, 20, "Blue", blueSlider != null ? blueSlider.getIntValue() : b, 0, 255);
        // Alpha works in hundredths, so 0.5 becomes slider value 50 in a 0 to 100 range.
        alphaSlider = new ColorSlider(centerX, centerY + 45, sliderWidth, 20, "Alpha", alphaSlider != null ? alphaSlider.getIntValue() : (int)(a * 100), 0, 100);

        this.m_142416_(redSlider);
        this.m_142416_(greenSlider);
        this.m_142416_(blueSlider);
        this.m_142416_(alphaSlider);

        // --- CHECKBOX ---
        int listX = this.f_96543_ - 130;
        // The checkboxes form a column 130 pixels from the right edge, 24 pixels apart, running
        // from y 40 down to 40 + 6 * 24 = 184.
        int listY = 40;
        int spacing = 24;

        // Each checkbox starts from the state of the one it replaces, read with m_93840_. It falls
        // back to the ColorState flag only on the first build.
        chkInventory = Checkbox.m_306644_(Component.m_237113_("Inventory"), this.f_96547_).m_307310_(listX, listY)
                .m_307950_(chkInventory != null ? chkInventory.m_93840_() : ColorState.enableInventory).m_307240_();
        chkCrafting  = Checkbox.m_306644_(Component.m_237113_("Crafting"), this.f_96547_).m_307310_(listX, listY + spacing)
                .m_307950_(chkCrafting != null ? chkCrafting.m_93840_() : ColorState.enableCrafting).m_307240_();
        chkChest     = Checkbox.m_306644_(Component.m_237113_("Chests"), this.f_96547_).m_307310_(listX, listY + spacing * 2)
                .m_307950_(chkChest != null ? chkChest.m_93840_() : ColorState.enableChest).m_307240_();
        chkShulker   = Checkbox.m_306644_(Component.m_237113_("Shulker"), this.f_96547_).m_307310_(listX, listY + spacing * 3)
                .m_307950_(chkShulker != null ? chkShulker.m_93840_() : ColorState.enableShulker).m_307240_();
        chkFurnace   = Checkbox.m_306644_(Component.m_237113_("Furnace"), this.f_96547_).m_307310_(listX, listY + spacing * 4)
                .m_307950_(chkFurnace != null ? chkFurnace.m_93840_() : ColorState.enableFurnace).m_307240_();
        chkDispenser = Checkbox.m_306644_(Component.m_237113_("Dispenser"), this.f_96547_).m_307310_(listX, listY + spacing * 5)
                .m_307950_(chkDispenser != null ? chkDispenser.m_93840_() : ColorState.enableDispenser).m_307240_();
        chkHopper    = Checkbox.m_306644_(Component.m_237113_("Hopper"), this.f_96547_).m_307310_(listX, listY + spacing * 6)
                .m_307950_(chkHopper != null ? chkHopper.m_93840_() : ColorState.enableHopper).m_307240_();

        this.m_142416_(chkInventory);
        this.m_142416_(chkCrafting);
        this.m_142416_(chkChest);
        this.m_142416_(chkShulker);
        this.m_142416_(chkFurnace);
        this.m_142416_(chkDispenser);
        this.m_142416_(chkHopper);

        int buttonWidth = 75;
        int buttonSpacing = 8;
        // Centres four 75-wide buttons with 8-pixel gaps. The row is 4 * 75 + 3 * 8 = 324 wide, so
        // it starts 162 pixels left of the middle.
        int buttonsStartX = this.f_96543_ / 2 - (buttonWidth * 4 + buttonSpacing * 3) / 2;
        int buttonsY = centerY + 85;

        // Apply writes the widget values out before m_7379_ is called. Cancel calls m_7379_ alone,
        // so its slider and checkbox changes are dropped.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Apply"), button -> {
            applyChanges();
            this.m_7379_();
        }).m_252987_(buttonsStartX, buttonsY, buttonWidth, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Reset"), button -> resetToDefault())
                .m_252987_(buttonsStartX + buttonWidth + buttonSpacing, buttonsY, buttonWidth, 20).m_253136_());

        // Takes effect and is saved at once, whether or not Apply is pressed later, and the label
        // is set to match the new state.
        this.m_142416_(Button.m_253074_(Component.m_237113_(ColorState.enabled ? "Disable All" : "Enable All"), button -> {
            ColorState.enabled = !ColorState.enabled;
            button.m_93666_(Component.m_237113_(ColorState.enabled ? "Disable All" : "Enable All"));
            ColorState.save();
        }).m_252987_(buttonsStartX + (buttonWidth + buttonSpacing) * 2, buttonsY, buttonWidth, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> this.m_7379_())
                .m_252987_(buttonsStartX + (buttonWidth + buttonSpacing) * 3, buttonsY, buttonWidth, 20).m_253136_());
    }

    /**
     * Converts the slider values back to 0 to 1 floats, so 255 becomes 1.0 and alpha 50 becomes
     * 0.5. It then copies all seven checkboxes and saves them together.
     */
    private void applyChanges() {
        ColorState.red = redSlider.getIntValue() / 255.0f;
        ColorState.green = greenSlider.getIntValue() / 255.0f;
        ColorState.blue = blueSlider.getIntValue() / 255.0f;
        ColorState.alpha = alphaSlider.getIntValue() / 100.0f;

        ColorState.enableInventory = chkInventory.m_93840_();
        ColorState.enableCrafting = chkCrafting.m_93840_();
        ColorState.enableChest = chkChest.m_93840_();
        ColorState.enableShulker = chkShulker.m_93840_();
        ColorState.enableFurnace = chkFurnace.m_93840_();
        ColorState.enableDispenser = chkDispenser.m_93840_();
        ColorState.enableHopper = chkHopper.m_93840_();

        ColorState.save();
    }

    private void resetToDefault() {
        // Sets the fallback fields to fuchsia at half alpha and turns every per-screen flag on in
        // ColorState at once, without saving. The color reaches ColorState only if Apply is
        // pressed afterwards.
        r = 255; g = 0; b = 255; a = 0.5f;
        redSlider.m_93611_(255); greenSlider.m_93611_(0); blueSlider.m_93611_(255); alphaSlider.m_93611_(50);

        ColorState.enableInventory = true;
        ColorState.enableCrafting = true;
        ColorState.enableChest = true;
        ColorState.enableShulker = true;
        ColorState.enableFurnace = true;
        ColorState.enableDispenser = true;
        ColorState.enableHopper = true;

        // Widgets are cleared and rebuilt. The rebuild reads r, g, b, a and the ColorState flags,
        // so the fields must be set before this. The slider values set above are replaced by the
        // rebuild. The widgets are dropped first, so their values are not carried over.
        redSlider = greenSlider = blueSlider = alphaSlider = null;
        chkInventory = chkCrafting = chkChest = chkShulker = chkFurnace = chkDispenser = chkHopper = null;
        this.m_169413_();
        this.m_7856_(); // Ricarica i widget impostando i nuovi valori
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);

        // Preview color box
        int previewX = this.f_96543_ / 2 - 50;
        // The preview sits 110 pixels above the vertical middle. A white rectangle one pixel
        // larger on each side is drawn first, so the checkerboard and color cover all but its
        // edge.
        int previewY = this.f_96544_ / 2 - 110;
        graphics.m_280509_(previewX - 1, previewY - 1, previewX + 101, previewY + 31, 0xFFFFFFFF);
        drawCheckerboardPattern(graphics, previewX, previewY, 100, 30);

        int currentR = redSlider.getIntValue();
        int currentG = greenSlider.getIntValue();
        int currentB = blueSlider.getIntValue();
        // The preview reads the sliders directly, so it shows changes that have not been applied.
        // Alpha 50 gives (int)(0.5 * 255) = 127, and with every value in 0 to 255 each one lands
        // in its own byte.
        int currentA = (int)((alphaSlider.getIntValue() / 100.0f) * 255);
        int color = (currentA << 24) | (currentR << 16) | (currentG << 8) | currentB;

        graphics.m_280509_(previewX, previewY, previewX + 100, previewY + 30, color);
    }

    /**
     * Draws 8-pixel squares and uses Math.min to clip the last column and row. For 100 by 30 that
     * is 13 columns, the last one 4 wide, and 4 rows, the last one 6 tall.
     */
    private void drawCheckerboardPattern(GuiGraphics graphics, int x, int y, int width, int height) {
        int squareSize = 8;
        boolean isWhite = true;
        for (int i = 0; i < width; i += squareSize) {
            for (int j = 0; j < height; j += squareSize) {
                int color = isWhite ? 0xFFFFFFFF : 0xFFCCCCCC;
                graphics.m_280509_(x + i, y + j, Math.min(x + i + squareSize, x + width), Math.min(y + j + squareSize, y + height), color);
                isWhite = !isWhite;
            }
            // This extra flip per column makes the next column start on the other shade when a
            // column has an even count, as the preview's 4 do. With an odd count, neighbouring
            // columns would match.
            isWhite = !isWhite;
        }
    }

    @Override
    public boolean m_7043_() {
        return true;
    }

    private class ColorSlider extends AbstractSliderButton {
        private final String prefix;
        private final double min;
        private final double max;

        public ColorSlider(int x, int y, int width, int height, String prefix, double currentVal, double min, double max) {
            // The 0.0 passed up is replaced by m_93611_. That call must come after prefix, min and
            // max are set, because it divides by max - min and builds the label from prefix.
            super(x, y, width, height, Component.m_237119_(), 0.0); // Value temp
            this.prefix = prefix;
            this.min = min;
            this.max = max;
            this.m_93611_(currentVal); // Set value normalizzato
        }

        @Override
        protected void m_5695_() {
            int val = getIntValue();
            // Alpha shows its hundredths as a fraction with two decimals, so 50 reads "Alpha:
            // 0.50". The other sliders show the plain integer.
            if (prefix.equals("Alpha")) {
                this.m_93666_(Component.m_237113_(String.format("%s: %.2f", prefix, val / 100.0f)));
            } else {
                this.m_93666_(Component.m_237113_(prefix + ": " + val));
            }
        }

        @Override
        protected void m_5697_() { }

        // Permette di settare il valore dall'esterno
        public void m_93611_(double newValue) {
            // Normalizza il valore (es. 255 diventa 1.0) per la barra
            this.f_93577_ = Math.max(0.0, Math.min((newValue - min) / (max - min), 1.0));
            // Refreshes the label to match the new position, including the first set from the
            // constructor.
            this.m_5695_();
        }

        public int getIntValue() {
            // Truncates rather than rounds, so a position of 0.5 in 0 to 255 gives (int)127.5 =
            // 127.
            return (int)(min + (this.f_93577_ * (max - min)));
        }
    }
}
