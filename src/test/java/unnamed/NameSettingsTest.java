/*
 * Checks NameSettings.normalizeNames, which rewrites a NameList in place. DEFAULT quotes names
 * that fail the identifier rule and doubles any quote inside them. PRESERVE_ALL leaves every name
 * unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class NameSettingsTest {

    @Test
    public void defaultQuotesNamesThatAreNotIdentifiersAndPreserveAllKeepsThem() {
        String[] given = {"_id", "first name", "a\"b", "9lives", "x9", ""};
        // Cloning keeps given intact for the later comparison.
        NameList names = new NameList(given.clone());
        NameSettings.DEFAULT.normalizeNames(names);
        // "9lives" starts with a digit and "" is empty, so both are quoted; "x9" passes.
        assertArrayEquals(new String[] {"_id", "\"first name\"", "\"a\"\"b\"", "\"9lives\"", "x9", "\"\""}, names.values);

        NameList kept = new NameList(given.clone());
        NameSettings.PRESERVE_ALL.normalizeNames(kept);
        assertArrayEquals(given, kept.values);
    }

    @Test
    public void onlyTheFirstCountNamesAreTouched() {
        NameList names = new NameList(new String[] {"a b", "c d"});
        names.count = 1;
        NameSettings.DEFAULT.normalizeNames(names);
        assertArrayEquals(new String[] {"\"a b\"", "c d"}, names.values);
    }
}
