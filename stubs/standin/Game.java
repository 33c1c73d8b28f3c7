// Stand-in for the host, Minecraft with Fabric Loader: starts the mod, weaves its mixin, renders frames.
package standin;

import com.callero.Callero;
import com.callero.mixin.client.LivingEntityHealthMixin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597.Line;
import net.minecraft.class_4597.class_4598;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Game {
    // A new launch drops the previous one's listeners.
    public static void start() {
        WorldRenderEvents.AFTER_ENTITIES.listeners.clear();
        new Callero().onInitializeClient();
    }

    // A living entity as the loader weaves the mixin into it.
    public static class Living extends LivingEntityHealthMixin {
        private float health = 20;

        public Living(boolean client) {
            super(new class_1299<>("Zombie", 1.95f), new class_1937(client));
        }

        public float method_6032() {
            return health;
        }

        /**
         * Minecraft clamps health to between zero and the maximum; this stores the value as given.
         */
        public void method_6033(float health) throws Exception {
            Method hook = LivingEntityHealthMixin.class.getDeclaredMethod("detectDamage", float.class,
                    CallbackInfo.class);
            hook.setAccessible(true);
            hook.invoke(this, health, new CallbackInfo("method_6033", false));
            this.health = health;
        }
    }

    public static List<Line> frame() {
        class_4587 matrices = new class_4587();
        WorldRenderEvents.AFTER_ENTITIES.listeners.forEach(listener -> listener.afterEntities(() -> matrices));
        List<Line> lines = new ArrayList<>(class_4598.drawn);
        class_4598.drawn.clear();
        return lines;
    }

    public static void main(String[] args) throws Exception {
        start();
        Living entity = new Living(true);
        List<Line> lines = List.of();
        for (int frame = 1; frame <= args.length || !lines.isEmpty(); frame++) {
            if (frame <= args.length)
                entity.method_6033(Float.parseFloat(args[frame - 1]));
            for (Line line : lines = frame())
                System.out.printf("frame %d: %s (%.0f, %.0f) %08X at %.3f %.3f%n", frame, line.text(), line.x(),
                        line.y(), line.argb(), line.at().x, line.at().y);
        }
    }
}
