// Stand-in for the Minecraft client: one screen at a time, a player, and key presses for the host to make.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public Screen screen;
    // player
    public LocalPlayer f_91074_;

    // getInstance
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // setScreen: null closes, else the screen gets the window's GUI size
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 480, 270);
        }
    }

    // In-game mappings are clicked only while no screen is open.
    public void keyPress(int key) {
        if (screen == null) {
            for (KeyMapping mapping : keyMappings) {
                if (mapping.key == key) {
                    mapping.click();
                }
            }
        }
        InputEvent.Key.BUS.post(new InputEvent.Key());
    }
}
