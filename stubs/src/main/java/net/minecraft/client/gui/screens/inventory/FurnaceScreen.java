// Stand-in for Minecraft's FurnaceScreen: a panel 166 px high.
package net.minecraft.client.gui.screens.inventory;

public class FurnaceScreen extends AbstractContainerScreen<Void> {
    public FurnaceScreen() {
        super(null, 166);
    }
}
