/*
 * Gives one object two callback roles, and what receiver and payload mean depends on which entry
 * point runs. As a single source, it parses the payload string as JSON with the help of a
 * LocalWelveViaConfigDataSource receiver. As an Action1, it hands the value to Binder7.f. Each
 * role casts both constructor arguments, so a given instance can serve only one of them.
 */
package app.config2

import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalWelveViaConfigDataSource
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.WelveViaConfigLocalDto
import com.dordavel.channel.plugin.android.store.binder.Binder7
import rx.functions.Action1
import rx.functions.Action7
import reactive.ConfigSuccessListener
import single.SingleSource

class ConfigCallback(val receiver: kotlin.Any, val payload : kotlin.Any)
    : ConfigSuccessListener, Action1<kotlin.Any?> {

    override fun subscribe(emitter: SingleSource.ResultEmitter) {
        val mmsProvider = this.receiver as LocalWelveViaConfigDataSource
        val jsonStr = this.payload as kotlin.String
        try {
            val welveViaConfigLocalDto: WelveViaConfigLocalDto =
                mmsProvider.a.fromJson(
                    jsonStr,
                    WelveViaConfigLocalDto::class.java
                )
            emitter.onSuccess(welveViaConfigLocalDto.toModel())
        } catch (exception: Exception) {
            emitter.onSuccess(WelveViaConfig.default)
        }
    }

    override fun call(value: kotlin.Any?) {
        Binder7.f(
            this.receiver as Binder7,
            this.payload as Action7<*, *, *, *, *, *, *>,
            value
        )
    }
}
