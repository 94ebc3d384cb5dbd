/*
 * Value object pairing a bitmap resource id with an intensity; equality requires both ints to
 * match, and toString lists both fields.
 */
package image.filter;

import org.jetbrains.annotations.NotNull;

public final class Lut {
    public final int bitmapResourceId;
    public final int intensity;

    public Lut(int bitmapResourceId, int intensity) {
        this.bitmapResourceId = bitmapResourceId;
        this.intensity = intensity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Lut)) return false;
        Lut rhs = (Lut) other;
        if (!(bitmapResourceId == rhs.bitmapResourceId)) return false;
        if (!(intensity == rhs.intensity)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(bitmapResourceId);
        // Combines the two ints with the usual 31 multiplier; e.g. id 2 and intensity 7 give
        // 31*2+7 = 69.
        result = 31 * result + Integer.hashCode(intensity);
        return result;
    }


    @Override
    @NotNull
    public String toString() {
        return "Lut(bitmapResourceId=" + bitmapResourceId + ", intensity=" + intensity + ")";
    }
}
