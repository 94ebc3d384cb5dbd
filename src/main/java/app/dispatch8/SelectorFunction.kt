/*
 * Maps values with the captured `key`, chosen by `_Seed`. Branch 0 emits the pair's text only when
 * its type equals the key, otherwise an empty string. The other branches observe Firestore items
 * or the activated product for that key.
 */
package app.dispatch8

import io.reactivex.rxjava3.core.Flowable
import ui.rx.LiveFirestoreDataSource

class SelectorFunction(val key: String, val _Seed: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? =
        when (_Seed) {
            0 -> { val pair = it as Pair<*, *>; val type_ = pair.component1() as String; val item = pair.component2() as CharSequence; Flowable.just(if (key == type_) item else "") }
            1 -> (it as LiveFirestoreDataSource).observeMbulkItems(key)
            else -> (it as LiveFirestoreDataSource).observeActivatedProduct(key)
        }
}
