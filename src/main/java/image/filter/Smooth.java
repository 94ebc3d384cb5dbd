/*
 * Holds a single intensity int with value semantics: equal when intensities match, hash equal to
 * the intensity, toString like Smooth(intensity=3). Any other type, even a Brightness with the
 * same intensity, is unequal.
 */
package image.filter;

import org.jetbrains.annotations.NotNull;

public final class Smooth {
    public final int intensity;
    public Smooth(int intensity) {
        this.intensity = intensity;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Smooth)) return false;
        Smooth rhs = (Smooth)other;
        if (!(intensity == rhs.intensity)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = Integer.hashCode(intensity);
        return result;
    }
    @Override
    @NotNull
    public String toString() {
        return "Smooth(intensity=" + intensity + ")";
    }
}
