/*
 * Loads damage-indicator settings from config/callero.json at client start, or uses defaults when
 * the file is absent, then registers the indicator renderer to run after entities are drawn.
 * getConfig returns the static field, so readers see the object from the latest initialization.
 */
package com.callero;

import com.callero.client.renderer.DamageIndicatorRenderer;
import com.callero.config.CalleroConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

public class Callero implements ClientModInitializer {
    private static CalleroConfig config = new CalleroConfig();

    public static CalleroConfig getConfig() {
        return config;
    }

    @Override
    public void onInitializeClient() {
        // The settings file is relative to the game's folder; any value it lacks keeps its default.
        Path file = Path.of("config", "callero.json");
        try {
            config = Files.exists(file) ? new Gson().fromJson(Files.readString(file), CalleroConfig.class)
                    : new CalleroConfig();
        } catch (IOException e) {
            // A failed read stops initialization with an unchecked exception instead of falling
            // back to defaults.
            throw new UncheckedIOException(e);
        }

        WorldRenderEvents.AFTER_ENTITIES.register(DamageIndicatorRenderer::render);
    }
}
