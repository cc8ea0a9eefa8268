// Stand-in for Minecraft's BlockState: a block by its id.
package net.minecraft;

public record class_2680(String block) {
    @Override
    public String toString() {
        return block;
    }
}
