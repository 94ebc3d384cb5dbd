/*
 * Immutable value that holds two flags. Equality, hashing and the text form all come from both
 * fields, so two instances with the same flags act as the same key in maps and sets.
 */
package app.flip;

import org.jetbrains.annotations.NotNull;

public final class FlipEncoderArgs {
    public final boolean isFlipEncoderOnFrontCamera;
    public final boolean withAnimation;

    public FlipEncoderArgs(boolean isFlipEncoderOnFrontCamera, boolean withAnimation) {
        this.isFlipEncoderOnFrontCamera = isFlipEncoderOnFrontCamera;
        this.withAnimation = withAnimation;
    }

    /**
     * Checks the front-camera flag first and the animation flag second. Null, and instances of any
     * other class, fail the instanceof test and are never equal.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlipEncoderArgs)) {
            return false;
        } else {
            FlipEncoderArgs another = (FlipEncoderArgs)other;
            if (this.isFlipEncoderOnFrontCamera != another.isFlipEncoderOnFrontCamera) {
                return false;
            } else {
                return this.withAnimation == another.withAnimation;
            }
        }
    }

    public int hashCode() {
        // Mixes the two boolean hashes as first*31+second. For example, (true,false) gives
        // 1231*31+1237 = 39398, while (false,true) gives 1237*31+1231 = 39578, so swapping the
        // flags changes the hash.
        return (Boolean.hashCode(this.isFlipEncoderOnFrontCamera) * 31 + Boolean.hashCode(this.withAnimation));
    }

    @NotNull
    public String toString() {
        return "UpdateFlipEncoderOnFrontCameraArgs(isFlipEncoderOnFrontCamera=" + this.isFlipEncoderOnFrontCamera + ", withAnimation=" + this.withAnimation + ')';
    }
}
