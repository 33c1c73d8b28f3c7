// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299<T> {
    final String name;
    final float height;

    public class_1299(String name, float height) {
        this.name = name;
        this.height = height;
    }
}
