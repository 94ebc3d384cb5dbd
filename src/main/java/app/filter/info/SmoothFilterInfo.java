/*
 * Wraps a single immutable int intensity as a value object whose equality, hash and text form all
 * depend only on that int.
 */
package app.filter.info;

import app.adapter.DialogFactory;

import org.jetbrains.annotations.NotNull;

public final class SmoothFilterInfo {
    public final int intensity;

    public SmoothFilterInfo(int i) {
        this.intensity = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test and yields false.
        if (!(other instanceof SmoothFilterInfo)) {
            return false;
        }
        return this.intensity == ((SmoothFilterInfo) other).intensity;
    }

    @Override
    public final int hashCode() {
        // The hash is the intensity itself; for example, intensity 3 hashes to 3.
        return Integer.hashCode(this.intensity);
    }

    @Override
    @NotNull
    public final String toString() {
        return DialogFactory.appendValue(new StringBuilder("SmoothFilterInfo(intensity="), this.intensity, ")");
    }
}
