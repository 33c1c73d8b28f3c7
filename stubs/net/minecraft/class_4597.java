// Stand-in for Minecraft's VertexConsumerProvider; its Immediate queues lines of text for the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public interface class_4597 {
    /**
     * Unlike Minecraft, the allocator is ignored.
     */
    static class_4598 method_22991(class_9799 allocator) {
        return new class_4598();
    }

    // One drawn line of text: at is the point where the matrix puts (x, y).
    record Line(String text, float x, float y, int argb, Vector3f at) {
    }

    class class_4598 implements class_4597 {
        // The screen: what the flushes have drawn.
        public static final List<Line> drawn = new ArrayList<>();
        final List<Line> queued = new ArrayList<>();

        public void method_22993() {
            drawn.addAll(queued);
            queued.clear();
        }
    }
}
