// Stand-in for Minecraft's AbstractContainerScreen with Forge's additions: a 176-wide panel centred in the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ContainerScreenEvent;

public abstract class AbstractContainerScreen<T> extends Screen {
    private final T menu;
    private final int imageHeight;

    protected AbstractContainerScreen(T menu, int imageHeight) {
        super(Component.m_237119_());
        this.menu = menu;
        this.imageHeight = imageHeight;
    }

    public int getGuiLeft() {
        // Width is fixed at 176 and the edges are worked out per call; the game keeps leftPos and
        // topPos, set in init.
        return (f_96543_ - 176) / 2;
    }

    public int getGuiTop() {
        return (f_96544_ - imageHeight) / 2;
    }

    // getMenu
    public T m_6262_() {
        return menu;
    }

    // Forge posts the background event after the widgets are drawn.
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawn.add(String.format("panel %s at %d,%d size 176x%d", getClass().getSimpleName(), getGuiLeft(), getGuiTop(), imageHeight));
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        ContainerScreenEvent.Render.Background.BUS.post(new ContainerScreenEvent.Render.Background(this, graphics, mouseX, mouseY));
    }
}
