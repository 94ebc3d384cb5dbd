/*
 * Immutable holder of three boolean feature flags with value-based equality, hashing and text
 * form; the no-argument constructor sets all three to false.
 */
package app.live.menu;

import org.jetbrains.annotations.NotNull;

public final class CalnoFenUiState {
    public final boolean isMediaTransformEnabled;
    public final boolean isLiveSavingEnabled;
    public final boolean isJalteTixEnabled;

    public CalnoFenUiState() {
        this(false, false, false);
    }

    public CalnoFenUiState(boolean isMediaTransformEnabled, boolean isLiveSavingEnabled, boolean isJalteTixEnabled) {
        this.isMediaTransformEnabled = isMediaTransformEnabled;
        this.isLiveSavingEnabled = isLiveSavingEnabled;
        this.isJalteTixEnabled = isJalteTixEnabled;
    }

    /**
     * Identity short-circuits first, then a type check rejects null and other classes, then the
     * fields are compared in declaration order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalnoFenUiState)) {
            return false;
        }
        CalnoFenUiState calnoFenUiState = (CalnoFenUiState) obj;
        if (this.isMediaTransformEnabled != calnoFenUiState.isMediaTransformEnabled) {
            return false;
        }
        if (this.isLiveSavingEnabled != calnoFenUiState.isLiveSavingEnabled) {
            return false;
        }
        return this.isJalteTixEnabled == calnoFenUiState.isJalteTixEnabled;
    }

    /**
     * Combines the flags in declaration order with multiplier 31. With all three false,
     * Boolean.hashCode gives 1237 for each, so 1237*31 = 38347, (38347 + 1237)*31 = 1227104, and
     * adding 1237 gives 1228341.
     */
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isMediaTransformEnabled) * 31;
        return Boolean.hashCode(this.isJalteTixEnabled) + (hashCode + Boolean.hashCode(this.isLiveSavingEnabled)) * 31;
    }

    @NotNull
    public final String toString() {
        // For the default instance this yields CalnoFenUiState(isMediaTransformEnabled=false,
        // isLiveSavingEnabled=false, isJalteTixEnabled=false).
        StringBuilder sb = new StringBuilder("CalnoFenUiState(isMediaTransformEnabled=");
        sb.append(this.isMediaTransformEnabled);
        sb.append(", isLiveSavingEnabled=");
        sb.append(this.isLiveSavingEnabled);
        sb.append(", isJalteTixEnabled=");
        sb.append(this.isJalteTixEnabled);
        sb.append(")");
        return sb.toString();
    }
}
