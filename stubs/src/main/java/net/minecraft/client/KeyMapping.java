// Stand-in for Minecraft's KeyMapping with Forge's constructor: counts the clicks on its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final String name;
    public final int key;
    public final Category category;
    private int clickCount;

    /**
     * Context, type and modifier are dropped in this stub; Forge's KeyMapping keeps them.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, Category category, int modifier) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    void click() {
        clickCount++;
    }

    // consumeClick
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        // register
        public static Category m_418782_(Identifier id) {
            return new Category(id);
        }
    }
}
