/*
 * Adapts a Kotlin function to RxJava's Function, Predicate and Consumer interfaces. apply casts
 * the result to the type chosen by id, and ids without their own case fall back to Pair. A
 * mismatched id throws ClassCastException. Casts to List or Pair do not check their element types.
 */
package app.beltefen.enroll

import android.net.Uri
import app.event.PublishedEvent
import ui.rx.LiveFirestoreDataSource
import app.main.navigation.LoadMoreType
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ShareData
import show.grip.presentation.web.JavaScriptFuncType

class FunctionAdapter(private val id: Int, private val ft: Function1<Any?, Any?>) :
    Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {
    override fun apply(t: Any?): Any? = when (id) {
        17 -> ft.invoke(t) as MessageFirestoreEntity
        18, 19 -> ft.invoke(t) as List<*>
        2 -> ft.invoke(t) as Boolean
        0 -> ft.invoke(t) as Uri
        26 -> ft.invoke(t) as LoadMoreType
        27, 20 -> ft.invoke(t) as String
        25 -> ft.invoke(t) as Unit
        8 -> ft.invoke(t) as PublishedEvent
        11 -> ft.invoke(t) as CharSequence
        28 -> ft.invoke(t) as Boolean
        15 -> ft.invoke(t) as LiveFirestoreDataSource
        3 -> ft.invoke(t) as Pair<*, *>
        16 -> ft.invoke(t) as JavaScriptFuncType.JavaScriptCallback
        7 -> ft.invoke(t) as ShareData
        else -> ft.invoke(t) as Pair<*, *>
    }

    override fun accept(t: Any?) {
        // The function's result is discarded.
        ft.invoke(t)
    }

    /**
     * The function must return a non-null Boolean, or the cast throws.
     */
    override fun test(t: Any?) = ft.invoke(t) as Boolean
}
