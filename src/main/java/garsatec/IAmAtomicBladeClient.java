/*
 * Client-only entry point whose initialization hook is empty and registers nothing.
 */
package garsatec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class IAmAtomicBladeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
