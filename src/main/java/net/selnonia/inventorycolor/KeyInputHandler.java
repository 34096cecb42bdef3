/*
 * Defines two keys in their own category: V opens the settings screen and O flips the master
 * switch. It registers them through registerKeys and polls both in ForgeEvents.onKeyInput on each
 * key event.
 */
package net.selnonia.inventorycolor;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class KeyInputHandler {

    public static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.m_418782_(Identifier.m_445280_("inventorycolor", "key.category.inventorycolor"));

    public static final KeyMapping OPEN_SETTINGS_KEY = new KeyMapping(
            "key.inventorycolor.open",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_V,
            CATEGORY,
            0
    );

    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.inventorycolor.toggle",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_O,
            CATEGORY,
            0
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_SETTINGS_KEY);
        event.register(TOGGLE_KEY);
    }

    public static class ForgeEvents {
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            if (OPEN_SETTINGS_KEY.m_90859_()) {
                // A new ColorScreen is built each time, so its fields start from the current
                // ColorState.
                Minecraft.m_91087_().m_91152_(new ColorScreen());
            }

            if (TOGGLE_KEY.m_90859_()) {
                // Like Enable All on the settings screen, the toggle is saved at once. The status
                // text is sent only when f_91074_ is set.
                ColorState.enabled = !ColorState.enabled;
                ColorState.save();

                String status = ColorState.enabled ? "§aEnabled" : "§cDisabled";
                if (Minecraft.m_91087_().f_91074_ != null) {
                    Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("Inventory Color: " + status), true);
                }
            }
        }
    }
}
