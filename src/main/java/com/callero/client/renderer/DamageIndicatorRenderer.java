/*
 * Queues floating damage numbers in a shared static list and draws them on each world render pass
 * as text that faces the camera, rises and fades out. add appends an indicator only while the
 * damage indicator setting is enabled. render ages every queued indicator by one per call, drops
 * any older than 40 and draws the rest into a single buffer that is flushed once after the loop.
 */
package com.callero.client.renderer;

import com.callero.Callero;
import com.callero.config.CalleroConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_9799;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class DamageIndicatorRenderer {
    /**
     * Indicators stay here from add until render removes them once their age passes 40; nothing
     * else clears the list.
     */
    private static final List<Indicator> indicators = new ArrayList<>();

    /**
     * The config is checked when an indicator is queued, so turning the setting off lets
     * indicators already queued finish their animation.
     */
    public static void add(class_243 pos, float amount, boolean isSpecial) {
        if (!Callero.getConfig().visuals.damageIndicators.enable)
            return;

        indicators.add(new Indicator(pos, amount, isSpecial));
    }

    public static void render(WorldRenderContext context) {
        // Returning early skips the camera lookup and the buffer allocation when there is nothing
        // to draw.
        if (indicators.isEmpty()) {
            return;
        }

        class_310 client = class_310.method_1551();
        class_4184 camera = client.field_1773.method_19418();
        class_243 cameraPos = camera.method_71156();
        Quaternionf cameraRotation = camera.method_23767();

        class_4587 matrices = context.matrices();
        class_327 textRenderer = client.field_1772;

        // The allocator is closed when the try block ends, after the flush below, so every draw
        // for this frame must be issued inside the block.
        try (class_9799 allocator = new class_9799(1024)) {
            class_4597.class_4598 immediate = class_4597.method_22991(allocator);

            CalleroConfig.Visuals.DamageIndicators config = Callero.getConfig().visuals.damageIndicators;
            // At a config scale of 1.0, one font pixel becomes 0.03 world units.
            float baseScale = 0.03f * config.scale;

            Iterator<Indicator> it = indicators.iterator();
            while (it.hasNext()) {
                Indicator ind = it.next();
                // Age counts render calls, not game ticks, so the lifetime depends on frame rate:
                // 40 calls at 60 frames per second is about two thirds of a second.
                ind.age++;

                if (ind.age > 40) { // Total lifetime of 40 render calls
                    it.remove();
                    continue;
                }

                // Animation: rise linearly over the lifetime
                double yOffset = class_3532.method_16436(ind.age / 40.0, 0.0, 1.2);

                // The offsets are taken relative to the camera position. At age 20, yOffset is
                // 0.6, so the text sits 1.1 above pos.
                matrices.method_22903();
                matrices.method_22904(
                        (ind.pos.field_1352 - cameraPos.field_1352),
                        (ind.pos.field_1351 + 0.5 + yOffset - cameraPos.field_1351),
                        (ind.pos.field_1350 - cameraPos.field_1350));

                // The camera rotation keeps the number facing the viewer, and the negative x and y
                // scales flip the glyphs so they are not mirrored after that rotation.
                matrices.method_22907(cameraRotation);
                matrices.method_22905(-baseScale, -baseScale, baseScale);

                // Math.ceil rounds up, so 0.4 damage shows "1" and 3.2 shows "4".
                class_2561 text = class_2561.method_43470(String.valueOf((int) Math.ceil(ind.damage)));
                // Shifting left by half the text width centres the number on the anchor.
                float x = -textRenderer.method_27525(text) / 2.0f;

                int color = ind.isSpecial ? config.colorSpecial : config.colorNormal;

                // Fade out at the end
                int alpha = 0xFF;
                // Alpha falls linearly over the last 15 calls: age 30 gives 255 * (1 - 5/15) =
                // 170, and age 40 gives 0.
                if (ind.age > 25) {
                    alpha = (int) (255 * (1.0f - (ind.age - 25) / 15.0f));
                }

                // Any alpha byte in the configured colour is discarded and replaced by the fade
                // alpha.
                int argb = (alpha << 24) | (color & 0xFFFFFF);
                int borderArgb = (alpha << 24) | (0x000000);

                Matrix4f matrix = matrices.method_23760().method_23761();

                // Four border copies, offset one unit left, right, up and down around the main
                // text at y = 1, form an outline. The main text is drawn last so it sits on top.
                if (config.showBorder) {
                    // Border (render text multiple times with offsets)
                    textRenderer.method_27522(text, x + 1, 1, borderArgb, false, matrix, immediate,
                            class_327.class_6415.field_33994, 0, 0xF000F0);
                    textRenderer.method_27522(text, x - 1, 1, borderArgb, false, matrix, immediate,
                            class_327.class_6415.field_33994, 0, 0xF000F0);
                    textRenderer.method_27522(text, x, 0, borderArgb, false, matrix, immediate,
                            class_327.class_6415.field_33994, 0, 0xF000F0);
                    textRenderer.method_27522(text, x, 2, borderArgb, false, matrix, immediate,
                            class_327.class_6415.field_33994, 0, 0xF000F0);
                }

                // Main text
                textRenderer.method_27522(text, x, 1, argb, false, matrix, immediate,
                        class_327.class_6415.field_33994, 0, 0xF000F0);

                // Restores the transform saved at the start of the loop, so the next indicator
                // starts from the same base.
                matrices.method_22909();
            }

            // A single flush draws every glyph queued in the loop; without it nothing would
            // appear.
            immediate.method_22993();
        }
    }

    /**
     * age is the only field that changes after construction.
     */
    private static class Indicator {
        class_243 pos;
        float damage;
        boolean isSpecial;
        int age;

        public Indicator(class_243 pos, float damage, boolean isSpecial) {
            this.pos = pos;
            this.damage = damage;
            this.isSpecial = isSpecial;
            this.age = 0;
        }
    }
}
