/*
 * Two-argument function whose behaviour is fixed by the constructor used: the three-parameter form
 * sets mode 0 and keeps bits as arg, and the two-parameter form sets mode 1. invoke casts its
 * first argument to Composer, ignores the second, and returns Unit.INSTANCE.
 */
package unnamed;

public final class SwitchingFunction implements Function2 {
    public final int mode;
    public final ComposeFunction action;
    public final int arg;

    public SwitchingFunction(ComposeFunction action, int arg, int bits) {
        this.mode = 0;
        this.action = action;
        this.arg = bits;
    }

    public SwitchingFunction(ComposeFunction action, int arg) {
        this.mode = 1;
        this.action = action;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object composer, Object changedInt) {
        switch (this.mode) {
            case 0: {
                ComposeRuntime.render(this.action, (Composer) composer, Keys.of(1), this.arg);
                return Unit.INSTANCE;
            }
            default: {
                // Mode 1 forces the low bit on; for example, arg 4 becomes key 5.
                ComposeHelpers.render(this.action, (Composer) composer, Keys.of(this.arg | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
