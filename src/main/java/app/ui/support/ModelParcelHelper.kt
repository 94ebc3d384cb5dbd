/*
 * Gathers small callbacks and parcel helpers with no shared state: accept sends a marketing view
 * event, createExtractors yields one container extractor, and invoke and release do no work beyond
 * a type check.
 */
package app.ui.support

import analytics.PlaybackEventListener
import android.os.Parcel
import com.google.android.gms.internal.measurement.zzki
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.annimon.stream.function.Consumer
import extractors.ContainerExtractor
import listeners.ListenerHub
import relay.BehaviorRelay
import resources.ResourcePool
import selvovio.Extractor
import selvovio.ExtractorProvider

class ModelParcelHelper : ExtractorProvider, ListenerHub.Callback, ResourcePool.Releasable, Consumer<Any?> {
    override fun accept(t: Any?) {
        val model = t as Marketing?
        MarketingAction.sendViewEvent(model)
    }

    override fun createExtractors(): Array<Extractor?> {
        return arrayOf(
            ContainerExtractor()
        )
    }

    override fun invoke(p0: Any?) {
        p0 as PlaybackEventListener
    }

    override fun release() {}
    companion object {
        @JvmStatic
        fun newResultHolder(name: String): BehaviorRelay<Any?> {
            return BehaviorRelay()
        }

        @JvmStatic
        fun writeNullableBoolean(parcel: Parcel, flags: Int, value: Boolean?) {
            parcel.writeInt(flags)
            // flags is written before the value is checked, so a null value throws
            // NullPointerException with flags already in the parcel.
            parcel.writeInt(if (value!!) 1 else 0)
        }

        @JvmStatic
        fun concatFields(a: Int, b: Int, c: String, d: String?, e: String?): String {
            // Order is c, a, d, b, e: 1, 2, "x", "-", null gives "x1-2null".
            return StringBuilder(c)
                .append(a)
                .append(d)
                .append(b)
                .append(e)
                .toString()
        }

        @JvmStatic
        fun isDeferredType(deferredId: Int): Boolean {
            when (deferredId) {
                1 -> return false
                2 -> return false
                3 -> return true
                4 -> return true
            }
            // Ids 1 and 2 are not deferred, 3 and 4 are, and any other id throws
            // NullPointerException.
            throw NullPointerException()
        }

        @JvmStatic
        fun sumWithZx(sourceSdk: Int, a: Int, b: Int, c: Int): Int {
            // The three addends are summed in Int and wrap on overflow.
            return zzki.zzx(sourceSdk) + a + b + c
        }
    }
}
