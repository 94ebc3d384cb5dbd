/*
 * Immutable value holding one brightness intensity. Equality, hash code and string form all depend
 * only on that int, so two instances with intensity 40 are interchangeable as map or set keys.
 */
package app.filter;

import org.jetbrains.annotations.NotNull;

public final class BrightnessFilterDomain {
    public final int intensity;

    public BrightnessFilterDomain(int intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrightnessFilterDomain)) return false;
        final BrightnessFilterDomain that = (BrightnessFilterDomain) other;
        return this.intensity == that.intensity;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.intensity);
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces text such as BrightnessFilterDomain(intensity=40).
        return new StringBuilder().append("BrightnessFilterDomain(intensity=").append(this.intensity).append(')').toString();
    }
}
