/*
 * Presents a ByteTarget as a ByteSink by casting the public delegate field on every call. Reads
 * and writes are forwarded to the target's methods. The property, dimension and buffer-size calls
 * instead store values straight into the target's fields.
 */
package app.channel.support;

import app.io.ByteSink;
import jh.ByteTarget;

public final class DelegatingSink implements ByteSink {
    /**
     * Must hold a ByteTarget before any method is called: a null value gives NullPointerException
     * and any other type gives ClassCastException.
     */
    public Object delegate;

    @Override public boolean hasEntry(String str) {
        return ((ByteTarget) this.delegate).hasEntry(str);
    }

    @Override public void writeBytes(byte[] bArr, int off, int len) {
        ((ByteTarget) this.delegate).writeBytes(bArr, off, len);
    }

    @Override public void close() {
        ((ByteTarget) this.delegate).close();
    }

    /**
     * Stores key as mimeType and value as codecs, with no map involved, so each call overwrites
     * the previous pair.
     */
    @Override public void putProperty(String key, String value) {
        ByteTarget byteSink = (ByteTarget) this.delegate;
        byteSink.mimeType = key;
        byteSink.codecs = value;
    }

    /**
     * width goes to sampleRateHz and height goes to channelCount.
     */
    @Override public void setDimensions(int width, int height) {
        ByteTarget byteSink = (ByteTarget) this.delegate;
        byteSink.sampleRateHz = width;
        byteSink.channelCount = height;
    }

    public void setMaxBufferSize() {
        ((ByteTarget) this.delegate).sourceFormatMask = 102400;
    }

    @Override public void writeChunk(byte[] bArr, int off, int len) {
        ((ByteTarget) this.delegate).writeChunk(bArr, off, len);
    }

    @Override public boolean isOpen() {
        return ((ByteTarget) this.delegate).isOpen();
    }
}
