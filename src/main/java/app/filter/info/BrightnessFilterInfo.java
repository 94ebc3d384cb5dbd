/*
 * Holds one immutable int intensity as a value object. Two instances are equal exactly when their
 * intensities match, the hash is derived from that int alone, and the text form is produced by a
 * shared helper.
 */
package app.filter.info;

import app.adapter.DialogFactory;

import org.jetbrains.annotations.NotNull;

public final class BrightnessFilterInfo {
    public final int intensity;

    public BrightnessFilterInfo(int intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof BrightnessFilterInfo)) {
            return false;
        }
        return this.intensity == ((BrightnessFilterInfo) other).intensity;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal intensities always give equal hashes,
        // as equals requires.
        return Integer.hashCode(this.intensity);
    }

    @Override
    @NotNull
    public final String toString() {
        return DialogFactory.appendValue(new StringBuilder("BrightnessFilterInfo(intensity="), this.intensity, ")");
    }
}
