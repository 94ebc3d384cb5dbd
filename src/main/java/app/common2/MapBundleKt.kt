/*
 * Converts a map into an Android Bundle by picking the typed put method from each value's runtime
 * class. Lists are flattened into typed arrays, and maps inside lists become nested Bundles
 * through a recursive call to toBundle. Null values are skipped. Values of unsupported types are
 * logged under the MapExt tag and left out, so the Bundle can hold fewer keys than the map.
 */
package app.common2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable
import timber.log.Timber

fun Map<*, *>.toBundle() = Bundle().also { bundle ->
    forEach { (key, value) ->
        value ?: return@forEach
        // Keys go through toString, so two keys with the same text share one Bundle entry, and the
        // one written later wins.
        val keyString = key.toString()
        // The order of the branches matters. String must come before CharSequence, Bundle before
        // Parcelable, and the primitive, array and List types before Serializable, because later
        // branches would otherwise also match those values.
        when (value) {
            is IBinder -> bundle.putBinder(keyString, value)
            is Bundle -> bundle.putBundle(keyString, value)
            is Boolean -> bundle.putBoolean(keyString, value)
            is BooleanArray -> bundle.putBooleanArray(keyString, value)
            is Byte -> bundle.putByte(keyString, value)
            is ByteArray -> bundle.putByteArray(keyString, value)
            is Char -> bundle.putChar(keyString, value)
            is CharArray -> bundle.putCharArray(keyString, value)
            is String -> bundle.putString(keyString, value)
            is CharSequence -> bundle.putCharSequence(keyString, value)
            is Float -> bundle.putFloat(keyString, value)
            is FloatArray -> bundle.putFloatArray(keyString, value)
            is Double -> bundle.putDouble(keyString, value)
            is DoubleArray -> bundle.putDoubleArray(keyString, value)
            is Short -> bundle.putShort(keyString, value)
            is ShortArray -> bundle.putShortArray(keyString, value)
            is Int -> bundle.putInt(keyString, value)
            is IntArray -> bundle.putIntArray(keyString, value)
            is Long -> bundle.putLong(keyString, value)
            is LongArray -> bundle.putLongArray(keyString, value)
            is List<*> -> bundle.putList(keyString, value)
            is Parcelable -> bundle.putParcelable(keyString, value)
            is Serializable -> bundle.putSerializable(keyString, value)
            else -> Timber.tag("MapExt").e("key = $key, $value is of a type that is not currently supported")
        }
    }
}

// The first element decides the array type; elements of other types are dropped.
private fun Bundle.putList(key: String, value: List<*>) {
    // An empty list writes nothing, so the key is missing from the Bundle.
    if (value.isEmpty()) return
    // The first element picks the branch. For example, listOf(1, "a", 2) becomes the IntArray [1,
    // 2]. A null first element matches no type, so the list is logged and skipped.
    when (value.first()) {
        is Byte -> putByteArray(key, value.filterIsInstance<Byte>().toByteArray())
        is Char -> putCharArray(key, value.filterIsInstance<Char>().toCharArray())
        is Short -> putShortArray(key, value.filterIsInstance<Short>().toShortArray())
        is Int -> putIntArray(key, value.filterIsInstance<Int>().toIntArray())
        is Long -> putLongArray(key, value.filterIsInstance<Long>().toLongArray())
        is Float -> putFloatArray(key, value.filterIsInstance<Float>().toFloatArray())
        is Double -> putDoubleArray(key, value.filterIsInstance<Double>().toDoubleArray())
        is Boolean -> putBooleanArray(key, value.filterIsInstance<Boolean>().toBooleanArray())
        is String -> putStringArray(key, value.filterIsInstance<String>().toTypedArray())
        is CharSequence -> putCharSequenceArray(key, value.filterIsInstance<CharSequence>().toTypedArray())
        is Parcelable -> putParcelableArray(key, value.filterIsInstance<Parcelable>().toTypedArray())
        is Map<*, *> -> putParcelableArray(key, value.filterIsInstance<Map<*, *>>().map { it.toBundle() }.toTypedArray())
        else -> Timber.tag("Bundle.putList").e("key = $key, $value is of a type that is not currently supported")
    }
}
