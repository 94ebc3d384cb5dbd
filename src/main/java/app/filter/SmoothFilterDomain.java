/*
 * Immutable value holding one smoothing intensity. Equality and hash code depend only on that int,
 * and the instanceof check means it never equals a BrightnessFilterDomain, even one with the same
 * intensity.
 */
package app.filter;

import org.jetbrains.annotations.NotNull;

public final class SmoothFilterDomain {
    public final int intensity;

    public SmoothFilterDomain(int intensity) {
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SmoothFilterDomain)) return false;
        final SmoothFilterDomain that = (SmoothFilterDomain) other;
        return this.intensity == that.intensity;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.intensity);
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces text such as SmoothFilterDomain(intensity=25).
        return new StringBuilder()
                .append("SmoothFilterDomain(intensity=")
                .append(this.intensity)
                .append(')')
                .toString();
    }
}
