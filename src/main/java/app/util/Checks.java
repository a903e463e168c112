/*
 * Throws IllegalStateException carrying the given message when condition is false, and otherwise
 * returns without effect.
 */
package app.util;

public class Checks {
    
    public static void check(boolean condition, String message) {
	if (!condition) throw new IllegalStateException(message);
    }
    
}
