package unnamed;

/**
 * Names of which the first count are in use.
 */
public final class NameList {
    public final String[] values;
    public int count;

    public NameList(String[] values) {
        this.values = values;
        this.count = values.length;
    }

    // A letter or '_' first, then letters, digits or '_'.
    public static boolean isIdentifier(String name) {
        if (name.isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetter(c) || c == '_' || i > 0 && Character.isDigit(c))) {
                return false;
            }
        }
        return true;
    }
}
