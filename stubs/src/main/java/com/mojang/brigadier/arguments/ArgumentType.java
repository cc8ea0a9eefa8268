// Replacement for Brigadier's ArgumentType, written from the mod's calls: parses one token of a command line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public interface ArgumentType<T> {
    T parse(String token) throws CommandSyntaxException;

    /** Parses a number of the given kind and refuses it outside its bounds. */
    static <N extends Comparable<N>> N parseNumber(String kind, String token, Function<String, N> parser, N minimum, N maximum)
            throws CommandSyntaxException {
        N value;
        try {
            value = parser.apply(token);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected " + kind.toLowerCase() + ", found " + token);
        }
        if (value.compareTo(minimum) < 0) throw new CommandSyntaxException(kind + " must not be less than " + minimum + ", found " + value);
        if (value.compareTo(maximum) > 0) throw new CommandSyntaxException(kind + " must not be more than " + maximum + ", found " + value);
        return value;
    }
}
