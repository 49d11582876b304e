package unnamed;

/**
 * The result of a call that has none.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
