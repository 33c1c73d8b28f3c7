/*
 * Watches health updates on living entities on the client and queues a damage number above the
 * entity when health drops. The first update only records a baseline. Each later update compares
 * the incoming value with the last recorded one, ignores changes under 0.01 and sends any drop to
 * DamageIndicatorRenderer.
 */
package com.callero.mixin.client;

import com.callero.client.renderer.DamageIndicatorRenderer;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityHealthMixin extends class_1297 {
    public LivingEntityHealthMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Shadow
    public abstract float method_6032();

    @Unique
    private float lastHealth = -1f;

    /**
     * Running at the head means lastHealth still holds the previous value when the new one
     * arrives.
     */
    @Inject(method = "method_6033", at = @At("HEAD"))
    private void detectDamage(float health, CallbackInfo ci) {
        class_1937 world = this.method_73183();
        if (world == null || !world.method_8608()) { // isClient()
            return; // Only on client
        }

        // No number is shown on the first call, so the health an entity starts with is never
        // reported as damage.
        if (this.lastHealth == -1f) {
            this.lastHealth = health;
            return;
        }

        if (Math.abs(this.lastHealth - health) < 0.01)
            return; // no change

        // A positive diff means health fell. A heal gives a negative diff and only moves the
        // baseline below.
        float diff = this.lastHealth - health;
        if (diff > 0) {
            // Damage detected

            // Debug logging
            System.out.println("[CalleRo] Damage detected on " + this.method_5477().getString() + " (" + this.method_5628() + "): " + diff);

            // Large hits are shown as special
            boolean isSpecial = false;
            // A drop of 9 is flagged special, while a drop of exactly 8 is not.
            if (diff > 8f)
                isSpecial = true;

            // The anchor is raised by half of method_17682 plus 0.5, and the renderer adds another
            // 0.5 on top.
            DamageIndicatorRenderer.add(this.method_73189().method_1031(0, this.method_17682() * 0.5 + 0.5, 0),
                    diff, isSpecial);
        }

        // Changes under 0.01 return before this line, so they are measured against the older
        // baseline on the next call.
        this.lastHealth = health;
    }
}
