/*
 * Returns each PCM buffer unchanged, the very array passed in.
 */
package app.audio

internal class PcmPassthrough : ByteProcessor() {
    override fun process(pcmBuffer: ByteArray): ByteArray = pcmBuffer
}
