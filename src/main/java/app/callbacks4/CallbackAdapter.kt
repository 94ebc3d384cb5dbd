/*
 * Adapts one object to several callback interfaces: each method casts [source] to the type it
 * expects and forwards the call. Only apply(Any?), call(RetrofitException) and accept(Any?) read
 * [kind], and each uses it to pick one of two targets. call(), apply(Void?) and handle ignore it.
 * Every cast is unchecked, so the creator must pair each kind with a matching source type, or the
 * call throws ClassCastException.
 */
package app.callbacks4

import android.util.Log
import app.boot.ResultCallback
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.util.AssetUtils
import com.annimon.stream.function.Function
import app.common2.EventUtils
import component.AppComponent2
import concurrent.ResultSingle
import crashlytics.NativeComponent
import crashlytics.NativeComponentHolder
import deferred.Deferred
import deferred.DeferredProvider
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter
import livestream.LiveViewModel
import app.common.RestrictiveParamLoader
import reactive.Consumer2
import reactive.Mapper
import show.grip.presentation.filtercontrol.FilterControlViewModel
import show.grip.presentation.productwish.ProductWishViewModel

/** Callback adapter whose behavior is selected by [kind] and applied to [source]. */
class CallbackAdapter(val source: Any?, val kind: Int) :
    Consumer2<Any?>,
    Mapper<Any?, Any?>,
    ApiCaller.ErrorFunction,
    Function<Any?, Any?>,
    ApiCaller.CompleteFunction,
    Deferred.Handler,
    ResultCallback {

    override fun apply(o: Any?): Any? {
        when (kind) {
            // Kind 1 pushes Unit into the sink's output and returns false. Every other kind treats
            // source as a String and the argument as a Map.
            1 -> { (source as LiveViewModel.Sink).output.accept(Unit); return false }
            else -> return AssetUtils.a(source as String, o as Map<*, *>)
        }
    }

    override fun call() {
        ChatPresenter.u(source as ChatPresenter)
    }

    override fun call(e: RetrofitException) {
        when (kind) {
            // Kind 3 sends the error to the language selector, and any other kind sends it to the
            // home screen presenter.
            3 -> LanguageSelectorPresenter.b(source as LanguageSelectorPresenter, e)
            else -> HomeScreenPresenter.a(source as HomeScreenPresenter, e)
        }
    }

    /**
     * The Void argument is unused. The result comes from a subscriber built with the shared
     * timeout and a fresh loader. That subscriber is passed to the store's load, and its result is
     * returned after load has been called.
     */
    override fun apply(o: Void?): ResultSingle {
        val loader = RestrictiveParamLoader()
        val timeout = AppComponent2.Holder.timeout
        val store = (source as AppComponent2.Holder).store
        val blockUsers = AppComponent2.blockUsers
        val subscriber = AppComponent2.Subscriber(timeout, loader)
        store.load(subscriber)
        return subscriber.result
    }

    override fun handle(deferred: DeferredProvider) {
        val impl = source as NativeComponentHolder
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        impl.component.set(deferred.get() as NativeComponent)
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> (source as ProductWishViewModel).navigator.trigger()
            else -> EventUtils.emit((source as FilterControlViewModel).events)
        }
    }
}
