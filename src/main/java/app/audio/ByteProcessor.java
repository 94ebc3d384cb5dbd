/*
 * Base for steps that map a byte array to a non-null byte array.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

public abstract class ByteProcessor {
    @NotNull
    public abstract byte[] process(@NotNull byte[] data);
}
