/*
 * Single-method callback that is handed each captured audio chunk, never null.
 */
package app.audio;

import capture.AudioChunk;

import org.jetbrains.annotations.NotNull;

public interface AudioListener {
    void onChunk(@NotNull AudioChunk chunk);
}
