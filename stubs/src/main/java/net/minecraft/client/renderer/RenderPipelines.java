// Stand-in for Minecraft's RenderPipelines: pipelines are only named.
package net.minecraft.client.renderer;

public class RenderPipelines {
    // GUI_TEXTURED
    public static final String f_379833_ = "gui_textured";
}
