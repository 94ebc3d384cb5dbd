/*
 * Holds a mutable long beside a fixed initial; value starts at zero.
 */
package app.compose.lambda;

public final class MutableLongHolder {
    public long value;
    public final long initial;

    public MutableLongHolder(long initial) {
        this.initial = initial;
    }
}
