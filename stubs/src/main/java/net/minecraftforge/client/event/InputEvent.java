// Stand-in for Forge's InputEvent: a key event on its static bus.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class InputEvent {
    public static class Key extends InputEvent {
        public static final EventBus<Key> BUS = new EventBus<>();
    }
}
