// Stand-in for Forge's RegisterKeyMappingsEvent: adds mappings to the client's list.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class RegisterKeyMappingsEvent {
    private final List<KeyMapping> keyMappings;

    public RegisterKeyMappingsEvent(List<KeyMapping> keyMappings) {
        this.keyMappings = keyMappings;
    }

    public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup group) {
        return group.bus(RegisterKeyMappingsEvent.class);
    }

    /**
     * Adds to the list given here, whereas Forge appends to the client options' key mappings.
     */
    public void register(KeyMapping mapping) {
        keyMappings.add(mapping);
    }
}
