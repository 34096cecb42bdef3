// Stand-in for Minecraft's GuiGraphics: nothing is rendered, each draw call is written down as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    // blit
    public void m_403448_(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                          int textureWidth, int textureHeight, int argb) {
        // Pipeline and texture size go unrecorded; the game uses them to draw and to scale the uv.
        drawn.add(String.format("blit %s at %d,%d uv %.0f,%.0f size %dx%d color %08X", texture, x, y, u, v, width, height, argb));
    }

    // fill
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d,%d to %d,%d color %08X", x1, y1, x2, y2, argb));
    }

    // drawCenteredString
    public void m_280653_(Font font, Component text, int x, int y, int rgb) {
        drawn.add(String.format("text \"%s\" centred at %d,%d color %06X", text.getString(), x, y, rgb));
    }
}
