// Stand-in for Minecraft's LocalPlayer: keeps the last message shown to it.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public Component lastMessage;

    // displayClientMessage
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
    }
}
