// Stand-in for Fabric Loader: loads the mod from fabric.mod.json as Fabric does: the mixins' HEAD
// handlers on the targets their refmap names, the English lang file, then the main and client entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ModLoader {
    private static final Map<String, List<Method>> HEAD_HANDLERS = new HashMap<>();

    public static void load() throws ReflectiveOperationException {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            registerMixins(read(config.getAsString()));
        }
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        // Client entrypoints run on every load in this stub, whereas Fabric runs them only on the
        // physical client.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    /** Called first by a stand-in target method. */
    public static void runHead(String target, Object... args) {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        // The callback is never cancellable here and its target always proceeds. With Mixin, a
        // cancellable inject can cancel and skip the rest of the target method.
        withCallback[args.length] = new CallbackInfo(target, false);
        try {
            for (Method handler : HEAD_HANDLERS.getOrDefault(target, List.of())) {
                handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), withCallback);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void registerMixins(JsonObject config) throws ClassNotFoundException {
        JsonObject refmap = read(config.get("refmap").getAsString()).getAsJsonObject("mappings");
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            JsonObject targets = refmap.getAsJsonObject(mixin.getName().replace('.', '/'));
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only HEAD injections are kept in this stub. Mixin also supports injection points
                // such as RETURN and TAIL.
                if (inject == null || !inject.at()[0].value().equals("HEAD")) {
                    continue;
                }
                handler.setAccessible(true);
                for (String method : inject.method()) {
                    HEAD_HANDLERS.computeIfAbsent(targets.get(method).getAsString(), k -> new ArrayList<>()).add(handler);
                }
            }
        }
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(
                ModLoader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
