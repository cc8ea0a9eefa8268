// Stand-in for Minecraft's ChunkTicketType: a named kind of chunk ticket.
package net.minecraft;

import java.util.Comparator;

public record class_3230<T>(String name, Comparator<T> argumentComparator) {
    public static <T> class_3230<T> method_14291(String name, Comparator<T> argumentComparator) {
        return new class_3230<>(name, argumentComparator);
    }

    @Override
    public String toString() {
        return name;
    }
}
