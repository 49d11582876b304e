/*
 * Mutable option entries kept in insertion order by a LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionMapBuilder {
    public final Map entries = new LinkedHashMap();
}
