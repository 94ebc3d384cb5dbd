/*
 * Puts three actions in one class, and each action reads the `holder` and `data` fields as
 * different types. `subscribe` treats them as a billing connection and a list of product ids, and
 * validates the list before it asks the connection's fetcher for product details. `create` treats
 * them as a trace section name and a task whose factory is timed inside that section.
 * `onButtonClick` treats them as a chat activity and a message. If the fields do not match the
 * method in use, a cast fails with `ClassCastException`.
 */
package app.billing2

import android.os.Trace
import app.auth.sign.DispatchLambda
import billing.consume.ConnectionHolder
import app.collections.CollectionUtils
import app.components.ActionSource
import app.components.ProcessorInput
import app.components.TraceableTask
import app.listeners.ConfigSuccessListener
import app.live.ref.FunctionDispatchAdapter
import app.reactive.SingleSource
import com.android.billingclient.api.e_2
import com.google.android.gms.internal.play_billing.zzu
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import java.util.ArrayList
import java.util.HashSet

class ProductQueryAction(@JvmField val holder: Any?, @JvmField val data: Any?) :
    ActionSource, ConfigSuccessListener, OnIconButtonClickListener {

    /**
     * Each id becomes a query entry of type "inapp", and the checks below throw
     * `IllegalArgumentException` to the caller rather than passing a failure to the emitter.
     * Results come back through the two emitter-backed callbacks.
     */
    override fun subscribe(emitter: SingleSource.ResultEmitter) {
        val billing = (holder as ConnectionHolder).connection
        val functionDispatchAdapter = FunctionDispatchAdapter(emitter)
        val pausedCallback = DispatchLambda(emitter, 12)
        val productIds = data as List<String?>
        val fetcher = billing.fetcher
        val list = ArrayList<e_2.b_2>(CollectionUtils.sizeOrDefault(productIds, 10))
        for (productId in productIds) {
            val productBuilder = e_2.b_2.a_2()
            productBuilder.a = productId
            productBuilder.b = "inapp"
            // The null check comes after the builder is filled, but it still runs before anything
            // is added, so one null id rejects the whole list.
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            val product = e_2.b_2(productBuilder)
            list.add(product)
        }
        val paramsBuilder = e_2.a_2()
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // The set gathers the distinct product types, leaving out "play_pass_subs". Every entry
        // built above has type "inapp", so the set holds one value and the same-type check passes.
        val set = HashSet<String>()
        for (product in list) {
            if (!"play_pass_subs".equals(product.b)) {
                set.add(product.b)
            }
        }
        if (set.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = zzu.zzj(list)
        val params = e_2(paramsBuilder)
        fetcher.queryProductDetails(params, functionDispatchAdapter, pausedCallback, 0)
    }

    override fun create(input: ProcessorInput): Any? {
        val component = holder as String
        val task = data as TraceableTask
        // `endSection` sits in `finally`, so the section is closed even when the factory's
        // `create` throws.
        try {
            Trace.beginSection(component)
            return task.factory.create(input)
        } finally {
            Trace.endSection()
        }
    }

    override fun onButtonClick() {
        ChatActivity.p(holder as ChatActivity, data as Message)
    }
}
