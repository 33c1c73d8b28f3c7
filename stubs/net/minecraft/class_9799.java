// Stand-in for Minecraft's BufferAllocator.
package net.minecraft;

/**
 * Unlike Minecraft's, this reserves no memory.
 */
public class class_9799 implements AutoCloseable {
    public class_9799(int size) {
    }

    @Override
    public void close() {
    }
}
