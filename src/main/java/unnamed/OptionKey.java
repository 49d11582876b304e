package unnamed;

/**
 * A key of an OptionMap, compared by identity.
 */
public final class OptionKey {
}
