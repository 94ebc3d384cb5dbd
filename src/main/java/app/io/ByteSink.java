/*
 * Contract for a byte destination that takes dimensions, string properties and byte ranges, checks
 * entries and open state, and can be closed.
 */
package app.io;

public interface ByteSink {
    void setDimensions(int width, int height);
    void putProperty(String key, String value);
    boolean isOpen();
    void writeBytes(byte[] buf, int off, int len);
    boolean hasEntry(String name);
    void writeChunk(byte[] buf, int off, int len);
    void close();
}
