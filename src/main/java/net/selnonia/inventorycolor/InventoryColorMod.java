/*
 * Wires the mod up when it is constructed. The key mapping listener goes on the mod bus group, and
 * the background render and key press listeners go on their own event buses. The saved settings
 * are loaded here, so the first rendered frames already use them.
 */
package net.selnonia.inventorycolor;

import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(InventoryColorMod.MODID)
public class InventoryColorMod {
    public static final String MODID = "inventorycolor";

    public InventoryColorMod(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();

        RegisterKeyMappingsEvent.getBus(modBusGroup).addListener(KeyInputHandler::registerKeys);

        ContainerScreenEvent.Render.Background.BUS.addListener(ColorEvents::onRenderBackground);

        InputEvent.Key.BUS.addListener(KeyInputHandler.ForgeEvents::onKeyInput);

        ColorState.load();
    }
}
