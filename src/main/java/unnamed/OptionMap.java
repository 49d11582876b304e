/*
 * Insertion-ordered key-value map. put replaces a key's value but keeps the key's first position,
 * and the builder constructor copies the builder's entries, so later changes to the builder do not
 * reach this map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionMap {

    public final LinkedHashMap entries;

    public OptionMap() {
        this.entries = new LinkedHashMap();
    }

    public void put(OptionKey key, Object value) {
        this.entries.put(key, value);
    }

    public OptionMap(OptionMapBuilder builder) {
        Map map = builder.entries;
        map.getClass();
        this.entries = new LinkedHashMap(map);
    }
}
