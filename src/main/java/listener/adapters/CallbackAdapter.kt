/*
 * Forwards callbacks from several listener interfaces to one wrapped target, casting target to
 * whatever type each method needs. A target of the wrong type fails with ClassCastException.
 * call(Any?) and accept serve more than one case, so they branch on kind. The a(provider) method
 * registers an analytics listener on the connector taken from provider. It then hands the owner's
 * listed handlers to a new receiver while holding the owner's lock.
 */
package listener.adapters

import android.util.Log
import cart.CartRepositoryImpl
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.config.RemoteConfigManager
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import rx.functions.Action1
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.base.ChProgressBar
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gamestart.auction.AuctionStartViewModel
import tracking.ScreenTracker
import util.CollectionUtils
import java.util.ArrayList
import java.util.concurrent.TimeUnit

// kind selects which wrapped callback the shared methods delegate to
class CallbackAdapter (val target: Any?, val kind: Int) : D.a_2, Py.g_2, Action1<Any>, ApiCaller.ErrorFunction, OnFailureListener, Gh.a_2.a_3, Wu.a_2.a_3, Py.o_2 {



/**
 * Kind 3 sets the progress bar from an Int and kind 4 hands an Appearance to BaseActivity.n. Every
 * other kind passes a Channel to ColorSelector.d.
 */
override fun call(value: Any?) {
        when (kind) {
        3 -> (target as ChProgressBar).setProgress(value as Int)
        4 -> BaseActivity.n(target as BaseActivity, value as Appearance)
        else -> ColorSelector.d(target as Action1<Channel>, value as Channel)
        }
        }

override fun call(t: RetrofitException?) {
        ChatsScreenPresenter.i(target as ChatsScreenPresenter, t)
        }

override fun onFailure(t: Exception) {
        RemoteConfigManager.a(target as RemoteConfigManager, t)
        }

/**
 * value is ignored; the result comes from g() on the target's d field.
 */
override fun apply(value: Any?): Kt.k_2 {
        return (target as androidx.camera.view.a_2).d.g()
        }

override fun a(provider: Wu.b_2) {
        val owner = target as mu.a_2
        val logger = nu.e_2.a
        logger.b("AnalyticsConnector now available.")
        val connector = provider.get() as du.a_2
        val originLogger = ou.e_2(connector)
        val listener = mu.b_2()
        // A null handle from the "clx" origin leads to a retry under the "crash" origin, and a
        // handle from that retry logs an update warning.
        var handle: du.b_2? = connector.a("clx", listener)
        if (handle == null) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
        Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null as Throwable?)
        }
        handle = connector.a("crash", listener)
        if (handle != null) {
        Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null as Throwable?)
        }
        }
        if (handle != null) {
        logger.b("Registered Firebase Analytics listener.")
        val receiver = ou.d_2()
        val eventLogger = ou.c_2(originLogger, TimeUnit.MILLISECONDS)
        // Inside owner's lock, each handler in owner.c goes to receiver.a before the listener and
        // the owner receive the new receiver and event logger. Other code that synchronizes on
        // owner therefore sees the hand-off as a single step.
        synchronized(owner) {
        for (handler in owner.c as ArrayList<pu.a_2>) {
            receiver.a(handler)
        }
        listener.b = receiver
        listener.a = eventLogger
        owner.b = receiver
        owner.a = eventLogger
        }
        } else {
        // Reached when both origins give a null handle, so nothing is wired and the owner's fields
        // stay unchanged.
        logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null as Throwable?)
        }
        }

/**
 * value is ignored in every branch. Kind 1 pushes QUANTITY, kind 2 fires the tracker and kind 9
 * posts false; any other kind clears the cart items.
 */
override fun accept(value: Any?) {
        when (kind) {
        1 -> (target as EnrollBelteFenViewModel.Streams).quantityChanges.accept(EnrollBelteFenViewModel.Field.QUANTITY)
        2 -> (target as ScreenTracker).track()
        9 -> (target as DrawOneResultViewModel.Streams).result.postValue(false)
        else -> CollectionUtils.asMutable((target as CartRepositoryImpl).items).clear()
        }
        }

override fun apply_2(it: Any): Any {
        (target as AuctionStartViewModel.AuctionStartStreams).reloadSubject.onNext(Unit)
        return false
        }
        }
