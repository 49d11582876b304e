package unnamed;

public final class Identifiers {
    // Example: a"b gives "a""b".
    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
