// Stand-in for Minecraft's DispenserScreen: a panel 166 px high.
package net.minecraft.client.gui.screens.inventory;

public class DispenserScreen extends AbstractContainerScreen<Void> {
    public DispenserScreen() {
        super(null, 166);
    }
}
