// Stand-in for Minecraft's Checkbox: a click flips it.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;

    private Checkbox(int x, int y, Component message, boolean selected) {
        // Width is fixed at 120 and the font unused, whereas the game sizes a checkbox from its
        // label's width.
        super(x, y, 120, 17, message);
        this.selected = selected;
    }

    // builder
    public static Builder m_306644_(Component message, Font font) {
        return new Builder(message);
    }

    // selected
    public boolean m_93840_() {
        return selected;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        selected = !selected;
    }

    @Override
    public String toString() {
        return super.toString() + (selected ? " [x]" : " [ ]");
    }

    public static class Builder {
        private final Component message;
        private int x, y;
        private boolean selected;

        Builder(Component message) {
            this.message = message;
        }

        // pos
        public Builder m_307310_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        // selected
        public Builder m_307950_(boolean selected) {
            this.selected = selected;
            return this;
        }

        // build
        public Checkbox m_307240_() {
            return new Checkbox(x, y, message, selected);
        }
    }
}
