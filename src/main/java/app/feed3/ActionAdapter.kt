/*
 * Wraps one Kotlin function so that a single object can serve as an Rx map function, a consumer
 * and an Action1 callback. The `kind`, fixed at construction, matters only to `accept` and
 * `apply`. `apply` returns the delegate's result after a runtime cast chosen by `kind`. `accept`
 * discards the result, and `call` passes the delegate itself to `e`.
 */
package app.feed3

import android.net.Uri
import app.main.navigation.LoadMoreType
import app.model7.GalnoToPrepare
import app.model7.Notification
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView
import rx.functions.Action1
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.e
import reactive.ConfigModel
import reactive.Maybe
import reactive2.Publisher
import rxfunctions.ConsumerFunction
import rxfunctions.MapFunction
import stream.model.StreamingModel

// Adapts one Kotlin function to Rx and Channel callbacks; `kind` selects the result cast in apply.
public class ActionAdapter : MapFunction<Any, Any?>, ConsumerFunction<Any?>, Action1<Any?> {
    /**
     * The wrapped function. `accept` and `apply` invoke it with their input, while `call` hands it
     * on uninvoked.
     */
    val delegate: Function1<Any?, Any?>;
    /**
     * Read only by `accept` (value 13) and `apply`, never by `call`.
     */
    val kind: Int;

    constructor(kind: Int, delegate: Function1<Any?, Any?>) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public override fun accept(item: Any?) {
        if (this.kind == 13) {
            // the campaign view's callback reads this static field before delegating
            OptInMarketingCampaignView.d;
        }
        this.delegate.invoke(item);
    }

    /**
     * Each cast is checked at runtime, so a result of another type throws ClassCastException,
     * while null passes every branch. The List<*> and Maybe<*> casts check only the outer type.
     * Any unlisted kind, such as 3 or 13, takes the LoadMoreType cast.
     */
    public override fun apply(item: Any): Any? {
        when (this.kind) {
            0 -> return this.delegate.invoke(item) as GalnoToPrepare?;
            1 -> return this.delegate.invoke(item) as Publisher<*>?;
            2 -> return this.delegate.invoke(item) as Notification?;
            5 -> return this.delegate.invoke(item) as Long?;
            8 -> return this.delegate.invoke(item) as List<*>?;
            9 -> return this.delegate.invoke(item) as ConfigModel?;
            10 -> return this.delegate.invoke(item) as List<*>?;
            12 -> return this.delegate.invoke(item) as String?;
            17 -> return this.delegate.invoke(item) as Uri?;
            18 -> return this.delegate.invoke(item) as Maybe<*>?;
            23 -> return this.delegate.invoke(item) as Maybe<*>?;
            24 -> return this.delegate.invoke(item) as ConfigModel?;
            25 -> return this.delegate.invoke(item) as StreamingModel?;
            26 -> return this.delegate.invoke(item) as CharSequence?;
            else -> return this.delegate.invoke(item) as LoadMoreType?;
        }
    }

    public override fun call(item: Any?) {
        // A non-null item that is not a Channel throws ClassCastException before `e` runs.
        e(this.delegate, item as Channel?);
    }

}
