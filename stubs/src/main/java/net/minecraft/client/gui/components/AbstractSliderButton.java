// Stand-in for Minecraft's AbstractSliderButton: a click sets the value from where it lands.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    // value, 0..1
    protected double f_93577_;

    // Does not call updateMessage: a subclass's fields are not set yet.
    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    // updateMessage
    protected abstract void m_5695_();

    // applyValue
    protected abstract void m_5697_();

    @Override
    public void onClick(double mouseX, double mouseY) {
        double old = f_93577_;
        f_93577_ = Math.max(0.0, Math.min((mouseX - (x + 4)) / (width - 8), 1.0));
        if (old != f_93577_) {
            m_5697_();
        }
        m_5695_();
    }
}
