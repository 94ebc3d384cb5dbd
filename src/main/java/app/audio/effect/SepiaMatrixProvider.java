package app.audio.effect;

import androidx.media3.effect.RgbMatrix;

/**
 * Returns a new 4 by 4 array on each call; the time and HDR arguments are ignored.
 */
public final class SepiaMatrixProvider implements RgbMatrix {
    @Override
    public float[] getMatrix(long presentationTimeUs, boolean useHdr) {
        return new float[]{0.393f, 0.349f, 0.272f, 0.0f, 0.769f, 0.686f, 0.534f, 0.0f, 0.189f, 0.168f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }
}
