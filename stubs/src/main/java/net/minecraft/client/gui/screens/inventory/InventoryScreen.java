// Stand-in for Minecraft's InventoryScreen: a panel 166 px high with its recipe-book button.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.resources.Identifier;

public class InventoryScreen extends AbstractContainerScreen<Void> {
    public InventoryScreen() {
        super(null, 166);
    }

    @Override
    protected void m_7856_() {
        m_142416_(new ImageButton(getGuiLeft() + 104, f_96544_ / 2 - 22, 20, 18,
                Identifier.m_445280_("minecraft", "recipe_book/button"), button -> { }));
    }
}
