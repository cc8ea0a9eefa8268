// Stand-in for Minecraft's PlayerEntity: inventory and screen handler, and the selected slot in NBT.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723();

    public class_1657(class_1299 type, class_3218 world) {
        super(type, world);
    }

    /**
     * Saves only the selected slot; Minecraft's PlayerEntity also saves inventory, experience and
     * abilities.
     */
    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.put("SelectedItemSlot", inventory.field_7545);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        inventory.field_7545 = (Integer) nbt.get("SelectedItemSlot");
    }

    public class_1661 method_31548() { return inventory; }

    @Override
    public String toString() {
        return super.toString() + ", slot " + inventory.field_7545;
    }
}
