/*
 * Holds two javax.inject.Provider references and rejects null for either of them at construction.
 * The constructor's variant picks which static check runs. Both checks throw NullPointerException
 * with the argument index and the same fixed text, so each variant gives the same outcome.
 */
package app.feed3;

import app.util.ToStringHelper;

public final class PairFactory {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;

    // variant selects which of the two argument checks is used
    public PairFactory(javax.inject.Provider first, javax.inject.Provider second, int variant) {
        // Only 1 selects checkNotNullOtherArgument; any other value, including 0 or a negative
        // number, falls to the default branch.
        switch (variant) {
            case 1:
                // Each check runs before its assignment, so a null first argument throws before
                // second is looked at.
                checkNotNullOtherArgument(1, first);
                this.first = first;
                checkNotNullOtherArgument(2, second);
                this.second = second;
                return;
            default:
                checkNotNullArgument(1, first);
                this.first = first;
                checkNotNullArgument(2, second);
                this.second = second;
                return;
        }
    }

    /**
     * Throws when argument is null and returns silently otherwise; the message comes from
     * ToStringHelper.concat with the index and the fixed text.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    public static void checkNotNullOtherArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
