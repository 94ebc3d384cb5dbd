/*
 * Static helpers for big-endian binary encoding on streams: reading a full buffer, reading 2-, 3-,
 * 4- and 8-byte values and doubles, writing 3- and 4-byte ints and doubles, plus an MD5-to-Base64
 * digest and a byte-to-hex formatter. The read and write pairs use the same most-significant-first
 * byte order, so writeDouble output reads back through readDouble.
 */
package app.io;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public final class BinaryIo {

    /**
     * Loops because a single read may return fewer bytes than asked for. An empty buffer makes one
     * zero-length read and then returns.
     */
    public static void readFully(final InputStream in, final byte[] buffer) throws IOException {
        final int length = buffer.length;
        int totalRead = 0;
        do {
            final int r = in.read(buffer, totalRead, length - totalRead);
            if (r == -1)
                throw new IOException("Unexpected EOF reached before read buffer was filled");

            totalRead += r;

        } while (totalRead < length);
    }

    private static long readLong(final InputStream in) throws IOException {
        // Java evaluates the operands from left to right, so the first byte read becomes the
        // highest byte. At end of stream read() gives -1, and the mask turns it into 0xFF rather
        // than an error.
        final long result = (
                ((long) (in.read() & 0xFF) << 56) |
                ((long) (in.read() & 0xFF) << 48) |
                ((long) (in.read() & 0xFF) << 40) |
                ((long) (in.read() & 0xFF) << 32) |
                ((long) (in.read() & 0xFF) << 24) |
                ((long) (in.read() & 0xFF) << 16) |
                ((long) (in.read() & 0xFF) << 8) |
                ((long) (in.read() & 0xFF)));
        return result;
    }

    public static double readDouble(final InputStream in) throws IOException {
        return Double.longBitsToDouble(readLong(in));
    }

    public static int readUnsignedShort(final InputStream in) throws IOException {
        // Example: bytes 0x01 0x02 give 258. The result is always between 0 and 65535.
        return ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
    }

    public static int readMedium(final InputStream in) throws IOException {
        // Example: bytes 0x01 0x02 0x03 give 66051. The result is never negative.
        return ((in.read() & 0xFF) << 16) | ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
    }

    public static int readInt(final InputStream in) throws IOException {
        // A first byte of 0x80 or higher sets the sign bit, so the result can be negative.
        return ((in.read() & 0xFF) << 24) | ((in.read() & 0xFF) << 16) | ((in.read() & 0xFF) << 8) | (in.read() & 0xFF);
    }

    /**
     * Returns null rather than throwing if hashing or encoding fails.
     */
    public static String md5Base64(final String v) {
        String ret;
        final String uChar=v;
        byte uByte[];
        MessageDigest md5;
        final String encoding="UTF-8";
        try {
            md5= MessageDigest.getInstance("MD5");
            uByte=uChar.getBytes(encoding);
            // The length is counted in bytes, not chars, so for non-ASCII text all of
            // the UTF-8 bytes are hashed.
            md5.update(uByte, 0, uByte.length);
            final byte[] b = md5.digest();
            // The 16-byte digest becomes 24 Base64 characters, and NO_WRAP keeps a newline from
            // being added.
            ret = Base64.encodeToString(b, Base64.NO_WRAP);

        } catch (final Exception e) {
            ret = null;

        }
        return ret;
    }

    public static String toHex(final byte v) {
        String ret;
        // The sign extension from byte to int does not matter, because both masks keep only the
        // low 8 bits. Example: -1 (0xFF) gives "FF", and 10 gives "0A".
        final int i=v;
        ret="";
        ret+="0123456789ABCDEF".charAt((i & 0xF0) >> 4);
        ret+="0123456789ABCDEF".charAt((i & 0x0F));
        return ret;
    }

    public static void writeDouble(final ByteArrayOutputStream out, final double d) throws IOException {
        final byte[] writeLongBuf = new byte[8];
        // Raw bits keep NaN payloads exactly as they are, with no canonicalising.
        final long d2l=Double.doubleToRawLongBits(d); // convert double to long bits
        writeLongBuf[0]=(byte)((d2l >> 56) & 0xFFL);
        writeLongBuf[1]=(byte)((d2l >> 48) & 0xFFL);
        writeLongBuf[2]=(byte)((d2l >> 40) & 0xFFL);
        writeLongBuf[3]=(byte)((d2l >> 32) & 0xFFL);
        writeLongBuf[4]=(byte)((d2l >> 24) & 0xFFL);
        writeLongBuf[5]=(byte)((d2l >> 16) & 0xFFL);
        writeLongBuf[6]=(byte)((d2l >> 8) & 0xFFL);
        writeLongBuf[7]=(byte)(d2l & 0xFFL);
        out.write(writeLongBuf);
    }

    public static void writeMedium(final OutputStream out, final int v) throws IOException {
        // Only the low 24 bits are written, so the top byte of v is dropped.
        out.write((byte)(v >>> 16));
        out.write((byte)(v >>> 8));
        out.write((byte)(v >>> 0));
    }

    public static void writeInt(final OutputStream out, final int v) throws IOException {
        // write(int) keeps only the low 8 bits of each shifted value, so four calls emit the int
        // most significant byte first.
        out.write((byte)(v >>> 24));
        out.write((byte)(v >>> 16));
        out.write((byte)(v >>> 8));
        out.write((byte)(v));
    }
}
