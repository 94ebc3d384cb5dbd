/*
 * Adapts one stored target object to many single-method callback interfaces, so a single instance
 * can be passed to unrelated APIs. Each override casts target to the type it expects and acts on
 * it. invoke, accept and call also branch on type to choose which cast and action apply. Target
 * and type are fixed together at construction, so the target's class must match the branch its
 * type selects, or the cast throws ClassCastException.
 */
package app.callback6

import android.view.Display
import androidx.fragment.app.Y_2
import app.action.ActionLambda
import app.analytics.PagingType
import app.click.ClickBinding
import app.common2.EventUtils
import app.dispatch8.DispatchLambda
import app.feed3.DelegatingCallback
import live.viewmodel2.LiveViewModel
import app.rentenix.viewmodel.CallbackDispatcher
import app.usecase.ProductSearchUseCase2
import show.grip.domain.model.User
import show.grip.presentation.gamestart.EditGameInfoDialogViewModel
import show.grip.presentation.gameresult.dice.DiceResultViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.search.result.product.SearchErrorHandler
import show.grip.presentation.search.result.product.SearchProductViewModel
import com.dordavel.channel.plugin.android.activity.base.BaseActivity
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.dordavel.channel.plugin.android.util.message.MessageParser
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.open.model.Appearance
import app.selvovio.u_2

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : I1.b_2.c_2<Any?>, Py.h_2<Any, Any, Any, Any?>, Py.g_2<Any?>, N2.p_2.a_2<Any?>, a2.d_2.a_2, Action1<Any?>,
    Consumer<Any?>, j3.m_2.c_2.a_2, l3.e_2.d_2 {

    /**
     * Stores result as the target with type 6, which the default branch of invoke reads as U2.f_2;
     * source is not kept.
     */
    constructor(source: V2.b_2.a_2, result: U2.f_2) : this(result, 6)

    override fun c(p1: I1.b_2.a_2<Any?>): String {
        val processor = target as m_2
        // The assignment to i is made while holding the monitor of processor.b.
        synchronized(processor.b) {
            processor.i = p1
        }
        return "YuvToJpegProcessor-close"
    }

    override fun a(display: Display?) {
        val helper = target as j3.m_2
        if (display != null) {
            // Dividing 1e9 by the refresh rate in hertz gives one refresh period in nanoseconds,
            // and l is 80 percent of it. At 60 Hz, k is 16666666 and l is 13333332.
            helper.k = (1.0E9 / display.refreshRate).toLong()
            helper.l = (helper.k * 80L) / 100L
        } else {
            N2.q_2.h("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same fixed value instead of a computed
            // period.
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    override fun timeUsToTargetTime(p0: Long): Long {
        val metadata = target as u_2
        // Scales microseconds by metadata.e per second, then passes the result together with 0 and
        // j − 1 to N2.P_2.k. For example, 2,000,000 µs with e = 48000 gives 96000.
        return N2.P_2.k(
            (p0 * metadata.e) / 1000000L,
            0L,
            metadata.j - 1L
        )
    }

    override fun invoke(p1: Any?) {
        when (type) {
            4 -> (p1 as K2.A_2.c_2).V((target as U2.D_2).M)
            else -> (p1 as V2.b_2).a(target as U2.f_2)
        }
    }

    override fun accept(p1: Any?) {
        when (type) {
            2 -> {
                val binding = target as ClickBinding
                // Passes the binding's own item to its click handler; p1 is not used.
                binding.onClick(binding.item)
            }
            3 -> {
                val user = p1 as User
                (target as LiveViewModel).listener.onUserSelected(user.userId, user.userName)
            }
            5 -> {
                val viewModel = target as MyShoppingViewModel
                MyShoppingViewModel.logClickEvent(viewModel, "profile.header", "review", null)
                viewModel.navigator.openReviews()
            }
            7 -> {
                val handler = target as SearchProductViewModel.RefreshHandler
                val viewModel = handler.`this$0`
                val useCase = viewModel.searchUseCase
                val pagingType = PagingType.INITIAL
                val keyword = viewModel.keyword
                // Runs the search again from the first page with the view model's current keyword.
                val source = useCase.execute(ProductSearchUseCase2.Params(keyword, pagingType))
                // The same RefreshHandler feeds both the result callback and the finishing
                // ActionLambda.
                val callback = CallbackDispatcher(handler, 8)
                val wrappedCallback = DelegatingCallback(2, callback)
                val emptyConsumer = Ry.a_2.d
                val emptyAction = Ry.a_2.c
                val peek = Uy.s_2(source, wrappedCallback, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val finallyAction = ActionLambda(handler, 1)
                val completable: Jy.b_2 = Uy.e_2(peek, finallyAction)
                val handleError = SearchErrorHandler(
                    1,
                    viewModel,
                    SearchProductViewModel::class.java,
                    "handleError",
                    "handleError(Ljava/lang/Throwable;)V",
                    0
                )
                // handleError, wrapped in DispatchLambda, is given to completable.j, and the
                // disposable from o() is passed with viewModel.disposables to jz.a_2.a.
                val disposable = completable.j(DispatchLambda(10, handleError)).o()
                jz.a_2.a(disposable, viewModel.disposables)
            }
            10 -> {
                MessageParser.f(target as MessageParser?, p1 as String?)
            }
            12 -> {
                (target as DiceResultViewModel.DiceResultViewState).errorMessageLive.postValue(false)
            }
            14 -> {
                (target as InitialQuizViewModel.UiState).dismissEvent.postValue(false)
            }
            else -> {
                // Any type not matched above lands here, so its target must be an
                // EditGameInfoDialogViewModel.
                EventUtils.postNullValue((target as EditGameInfoDialogViewModel).refreshSignal)
            }
        }
    }

    override fun call(p1: Any?) {
        when (type) {
            9 -> {
                BaseActivity.m(target as BaseActivity?, p1 as Appearance?)
            }
            else -> {
                // Any type other than 9 takes this path, with target cast to Action1.
                ChannelSelector.d(target as Action1<Any?>?, p1 as Channel?)
            }
        }
    }

    override fun onCancel() {
        val controller = target as Y_2.b_2
        controller.a()
    }

    override fun d(p1: Any, p2: Any, p3: Any): Any? {
        return (target as Fz.q_2<Any, Any, Any, Any?>).l(p1, p2, p3)
    }
}
