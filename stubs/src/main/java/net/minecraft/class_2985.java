// Stand-in for Minecraft's PlayerAdvancementTracker: the criteria a player has been granted.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2985 {
    private final class_3222 field_13391;
    private final Set<String> granted = new HashSet<>();

    public class_2985(class_3222 owner) {
        this.field_13391 = owner;
    }

    /** True when the criterion is newly granted. */
    public boolean grantCriterion(class_161 advancement, String criterionName) {
        return granted.add(advancement.method_688() + "/" + criterionName);
    }
}
