/*
 * Gives fragments and activities a child FragmentManager hosted inside a handle fragment of a
 * given class, which is found by tag or created on first use. Each extension passes its own host
 * manager, tag and class to findOrAddFragment. The fragment and activity removeOnPause variants
 * share one tag but look it up in different host managers. The handle is retained across
 * configuration changes, so later lookups reuse it.
 */
@file:JvmName("ChildFragmentKt")

package app.common2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import co.dalleno.commons.android.ext.HideOnPipModeFragment
import co.dalleno.commons.android.ext.HideOnUserStayPauseOrPipPauseHandleFragment
import co.dalleno.commons.android.ext.RemoveOnPauseHandleFragment
import io.reactivex.Flowable
import org.reactivestreams.Publisher

fun Fragment.hideOnPipModeFragmentManager() =
    findOrAddFragment(childFragmentManager, "HideOnPipModeFragment", HideOnPipModeFragment::class.java)

fun Fragment.hideOnUserStayPauseFragmentManager() =
    findOrAddFragment(childFragmentManager, "hideOnUserStayPauseOrPipPauseHandleFragment", HideOnUserStayPauseOrPipPauseHandleFragment::class.java)

fun Fragment.removeOnPauseFragmentManager() =
    findOrAddFragment(childFragmentManager, "removeOnPauseHandleFragment", RemoveOnPauseHandleFragment::class.java)

fun FragmentActivity.removeOnPauseActivityFragmentManager() =
    findOrAddFragment(supportFragmentManager, "removeOnPauseHandleFragment", RemoveOnPauseHandleFragment::class.java)

// Finds the retained handle fragment by tag (adding it if absent) and returns its child manager
fun findOrAddFragment(manager: FragmentManager, tag: String, klass: Class<out Fragment>): FragmentManager {
    var source = manager.findFragmentByTag(tag)
    if (source == null) {
        // newInstance needs a no-argument constructor. A fragment already under the tag is used
        // whatever its class.
        source = klass.newInstance()
        source.retainInstance = true
        // Added at once: the handle's child manager is only usable once the handle is attached.
        manager.beginTransaction()
            .add(source, tag)
            .commitNow()
    }
    return source.childFragmentManager
}

/**
 * Wraps any Reactive Streams publisher as an RxJava Flowable.
 */
fun <T> Publisher<T>.toFlowable(): Flowable<T> = Flowable.fromPublisher(this)
