// Stand-in for Minecraft's Camera, at the origin and not turned.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    public class_243 method_71156() {
        return new class_243(0, 0, 0);
    }

    public Quaternionf method_23767() {
        return new Quaternionf();
    }
}
