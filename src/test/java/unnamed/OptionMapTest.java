/*
 * Tests that OptionMap keeps insertion order and copies a builder's entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class OptionMapTest {

    @Test
    public void keepsOptionsInInsertionOrder() {
        OptionKey first = new OptionKey();
        OptionKey second = new OptionKey();
        OptionKey third = new OptionKey();
        OptionMap options = new OptionMap();
        options.put(third, 3);
        options.put(first, 1);
        options.put(second, 2);
        // Putting third again updates its value but keeps its first position.
        options.put(third, 4);
        assertEquals(Arrays.asList(third, first, second), Arrays.asList(options.entries.keySet().toArray()));
        assertEquals(4, options.entries.get(third));
    }

    @Test
    public void aMapBuiltFromABuilderDoesNotSeeLaterBuilderChanges() {
        OptionKey first = new OptionKey();
        OptionMapBuilder builder = new OptionMapBuilder();
        builder.entries.put(first, "a");
        // The map takes a snapshot here. The key added to the builder afterwards does not show in
        // it, and neither does the change to first.
        OptionMap options = new OptionMap(builder);
        builder.entries.put(new OptionKey(), "b");
        builder.entries.put(first, "c");
        assertEquals(1, options.entries.size());
        assertEquals("a", options.entries.get(first));
    }
}
