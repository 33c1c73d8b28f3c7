// Stand-in for Minecraft's Entity, standing at the origin.
package net.minecraft;

public abstract class class_1297 {
    private static int nextId;
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = ++nextId;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(type.name);
    }

    public int method_5628() {
        return id;
    }

    public class_243 method_73189() {
        return new class_243(0, 0, 0);
    }

    public float method_17682() {
        return type.height;
    }
}
