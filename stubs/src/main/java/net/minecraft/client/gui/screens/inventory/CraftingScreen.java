// Stand-in for Minecraft's CraftingScreen: a panel 166 px high.
package net.minecraft.client.gui.screens.inventory;

public class CraftingScreen extends AbstractContainerScreen<Void> {
    public CraftingScreen() {
        super(null, 166);
    }
}
