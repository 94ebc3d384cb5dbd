package hashing;

/**
 * One step of a data class's hashCode: the int field's hash plus the hash so far, times the
 * multiplier (31), as in {@code (value.hashCode() + hash) * 31}.
 */
public final class IntHashCombiner {

    private IntHashCombiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
