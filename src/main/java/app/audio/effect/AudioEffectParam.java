/*
 * Marker interface implemented by four value types: pitch, sample rate, volume scale, and a
 * skip-silence variant with no value. Each of the three valued variants holds one public final
 * value and implements equals, hashCode and toString over it, so instances compare by content and
 * work as map keys or set members. The skip-silence variant has no state, is exposed as a shared
 * INSTANCE, and bases equality on its type alone.
 */
package app.audio.effect;

import app.adapter.DialogFactory;

public interface AudioEffectParam {

    public static final class PitchParam implements AudioEffectParam {
        public final float value;

        public PitchParam(float value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PitchParam)) {
                return false;
            }
            // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
            // -0.0f. This keeps equals consistent with Float.hashCode.
            return Float.compare(this.value, ((PitchParam) other).value) == 0;
        }

        public int hashCode() {
            return Float.hashCode(this.value);
        }

        public String toString() {
            return "Pitch(value=" + this.value + ')';
        }
    }

    public static final class SampleRateParam implements AudioEffectParam {
        public final int value;

        public SampleRateParam(int value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Uses plain int equality. The instanceof test also rejects null.
            return (other instanceof SampleRateParam) && this.value == ((SampleRateParam) other).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            // DialogFactory.appendValue builds the text from the prefix, the int value and the
            // closing parenthesis.
            return DialogFactory.appendValue(new StringBuilder("SampleRateHz(value="), this.value, ")");
        }
    }

    public static final class ScaleVolumeParam implements AudioEffectParam {
        public final float value;

        public ScaleVolumeParam(float value) {
            this.value = value;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScaleVolumeParam)) {
                return false;
            }
            // Uses the same float comparison as PitchParam, so two NaN scales compare equal and
            // 0.0f and -0.0f do not.
            return Float.compare(this.value, ((ScaleVolumeParam) other).value) == 0;
        }

        public int hashCode() {
            return Float.hashCode(this.value);
        }

        public String toString() {
            return "ScaleVolume(value=" + this.value + ')';
        }
    }

    public static final class SkipSilenceParam implements AudioEffectParam {
        /**
         * A shared instance; the class carries no fields, so any instance behaves the same.
         */
        public static final SkipSilenceParam INSTANCE = new SkipSilenceParam();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality depends on type alone, so a separately constructed instance still equals
            // INSTANCE.
            return other instanceof SkipSilenceParam;
        }

        public int hashCode() {
            // A fixed hash, which matches the type-only equality above.
            return 2020741823;
        }

        public String toString() {
            return "SkipSilence";
        }
    }
}
