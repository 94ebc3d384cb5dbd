/*
 * Provides one object that implements several unrelated callback interfaces, each over the same
 * untyped target. Every method casts target to the type it needs, so only the methods matching the
 * target's real type can run without ClassCastException.
 */
package app.beltefen.enroll

import android.net.Uri
import com.dordavel.channel.plugin.android.model.rest.AppMessengerUri
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter
import io.reactivex.functions.Consumer
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel

class CallbackAdapter(private val target: Any?) :
    Consumer<Unit>, Jy.o_2<Uri>, D.a_2<Void?, Any?>, ApiCaller.ErrorFunction,
    ApiCaller.SuccessFunction<AppMessengerUri> {

    override fun b(it: Wy.c_2.a_2<Uri>) {
        it.b(target as Uri)
    }

    override fun apply(input: Void?): Kt.k_2<Any?> {
        return (target as z.w_2).j
    }

    /**
     * The Unit value is ignored: each emission just pushes PRICE onto the holder's focus relay.
     */
    override fun accept(accepted: Unit) {
        (target as EnrollBelteFenViewModel.Holder).let { holder ->
            holder.focusRelay.accept(
                EnrollBelteFenViewModel.Price.PRICE
            )
        }
    }

    /**
     * Passes the presenter held in target and the received URI to a static method on
     * HomeScreenPresenter.
     */
    override fun call(response: AppMessengerUri) {
        HomeScreenPresenter.i(target as HomeScreenPresenter, response)
    }

    override fun call(response: RetrofitException)
    = ChatPresenter.D(target as ChatPresenter, response)
}
