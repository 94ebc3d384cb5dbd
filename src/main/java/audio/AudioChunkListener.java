package audio;

/**
 * Listener cho audio PCM chunks khi đang ghi âm.
 */
public interface AudioChunkListener {

    /**
     * Called once per chunk read while recording is on.
     */
    void onChunk(capture.AudioChunk chunk);
}
