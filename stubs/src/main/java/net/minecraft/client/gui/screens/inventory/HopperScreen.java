// Stand-in for Minecraft's HopperScreen: a panel 133 px high.
package net.minecraft.client.gui.screens.inventory;

public class HopperScreen extends AbstractContainerScreen<Void> {
    public HopperScreen() {
        super(null, 133);
    }
}
