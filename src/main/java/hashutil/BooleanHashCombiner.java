package hashutil;

/**
 * One step of a data class's hashCode: the hash so far plus the boolean field's hash, times the
 * multiplier (31), as in {@code (hash + Boolean.hashCode(value)) * 31}.
 */
public final class BooleanHashCombiner {

    private BooleanHashCombiner() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
