// Stand-in for Forge's ContainerScreenEvent: the background event on its static bus.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class ContainerScreenEvent {
    public static class Render extends ContainerScreenEvent {
        /**
         * Holds all getters itself, whereas in Forge ContainerScreenEvent carries the screen
         * getter and Render the graphics and mouse getters.
         */
        public static class Background extends Render {
            public static final EventBus<Background> BUS = new EventBus<>();
            private final AbstractContainerScreen<?> screen;
            private final GuiGraphics graphics;
            private final int mouseX, mouseY;

            public Background(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
                this.screen = screen;
                this.graphics = graphics;
                this.mouseX = mouseX;
                this.mouseY = mouseY;
            }

            public AbstractContainerScreen<?> getContainerScreen() {
                return screen;
            }

            public GuiGraphics getGuiGraphics() {
                return graphics;
            }

            public int getMouseX() {
                return mouseX;
            }

            public int getMouseY() {
                return mouseY;
            }
        }
    }
}
