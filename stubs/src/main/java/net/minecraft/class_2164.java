// Stand-in for Minecraft's CommandException: a command refused with a message.
package net.minecraft;

public class class_2164 extends RuntimeException {
    public class_2164(class_2561 message) {
        super(message.getString());
    }
}
