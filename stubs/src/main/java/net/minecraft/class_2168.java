// Stand-in for Minecraft's ServerCommandSource: the entity that runs a command; feedback is printed.
package net.minecraft;

import java.util.function.Supplier;

public record class_2168(class_1297 method_9228) {
    public class_3222 method_44023() {
        return method_9228 instanceof class_3222 player ? player : null;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }
}
