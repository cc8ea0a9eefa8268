// Stand-in for Minecraft's LivingEntity: health, written to NBT, and damage that asks ALLOW_DEATH before a death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    protected float health = 20.0F;

    public class_1309(class_1299 type, class_3218 world) {
        super(type, world);
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.put("Health", health);
        return super.method_5647(nbt);
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        health = (Float) nbt.get("Health");
    }

    public float method_6032() { return health; }

    /** Takes the damage; at 0 health or less the entity dies unless an ALLOW_DEATH listener refuses. */
    public void damage(float amount) {
        health -= amount;
        if (health <= 0 && ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, "generic", amount)) {
            System.out.println(method_5477().getString() + " died");
        }
    }

    @Override
    public String toString() {
        return super.toString() + ", health " + health;
    }
}
