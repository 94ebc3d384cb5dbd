/*
 * Wraps an L_2 configuration and returns it from j(). The nested builder collects options in an
 * m0_2 created by m0_2.E(). fromConfig seeds it from an existing config, and build wraps the
 * collected options via q0_2.D in a new CameraConfigImpl.
 */
package camera;

import A.L_2;
import A.l0_2;
import A.m0_2;
import A.q0_2;
import A.v0_2;

import androidx.annotation.NonNull;

import h3.i_2;

import z.A_2;

public class CameraConfigImpl implements v0_2 {
    public final L_2 config;

    public CameraConfigImpl(@NonNull L_2 config) {
        this.config = config;
    }

    @Override
    @NonNull
    public final L_2 j() {
        return this.config;
    }

    public static final class CameraConfigBuilder implements A_2<CameraConfigImpl> {
        public final m0_2 builder = m0_2.E();

        @NonNull
        public static CameraConfigBuilder fromConfig(@NonNull L_2 config) {
            CameraConfigBuilder result = new CameraConfigBuilder();
            // config.d receives an i_2 holding the new builder and the source config; the builder
            // is returned once that call finishes.
            config.d(new i_2(result, config));
            return result;
        }

        // Always throws a NullPointerException.
        @Override
        @NonNull
        public final l0_2 a() {
            throw null;
        }

        @NonNull
        public final CameraConfigImpl build() {
            // Each call creates a separate CameraConfigImpl, so build may be called more than once
            // on the same builder.
            return new CameraConfigImpl(q0_2.D(this.builder));
        }
    }
}
