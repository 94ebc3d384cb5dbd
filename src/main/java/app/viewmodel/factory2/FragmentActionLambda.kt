/*
 * Picks one of two actions by kind: kind 0 shows a selector dialog for a short and logs the
 * more-button click, and any other kind builds a notice filter view model from a lifecycle handle,
 * saved state and a navigation argument. Both arguments arrive untyped and are cast inside the
 * branch.
 */
package app.viewmodel.factory2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.adapter.DialogFactory
import app.lazy.factory.HintResSupplier
import app.presentation.reservation.ReservationTask
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import notilist.NoticeFilterFragmentArgs
import show.grip.presentation.activity.NoticeFilterFragment
import ui.shorts.actions.ShortsNavigator

/**
 * Kind 0 expects a CalviRaListFragment and every other kind expects a NoticeFilterFragment, and
 * a wrong pairing fails at the cast.
 */
class FragmentActionLambda(val fragment: Fragment, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The when is the result: kind 0 returns Unit, and other kinds return whatever the factory's
     * create returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val shortId = p1 as String
            val position = p2 as Int
            val f = fragment as CalviRaListFragment
            // Reading layoutManagerLazy.value resolves it, and its value must be a
            // ShortsNavigator, whose context and fragment manager drive the dialog.
            val lf = f.layoutManagerLazy.value as ShortsNavigator
            val selectorDialogFragment = DialogFactory.create(SelectorDialogFragment.Companion)
            val context = lf.context
            // Both options are added before showSelector; the first label is wrapped by
            // createRedSpan and its action carries the short id from p1.
            selectorDialogFragment.addOption(ShortsNavigator.createRedSpan(context.getString(2132017795)), ReservationTask(1, lf, shortId))
            selectorDialogFragment.addOptionRes(context, 2132017352, HintResSupplier(2))
            selectorDialogFragment.showSelector(lf.fragmentManager, null)
            f.viewModel.logMoreButtonClick(position, shortId)
            Unit
        }
        else -> {
            val handle = p1 as LifecycleHandle
            val st = p2 as SavedStateHandle
            val f = fragment as NoticeFilterFragment
            // The arguments are parsed only when args.value is read for noticeCategory below.
            val args = NavArgsLazy(NoticeFilterFragmentArgs::class, NoticeFilterFragment.ArgumentsProvider(f))
            f.noticeFilterViewModelFactory.create(
                f.toastViewModel.value as CommonBrabeLiaViewModel,
                handle,
                st,
                args.value.noticeCategory,
            )
        }
    }
}
