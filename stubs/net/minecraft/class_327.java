// Stand-in for Minecraft's TextRenderer: glyphs 6 pixels wide, each draw queued as a line.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public enum class_6415 {
        field_33994
    }

    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }

    /**
     * Shadow, background color and light are ignored here, unlike in Minecraft.
     */
    public void method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        ((class_4597.class_4598) vertexConsumers).queued.add(new class_4597.Line(text.getString(), x, y, color,
                matrix.transformPosition(x, y, 0, new Vector3f())));
    }
}
