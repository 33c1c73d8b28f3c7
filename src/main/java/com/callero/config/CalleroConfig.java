/*
 * Settings tree that Gson fills from callero.json under visuals.damageIndicators; each field's
 * initializer is the default kept when the file omits that key.
 */
package com.callero.config;

public class CalleroConfig {
    public Visuals visuals = new Visuals();

    public static class Visuals {
        public DamageIndicators damageIndicators = new DamageIndicators();

        public static class DamageIndicators {
            public boolean enable = true;
            // Colors are 0xRRGGBB.
            public int colorNormal = 0xFFFFFF;
            public int colorSpecial = 0xFF5555;
            public boolean showBorder = true;
            public float scale = 1.0f;
        }
    }
}
