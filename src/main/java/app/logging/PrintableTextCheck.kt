package app.logging

import okio.Buffer as AbstractItemBinding
import java.io.EOFException

// Looks at the first code points (at most 64 bytes) and reports whether they read as text.
fun AbstractItemBinding.isPrintableText(): Boolean {
    try {
        val prefix = AbstractItemBinding()
        // Copies at most 64 bytes into a separate buffer, so reading it leaves this one untouched.
        copyTo(prefix, 0, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            // A code point cut off at the 64-byte limit throws EOFException, which reports not
            // printable.
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
