// Stand-in for Minecraft's ImageButton: a Button drawn from a sprite, which it shows as its message.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ImageButton extends Button {
    public ImageButton(int x, int y, int width, int height, Identifier sprite, OnPress onPress) {
        super(x, y, width, height, Component.m_237113_(sprite.toString()), onPress);
    }
}
