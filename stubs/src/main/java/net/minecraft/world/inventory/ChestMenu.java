// Stand-in for Minecraft's ChestMenu: only its row count.
package net.minecraft.world.inventory;

public class ChestMenu {
    private final int rows;

    public ChestMenu(int rows) {
        this.rows = rows;
    }

    // getRowCount
    public int m_39265_() {
        return rows;
    }
}
