/*
 * Kind 0 queries a LiveFirestoreDataSource by key; any other kind tests whether an entry's content
 * id equals key.
 */
package app.feed3

import profile.live2.ProfileLiveItem
import ui.rx.LiveFirestoreDataSource

class KeyedLookupFunction(private val key: String, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(m: Any?): Any? = when (kind) {
        0 -> (m as LiveFirestoreDataSource).queryByKey(key)
        else -> (m as ProfileLiveItem.Entry).content.id == key
    }
}
