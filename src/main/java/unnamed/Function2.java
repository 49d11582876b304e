/*
 * Two-argument callback whose arguments and result are untyped Objects.
 */
package unnamed;

public interface Function2 {
    Object invoke(Object arg1, Object arg2);
}
