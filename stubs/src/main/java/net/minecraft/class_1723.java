// Stand-in for Minecraft's PlayerScreenHandler: the client shares the server's inventory here, so there is nothing to sync.
package net.minecraft;

public class class_1723 {
    public void method_34252() {
    }
}
