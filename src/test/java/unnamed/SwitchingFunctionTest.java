/*
 * Checks that SwitchingFunction.invoke calls the action with the given composer and returns
 * Unit.INSTANCE. With (action, 7, 6) the action records key 1 and bits 6. With (action, 6) it
 * records key 7 and bits 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SwitchingFunctionTest {

    @Test
    public void rendersTheActionWithTheKeyOfItsMode() {
        List<String> calls = new ArrayList<>();
        Composer composer = new Composer();
        ComposeFunction action = (given, key, bits) -> {
            assertSame(composer, given);
            calls.add(key + "/" + bits);
        };
        assertSame(Unit.INSTANCE, new SwitchingFunction(action, 7, 6).invoke(composer, 0));
        assertSame(Unit.INSTANCE, new SwitchingFunction(action, 6).invoke(composer, 0));
        assertEquals(List.of("1/6", "7/0"), calls);
    }
}
