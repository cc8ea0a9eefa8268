// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10062() { return this; }
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    public class_2338 method_10093(class_2350 direction) { return method_10069(direction.dx, direction.dy, direction.dz); }

    /**
     * Prints x y z, not Minecraft's BlockPos{x=, y=, z=} form.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
