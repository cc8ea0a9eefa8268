// Stand-in for Minecraft's NbtCompound: a map of named values.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.putAll(this);
        return copy;
    }

    public void method_10551(String key) { remove(key); }
    public void method_10582(String key, String value) { put(key, value); }
}
