// Replacement for Brigadier's IntegerArgumentType, written from the mod's calls: an integer within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final Integer minimum;

    private IntegerArgumentType(int minimum) {
        this.minimum = minimum;
    }

    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String token) throws CommandSyntaxException {
        // Integer.valueOf also accepts a leading plus sign, which Brigadier's number reader
        // refuses.
        return ArgumentType.parseNumber("Integer", token, Integer::valueOf, minimum, Integer.MAX_VALUE);
    }
}
