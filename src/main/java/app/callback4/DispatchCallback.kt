/*
 * Routes callbacks from several listener interfaces to a target object. The type target must have
 * depends on which method is called and, for call and accept, on kind. Each method casts target
 * before using it, so a target of the wrong type fails with ClassCastException at the first
 * callback, not at construction.
 */
package app.callback4

import answer.input.nav.DispatchLambda
import app.common2.FunctionAdapter2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import java.util.concurrent.CountDownLatch
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel

class DispatchCallback(
    private val target: Any?,
    private val kind: Int,
) : N2.p_2.a_2<Any?>, Py.g_2<Unit>, Action1<Any?>, ApiCaller.SuccessFunction, OnIconButtonClickListener, Continuation<Any?, Any?> {

    /**
     * eventTime is not stored; the list becomes the target and kind is fixed to 1.
     */
    constructor(eventTime: V2.b_2.a_2?, list: List<*>?) :
            this(target = list, kind = 1)

    /**
     * Only checks that listener is a V2.b_2; nothing else runs.
     */
    override fun invoke(listener: Any?) {
        listener as V2.b_2
    }

    /**
     * target must be a ChatActivity.
     */
    override fun onButtonClick() = ChatActivity.H(target as ChatActivity)

    /**
     * Kind 3 passes a ChatInteractionState to a ChatPresenter target; every other kind needs a
     * ChatsScreenPresenter target and a UserChatsRepo value.
     */
    override fun call(value1: Any?) =
        when (kind) {
            3 -> {
                ChatPresenter.i(target as ChatPresenter, value1 as ChatInteractionState)
            }
            else -> {
                ChatsScreenPresenter.c(target as ChatsScreenPresenter, value1 as UserChatsRepo)
            }
        }

    /**
     * Counting the latch down lets a thread blocked in await go on once the count reaches zero.
     * The task's result is ignored and null is returned.
     */
    override fun then(task: Task<Any?>?): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    /**
     * Kind 0 shows the secondary view and kind 6 builds a reactive chain; any other kind navigates
     * back on a ProductTagNavViewModel.
     */
    override fun accept(kit: Unit) {
        when (kind) {
            0 -> {
                (target as MyShoppingViewModel).navigator.showSecondary()
            }
            6 -> {
                (target as ProductExhibitionViewModel).run {
                    // The chain starts from sortType.w() with a FunctionAdapter2. The disposable
                    // returned by o() is passed with the view model's disposables to jz.a_2.a.
                    val disposable = Zy.n_2(sortType.w(), FunctionAdapter2(10, DispatchLambda(this, 28))).o()
                    jz.a_2.a(disposable, disposables)
                }
            }
            else -> {
                (target as ProductTagNavViewModel).navigator.navigateBack()
            }
        }
    }
}
