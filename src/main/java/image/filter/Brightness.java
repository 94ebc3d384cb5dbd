/*
 * Value object wrapping one integer intensity: two instances are equal exactly when their
 * intensities match, and hashCode returns the intensity itself, e.g. Brightness(5).hashCode() is
 * 5, while toString prints Brightness(intensity=5).
 */
package image.filter;

import org.jetbrains.annotations.NotNull;

public final class Brightness {
    public final int intensity;
    public Brightness(int intensity) {
        this.intensity = intensity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Brightness)) return false;
        Brightness rhs = (Brightness)other;
        if (!(this.intensity == rhs.intensity)) return false;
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
        return "Brightness(intensity=" + intensity + ")";
    }
}
