/*
 * Holds the tint settings as static fields shared by the render hook, the settings screen and the
 * key handler, and keeps them in a properties file. load reads the file at startup and falls back
 * to the built-in defaults. save writes every field each time, and resetToDefaults repeats the
 * field initializers.
 */
package net.selnonia.inventorycolor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class ColorState {
    // Default iniziale: Fucsia
    public static float red = 1.0f;
    public static float green = 0.0f;
    public static float blue = 1.0f;
    public static float alpha = 0.5f;
    public static boolean enabled = true;

    // --- VARIABILI PER I CHECKBOX ---
    public static boolean enableInventory = true;
    public static boolean enableCrafting = false;
    public static boolean enableChest = false;
    public static boolean enableShulker = false;
    public static boolean enableFurnace = false;
    public static boolean enableDispenser = false;
    public static boolean enableHopper = false;

    /**
     * A relative path, resolved against the process's working directory, used by both save and
     * load.
     */
    private static final String FILENAME = "inventory_color.properties";

    /**
     * Writes all twelve fields as text each time, floats through String.valueOf, so 0.5 is stored
     * as 0.5.
     */
    public static void save() {
        Properties props = new Properties();
        props.setProperty("red", String.valueOf(red));
        props.setProperty("green", String.valueOf(green));
        props.setProperty("blue", String.valueOf(blue));
        props.setProperty("alpha", String.valueOf(alpha));
        props.setProperty("enabled", String.valueOf(enabled));

        // Salvataggio checkbox
        props.setProperty("enableInventory", String.valueOf(enableInventory));
        props.setProperty("enableCrafting", String.valueOf(enableCrafting));
        props.setProperty("enableChest", String.valueOf(enableChest));
        props.setProperty("enableShulker", String.valueOf(enableShulker));
        props.setProperty("enableFurnace", String.valueOf(enableFurnace));
        props.setProperty("enableDispenser", String.valueOf(enableDispenser));
        props.setProperty("enableHopper", String.valueOf(enableHopper));

        try {
            Path path = Paths.get(FILENAME);
            try (OutputStream output = Files.newOutputStream(path)) {
                props.store(output, "Inventory Color Settings");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        Properties props = new Properties();
        try {
            Path path = Paths.get(FILENAME);
            if (Files.exists(path)) {
                try (InputStream input = Files.newInputStream(path)) {
                    props.load(input);
                }

                // A key missing from the file falls back to its default. Text that
                // Float.parseFloat cannot read throws, and the catch below then resets every
                // field, including ones already read.
                red = Float.parseFloat(props.getProperty("red", "1.0"));
                green = Float.parseFloat(props.getProperty("green", "0.0"));
                blue = Float.parseFloat(props.getProperty("blue", "1.0"));
                alpha = Float.parseFloat(props.getProperty("alpha", "0.5"));
                enabled = Boolean.parseBoolean(props.getProperty("enabled", "true"));

                // Caricamento checkbox
                enableInventory = Boolean.parseBoolean(props.getProperty("enableInventory", "true"));
                enableCrafting = Boolean.parseBoolean(props.getProperty("enableCrafting", "false"));
                enableChest = Boolean.parseBoolean(props.getProperty("enableChest", "false"));
                enableShulker = Boolean.parseBoolean(props.getProperty("enableShulker", "false"));
                enableFurnace = Boolean.parseBoolean(props.getProperty("enableFurnace", "false"));
                enableDispenser = Boolean.parseBoolean(props.getProperty("enableDispenser", "false"));
                enableHopper = Boolean.parseBoolean(props.getProperty("enableHopper", "false"));

            } else {
                resetToDefaults();
            }
        } catch (Exception e) {
            // Any exception from reading or parsing resets everything to defaults.
            resetToDefaults();
        }
    }

    /**
     * Must stay in step with the field initializers and the fallback strings in load. Of the seven
     * switches, only enableInventory defaults to on.
     */
    private static void resetToDefaults() {
        red = 1.0f;
        green = 0.0f;
        blue = 1.0f;
        alpha = 0.5f;
        enabled = true;

        // Default per i checkbox
        enableInventory = true;
        enableCrafting = false;
        enableChest = false;
        enableShulker = false;
        enableFurnace = false;
        enableDispenser = false;
        enableHopper = false;
    }
}
