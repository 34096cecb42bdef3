// Plays the host's part, Forge loading the mod and then the client, against the stand-in in stubs/.
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.selnonia.inventorycolor.InventoryColorMod;

public class ExampleClient {
    /**
     * The single shared client: each helper below acts on whatever screen it holds, so the steps
     * in main only work in the order given.
     */
    static final Minecraft MC = Minecraft.m_91087_();

    public static void main(String[] args) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new InventoryColorMod(context);
        // Posted after the mod is built so its listener is on the bus; the event is handed
        // MC.keyMappings, the list keyPress scans for V and O.
        RegisterKeyMappingsEvent.getBus(context.getModBusGroup()).post(new RegisterKeyMappingsEvent(MC.keyMappings));
        // A player is needed for the final print, which reads the message the O key leaves on it.
        MC.f_91074_ = new LocalPlayer();

        show("Inventory", new InventoryScreen());
        show("Chest, 3 rows", new ContainerScreen(new ChestMenu(3)));

        // V reaches its mapping only because show closed its screen; keyPress clicks mappings only
        // while no screen is open.
        MC.keyPress(InputConstants.KEY_V);
        render("Settings (V)");
        click("Red", 0.25);
        click("Chests", 0.5);
        click("Apply", 0.5);
        show("Chest, 3 rows, after Apply", new ContainerScreen(new ChestMenu(3)));

        MC.keyPress(InputConstants.KEY_O);
        System.out.println("After O: " + MC.f_91074_.lastMessage.getString());
    }

    static void show(String heading, Screen screen) {
        MC.m_91152_(screen);
        render(heading);
        MC.m_91152_(null);
    }

    static void render(String heading) {
        GuiGraphics graphics = new GuiGraphics();
        MC.screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("== " + heading);
        graphics.drawn.forEach(line -> System.out.println("  " + line));
    }

    // Clicks the widget whose label starts with the text, at that fraction of its width.
    static void click(String label, double across) {
        for (Renderable renderable : MC.screen.f_169369_) {
            if (renderable instanceof AbstractWidget widget && widget.message.getString().startsWith(label)) {
                System.out.println("Click " + widget.message.getString());
                // Example: a widget at x 100, width 108, across 0.25 gives 104 + 0.25 × 100 = 129,
                // which a slider turns back into 0.25; the y is the box's middle so the click
                // lands inside it.
                MC.screen.mouseClicked(widget.x + 4 + across * (widget.width - 8), widget.y + widget.height / 2.0);
                return;
            }
        }
    }
}
