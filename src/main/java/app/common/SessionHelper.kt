/*
 * When a feature check passes, copies the fetched rule set into the shared RuleStore and enables
 * the store whenever it holds rules. The other members turn a Block into its formatted message,
 * report a DRM session acquisition and ignore playback events. The static helpers bundle short
 * call sequences together with their null checks. They build a property reference, parse and
 * navigate to a link, observe an event and return the fragment's view lifecycle owner, check five
 * arguments, record a response time and pass a failure's cause to an error sink.
 */
package app.common

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import appsettings.FeatureCheck
import appsettings.FetchedSettings
import appsettings.SettingsFetcher
import callbacks.ErrorSink
import checks.ArgChecks
import com.google.firebase.perf.util.Timer
import com.dordavel.channel.plugin.android.model.rest.Block
import com.annimon.stream.function.Function
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher
import events.ObservableEvent
import failures.Failure
import failures.Failures
import kotlin.jvm.internal.Intrinsics
import links.LinkSource
import metrics.RequestMetricBuilder
import metricutil.MetricLogging
import navigation.DeepLinkNavigator
import playback.ListenerRegistry
import protection.RuleStore
import reflection.PropertyRef
import results.NavResult
import sdk.SdkConfig
import show.grip.presentation.main.MainTabNavDestFragment

class SessionHelper :
    ListenerRegistry.Event<PlaybackListener>,
    FeatureCheck.Callback,
    EventDispatcher.Event<DefaultDrmSessionEventListener>,
    Function<Block, Any?> {

    override fun apply(block: Block): Any? {
        return block.formattedSpanMessage
    }

    override fun onChecked(z: Boolean) {
        if (z) {
            val settings: FetchedSettings? = SettingsFetcher.querySettings(SdkConfig.getAppId(), false)
            if (settings != null) {
                // A null settings result leaves the rules from an earlier call in place. A
                // settings object whose rule set is null clears them.
                RuleStore.rules = settings.ruleSet
            }
            // This checks the store rather than the fresh settings, so rules kept from an earlier
            // call still enable it. Nothing here ever turns the flag off.
            if (RuleStore.rules != null) {
                RuleStore.enabled = true
            }
        }
    }

    override fun invoke(listener: PlaybackListener) {
        // the listener has no callback for this event
    }

    override fun sendTo(listener: DefaultDrmSessionEventListener) {
        listener.onDrmSessionAcquired()
    }

    companion object {
        @JvmStatic
        fun propertyReference(
            owner: Class<*>?,
            name: String?,
            signature: String?,
            flags: Int,
            factory: kotlin.jvm.internal.P_2
        ): PropertyRef {
            return factory.e(kotlin.jvm.internal.z_2(owner, name, signature, flags))
        }

        @JvmStatic
        fun navigateToLink(source: LinkSource, link: String?, message: String, navigator: DeepLinkNavigator): NavResult {
            val uri = Uri.parse(link)
            // The parsed Uri is null-checked with the caller's message before the navigator
            // receives it.
            Intrinsics.checkNotNullExpressionValue(uri, message)
            return navigator.navigate(uri)
        }

        @JvmStatic
        fun <T> observeAndGetViewOwner(
            event: ObservableEvent<T>,
            owner: LifecycleOwner,
            observer: Observer<T>,
            fragment: MainTabNavDestFragment,
            message: String
        ): LifecycleOwner {
            // The observer is registered with the given owner, not with the view lifecycle owner
            // that is returned.
            event.observe(owner, observer)
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, message)
            return viewLifecycleOwner
        }

        @JvmStatic
        fun verifyAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            // Each of the five values goes through the same check, in argument order.
            ArgChecks.verify(first)
            ArgChecks.verify(second)
            ArgChecks.verify(third)
            ArgChecks.verify(fourth)
            ArgChecks.verify(fifth)
        }

        @JvmStatic
        fun recordResponseTime(timer: Timer, builder: RequestMetricBuilder, loggedBuilder: RequestMetricBuilder?) {
            // The completion time is set on builder, but loggedBuilder is the one recorded, and
            // the two need not be the same object.
            builder.setResponseCompletedMicros(timer.a())
            MetricLogging.record(loggedBuilder)
        }

        @JvmStatic
        fun reportFailure(failure: Failure, cause: Failure?, sink: ErrorSink) {
            // Only the cause is converted and reported. The failure argument itself is not read.
            sink.onError(Failures.toThrowable(cause))
        }
    }
}
