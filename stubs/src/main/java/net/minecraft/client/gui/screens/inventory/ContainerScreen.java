// Stand-in for Minecraft's ContainerScreen: a chest panel, 114 px plus 18 a row.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
    public ContainerScreen(ChestMenu menu) {
        super(menu, 114 + menu.m_39265_() * 18);
    }
}
