/*
 * Adapts one captured target object to several callback interfaces, including Rx Action1 and
 * Action2, OnFailureListener and EventListener.Factory. Each method casts target, and usually its
 * arguments, to the type it needs and delegates to it. Only accept reads kind; every other method
 * ignores it, so an instance must be built with a target that matches the interface its caller
 * uses. A mismatch shows up as a ClassCastException when the callback fires, not at construction.
 * The two fields are the only state and are never reassigned.
 */
package app.join.callbacks

import app.common.ext.RxExtensions
import app.device.callbacks.DeviceStateCallback
import app.items.click.ItemClickAction
import app.login.LoginEvent
import app.login.LoginEventHandler
import app.mypage.callbacks.MyPageCallback
import app.dispatch.ConsumerAdapter
import booster.usecases.FunctionAdapter
import app.streamer.permission.PermissionPresenter
import app.tasks.TaskObserver
import app.usecase.LiveLogFunction
import app.usecase.LiveStatusCombiner
import com.google.android.gms.tasks.OnFailureListener
import com.dordavel.channel.plugin.android.global.LifecycleController
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption
import com.dordavel.channel.plugin.android.selector.SettingsSelector
import rx.functions.Action1
import rx.functions.Action2
import io.channel.okhttp3.Call
import io.channel.okhttp3.EventListener
import io.channel.plugin.android.model.api.Channel
import java.util.concurrent.TimeUnit
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel

/**
 * Callback holder shared by several call sites; [kind] selects the behaviour
 * of [accept], the other methods each serve a single call site.
 */
class ActionWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnFailureListener, N2.h_2<Any?, Any?>, Py.g_2<Any?>, N2.p_2.a_2<Any?>, Action1<Any?>, EventListener.Factory,
    Action2<Any?, Any?> {

    override fun call(value: Any?) {
        // A null value fails the cast to non-null Long, so this action throws instead of
        // delegating when it receives null.
        LifecycleController.b(target as LifecycleController, value as Long)
    }

    override fun call(first: Any?, second: Any?) {
        // Both arguments are cast before SettingsSelector.a runs, so swapped or wrongly typed
        // inputs throw before any delegation happens.
        val option = first as ChannelButtonOption
        val channel = second as Channel
        SettingsSelector.a(target as Action2<ChannelButtonOption, Channel>, option, channel)
    }

    override fun a(param: Jy.h_2<Any?>): sF.a_2<Any?> {
        val owner = target as LiveLogFunction
        val isWifiConnected = owner.useCases.isWifiConnected
        val wifiConnectedFlow = isWifiConnected.connectivityRepository.observeWifiConnected()
        val getThermalStatus = owner.useCases.getThermalStatus
        // The Wi-Fi flow, the thermal status flow (converted with RxExtensions.toFlowable) and
        // param are passed in that order, together with a new LiveStatusCombiner.
        val combined = Jy.h_2.l(
            wifiConnectedFlow,
            RxExtensions.toFlowable(getThermalStatus.thermalRepository.observeThermalStatus()),
            param,
            LiveStatusCombiner(),
        )
        val throttled = combined.c0(3000L, TimeUnit.MILLISECONDS)
        val flowable = Vy.j_2(throttled)
        val mapper = DeviceStateCallback(owner, 22)
        // The result is mapped through a FunctionAdapter of kind 11, which wraps a
        // DeviceStateCallback of kind 22 bound to the same LiveLogFunction.
        return flowable.Y(FunctionAdapter(11, mapper))
    }

    override fun accept(value: Any?) {
        // Kinds 1, 2, 4 and 9 are matched. Any other kind, such as 0 or 3, falls through to
        // refreshing the ProducerReviewsViewModel pager. Only kind 1 uses value.
        when (kind) {
            1 -> (target as LoginEventHandler.Receiver).onEvent(value as LoginEvent)
            2 -> (target as PermissionPresenter).refresh()
            4 -> {
                val viewModel = target as MyShoppingViewModel
                val profile = viewModel.userRepository.fetchMyProfile()
                val onSuccess = MyPageCallback(viewModel, 11)
                val disposable = profile.o(ConsumerAdapter(0, onSuccess), Ry.a_2.e)
                jz.a_2.a(disposable, viewModel.disposables)
                // The click log is sent right after the profile request is set up and does not
                // depend on the result of the fetch.
                MyShoppingViewModel.sendClickLog(viewModel, "profile.header", "my.nickname.edit", null)
            }
            9 -> {
                val action = target as ItemClickAction
                // The action's own item is passed to its onClick; the accepted value is ignored.
                action.onClick.invoke(action.item)
            }
            else -> (target as ProducerReviewsViewModel).reviewsPager.refresh()
        }
    }

    override fun create(call: Call): EventListener = EventListener.a(target as EventListener, call)

    /**
     * N is read from the outer instance behind target's this$0 when the callback fires, so the
     * current value is passed.
     */
    override fun invoke(listener: Any?) {
        (listener as K2.A_2.c_2).C((target as U2.D_2.b_2).`this$0`.N)
    }

    /**
     * The exception is forwarded unchanged to the FailureCallback's onError.
     */
    override fun onFailure(exception: Exception) {
        (target as TaskObserver.FailureCallback).onError(exception)
    }
}
