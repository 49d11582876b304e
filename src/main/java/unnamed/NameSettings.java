/*
 * Controls name normalization. Unless preserveNames is set, normalizeNames rewrites in place each
 * of the first count entries that NameList.isIdentifier rejects, replacing it with
 * Identifiers.quote of the name and leaving accepted names untouched. PRESERVE_ALL sets both
 * flags, and DEFAULT clears both.
 */
package unnamed;

public final class NameSettings {
    public static final NameSettings PRESERVE_ALL;
    public static final NameSettings DEFAULT;

    public final boolean preserveCase;
    public final boolean preserveNames;

    public NameSettings(boolean preserveCase, boolean preserveNames) {
        this.preserveCase = preserveCase;
        this.preserveNames = preserveNames;
    }

    public void normalizeNames(NameList names) {
        if (this.preserveNames) {
            return;
        }
        for (int i = 0; i < names.count; i++) {
            String name = names.values[i];
            if (!NameList.isIdentifier(name)) {
                names.values[i] = Identifiers.quote(name);
            }
        }
    }

    static {
        PRESERVE_ALL = new NameSettings(true, true);
        DEFAULT = new NameSettings(false, false);
    }
}
