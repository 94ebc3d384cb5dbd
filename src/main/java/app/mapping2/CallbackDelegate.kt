/*
 * Adapts one stored target to three callback interfaces, casting it to the type each call needs: a
 * no-argument completion, a one-argument action and a three-argument boolean predicate.
 */
package app.mapping2

import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter
import com.dordavel.channel.plugin.android.network.ApiCaller
import rx.functions.Action1
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter
import Py.h_2

class CallbackDelegate(@JvmField val target: Any) : ApiCaller.CompleteFunction,
    Action1<Any?>, h_2<Any, Any, Any, Boolean> {

    override fun call() = LanguageSelectorPresenter.d(target as LanguageSelectorPresenter)

    override fun call(p1: Any?) = HomeScreenPresenter.e(
        target as HomeScreenPresenter,
        p1
    )

    /**
     * If target is not a three-argument function, this call fails with ClassCastException.
     */
    override fun d(p0: Any, p1: Any, p2: Any): Boolean =
        (target as (Any, Any, Any) -> Boolean).invoke(p0, p1, p2)
}
