/*
 * Holds two mutable boolean flags, both false until they are set.
 */
package app.nav.args2;

public final class FlagPair {
    public boolean firstFlag;
    public boolean secondFlag;
}
