package hashing;

/**
 * One step of a data class's hashCode: the hash so far plus the long field's hash, times the
 * multiplier (31), as in {@code (hash + value.hashCode()) * 31}.
 */
public final class LongHashCombiner {

    private LongHashCombiner() {
    }

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
