// Stand-in for Minecraft's Screen: holds widgets, renders them and hands clicks to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {
    // title, width, height, font
    protected final Component f_96539_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    // renderables: private in the game, opened by the mod's access transformer
    public final List<Renderable> f_169369_ = new ArrayList<>();
    private final List<AbstractWidget> children = new ArrayList<>();
    private Minecraft minecraft;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // Called by the client when the screen is opened.
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = new Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // addRenderableWidget
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        f_169369_.add(widget);
        children.add(widget);
        return widget;
    }

    // clearWidgets
    protected void m_169413_() {
        f_169369_.clear();
        children.clear();
    }

    // onClose
    public void m_7379_() {
        minecraft.m_91152_(null);
    }

    // render
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : f_169369_) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    // isPauseScreen
    public boolean m_7043_() {
        return true;
    }

    // Hands the click to the widget under it.
    public void mouseClicked(double mouseX, double mouseY) {
        for (AbstractWidget widget : children) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                widget.onClick(mouseX, mouseY);
                return;
            }
        }
    }
}
