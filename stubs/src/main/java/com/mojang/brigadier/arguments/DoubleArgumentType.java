// Replacement for Brigadier's DoubleArgumentType, written from the mod's calls: a double within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final Double minimum;
    private final Double maximum;

    private DoubleArgumentType(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static DoubleArgumentType doubleArg(double min, double max) {
        return new DoubleArgumentType(min, max);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(String token) throws CommandSyntaxException {
        // Double.valueOf also takes forms such as 1e1 or 40d, which Brigadier's number reader
        // refuses.
        return ArgumentType.parseNumber("Double", token, Double::valueOf, minimum, maximum);
    }
}
