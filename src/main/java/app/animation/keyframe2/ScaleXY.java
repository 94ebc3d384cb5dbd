/*
 * Mutable pair of x and y scale factors, each 1 by default. toString joins them with "x", so 2 and
 * 3 give "2.0x3.0".
 */
package app.animation.keyframe2;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
