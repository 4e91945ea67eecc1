/*
 * Client-only helper reporting whether shift is held, by delegating to class_437.method_25442.
 */
package garsatec.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TooltipUtils {

    /**
     * Check if shift is held
     */
    public static boolean isShiftDown() {
        return class_437.method_25442();
    }

}
