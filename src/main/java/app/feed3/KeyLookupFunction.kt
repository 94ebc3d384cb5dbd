/*
 * Runs one of two lookups on key, chosen by kind. Kind 0 observes the bulk count for key from a
 * LiveFirestoreDataSource. Any other kind reads key's value from the first document, converts it
 * with BundleValueReader.readLong, and pairs the resulting KeyedCount with the input in a
 * CountSnapshot.
 */
package app.feed3

import app.convert.BundleValueReader
import app.firestore.CountSnapshot
import app.firestore.KeyedCount
import ui.rx.LiveFirestoreDataSource

class KeyLookupFunction(val key: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> (param as LiveFirestoreDataSource).observeMbulkCount(this.key)
        else -> {
            val data = param as Ju.v_2
            val document = data.documents.firstOrNull()
            val value = document?.b()?.get(this.key)
            val readLong = BundleValueReader.readLong(value as Long?)
            CountSnapshot(data, KeyedCount(this.key, readLong))
        }
    }
}
