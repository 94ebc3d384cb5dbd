/*
 * Serves several callback interfaces from one class, with behavior chosen by kind only in accept.
 * In accept, kind 0 marks the live view model loaded, turns loading off and launches the
 * recommended-content job on the owner's dispatcher. On the first load it also launches the swipe
 * log job. Any other kind subscribes a lookup of the card's user and routes the result together
 * with the entry. The other overrides use target and extra directly and ignore kind.
 */
package live.viewmodel2

import androidx.lifecycle.viewModelScope

import com.dordavel.channel.plugin.android.store.binder.Binder8
import rx.functions.Action1
import rx.functions.Action8

import app.dispatch.ConsumerAdapter
import app.model7.UserWithContentAndUsersEntry

import discover.callbacks.FilterWrapper

import io.reactivex.functions.Consumer

import kotlinx.coroutines.launch

import app.game.functions.ResultMapper

import ui.callbacks.CallbackRouter

import app.feed.items.UserCardViewModel

class ViewModelCallback(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Consumer<Any?>, fs.b_2.a_2<Any?>, h3.l_2.h_2.a_2<h3.l_2.g_2>, Action1<Any?> {

    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val isFirst = o as Boolean?
                val vm = target as LiveViewModel
                vm.loadedRelay.accept(true)
                vm.uiState.loading.update(false)
                val binding = extra as LiveViewModel.LiveUiBindingModel
                val owner = binding.owner
                owner.viewModelScope.launch(owner.dispatcher) {
                    LoadRecommendContentJob(owner).run()
                }
                // A null flag throws NullPointerException here, after loading has already been
                // turned off.
                if (isFirst!!) {
                    // Unlike the job above, this launch uses viewModelScope's default Main
                    // dispatcher.
                    owner.viewModelScope.launch {
                        MaybeSendSwipeLogJob(owner, binding).run()
                    }
                }
            }
            else -> {
                // This branch expects a UserCardViewModel target and a
                // UserWithContentAndUsersEntry extra.
                val viewModel = target as UserCardViewModel
                jz.a_2.a(
                    Zy.k_2(
                        Zy.w_2(
                            viewModel.userSubject.firstOrError(),
                            FilterWrapper(
                                9,
                                ResultMapper(8)
                            )
                        ), ConsumerAdapter(
                            8,
                            CallbackRouter(
                                5,
                                extra as UserWithContentAndUsersEntry,
                                viewModel
                            )
                        )
                    ).subscribe(), viewModel.compositeDisposable
                )
            }
        }
    }

    // One entry per track of the group.
    override fun c(i: Int, group: K2.E_2, supports: IntArray): Gt.d0_2<h3.l_2.g_2> {
        return Gt.B_2.a_2<h3.l_2.g_2>().apply {
            // supports is read at every index below group.a, so a shorter array throws
            // ArrayIndexOutOfBoundsException.
            for (i2 in 0 until group.a) {
                c(
                    h3.l_2.g_2(
                        i,
                        group,
                        i2,
                        target as h3.l_2.d_2,
                        supports[i2],
                        extra as String?
                    )
                )
            }
        }.i()
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(o: Any?) {
        // The generic casts are unchecked, so a wrong type argument fails later, when a value is
        // used, and not at this line.
        Binder8.c(
            target as Binder8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
            extra as Action8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
            o
        )
    }

    override fun execute(): Any? {
        return (target as ds.l_2).c.w(extra as Xr.s_2)
    }

}
