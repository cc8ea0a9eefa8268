// Replacement for Brigadier's CommandSyntaxException, written from the mod's calls: a refused command line.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
