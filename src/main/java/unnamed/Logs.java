/*
 * Prints each warning as one line on standard error, without a prefix.
 */
package unnamed;

public final class Logs {
    public static void warn(String message) {
        System.err.println(message);
    }
}
