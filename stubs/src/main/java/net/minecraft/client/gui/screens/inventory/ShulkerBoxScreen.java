// Stand-in for Minecraft's ShulkerBoxScreen: a panel 166 px high.
package net.minecraft.client.gui.screens.inventory;

public class ShulkerBoxScreen extends AbstractContainerScreen<Void> {
    public ShulkerBoxScreen() {
        super(null, 166);
    }
}
