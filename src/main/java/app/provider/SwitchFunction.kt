/*
 * Implements a zero-argument function whose invoke runs one of many unrelated actions, chosen by
 * the integer kind, on an untyped target. Depending on kind, it builds a view model, helper or
 * adapter from a fragment or activity, dismisses a dialog, subscribes to a fetch, or animates a
 * view. Both target and kind are fixed at construction, and every invoke reruns the chosen branch,
 * so construction branches return a new object on each call. Branches that only cause side effects
 * fall through to a shared Unit return.
 */
package app.provider

import app.common2.dismissSafely
import app.context.ContextHolder
import app.zalvofen.NavigationRefAdapter
import app.zalvofen.ThrowableConsumerRef
import app.zalvofen.WebNavigationRefAdapter
import app.dispatch.SourceFunctionAdapter
import app.dispatch2.ActionLambda
import app.dispatch3.FunctionAdapter
import app.dispatch10.LambdaPredicateAdapter
import app.beltefen.recommend.RecommendAdapter
import gamestart.dialog.handlers.EditGameInfoArgs
import app.presenter.tasks.RankingViewModel
import app.presenter.tasks.ProviderFactory
import app.convert.addToDisposables
import storycomment.StoryCommentDialogDelegate
import app.upload.progress.UploadProgressHolder
import ui.widget.KeyboardDetector
import app.profile.edit.ProfileEditState
import zenmetix.WebDialogShower
import permission.PermissionChecker
import timemachine.actions.ViewModelHolder
import show.grip.presentation.MainActivity
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import show.grip.presentation.garteto.fragment.GarteToFragment
import co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView
import live.grip.presentation.streamer.product.view.fragment.GripLiveSelectProductFragment
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup

/**
 * The target is cast inside each branch, so a target whose type does not match its kind throws
 * ClassCastException only when invoked. Kinds 0 to 14 have their own branches, and any other
 * value, including a negative one, treats the target as a ViewGroup.
 */
class SwitchFunction(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return ViewModelHolder((target as GarteToFragment).viewModel)
            }
            1 -> {
                (target as AnswerInputDialogFragment).dismissSafely()
            }
            2 -> {
                val zalvoFenDialogFragment = target as ZalvoFenDialogFragment
                // The fragment's presenter helper supplies the source that the navigation step
                // below is chained onto.
                val source = zalvoFenDialogFragment.presenterHelper.fetch()
                val navigationRefAdapter = NavigationRefAdapter(zalvoFenDialogFragment, 0)
                // The fetched source is combined with a SourceFunctionAdapter that wraps a
                // navigation adapter bound to this fragment, giving the value that is subscribed
                // further down.
                val completable = Wy.n_2(source, SourceFunctionAdapter(4, navigationRefAdapter))
                val galnoTo = zalvoFenDialogFragment.galnoToViewModel
                val webNavigationRefAdapter = WebNavigationRefAdapter(galnoTo)
                // On success, control goes to a web navigation adapter built around the fragment's
                // galnoTo view model.
                val onSuccess = FunctionAdapter(3, webNavigationRefAdapter)
                val logger = kN.a_2.a
                logger.k("ZalvoFenDialogFragment")
                // The error handler is built around the same logger that was tagged on the line
                // above.
                val onError = LambdaPredicateAdapter(2, ThrowableConsumerRef(1, logger, kN.a_2.b_2::class.java, "e", "e(Ljava/lang/Throwable;)V", 0))
                val observer = Wy.b_2(onSuccess, onError, Ry.a_2.c)
                // The observer is subscribed first and then registered in the fragment's
                // disposables collection.
                completable.a(observer)
                observer.addToDisposables(zalvoFenDialogFragment.disposables)
            }
            3 -> {
                (target as SelectorDialogFragment).dismissSafely()
            }
            4 -> {
                val boosterRankingDialogFragment = target as BoosterRankingDialogFragment
                val factory = boosterRankingDialogFragment.boosterRankingViewModelFactory
                val toastViewModel = boosterRankingDialogFragment.viewModel
                val analytics = boosterRankingDialogFragment.analyticsViewModel
                // Each dependency is fetched from the factory's providers and passed through
                // ProviderFactory.checkNotNull with its position number, 1 to 5, in
                // constructor-argument order, before RankingViewModel is built.
                val application = factory.applicationProvider.get()
                ProviderFactory.checkNotNull(1, application)
                val repository = factory.sessionProvider.get()
                ProviderFactory.checkNotNull(2, repository)
                val errorMessageConverter = factory.analyticsProvider.get()
                ProviderFactory.checkNotNull(3, errorMessageConverter)
                ProviderFactory.checkNotNull(4, toastViewModel)
                // The fifth constructor argument comes from the analytics view model, not from the
                // factory.
                val activity = analytics.activity
                ProviderFactory.checkNotNull(5, activity)
                return RankingViewModel(application, repository, errorMessageConverter, toastViewModel, activity)
            }
            5 -> {
                return PermissionChecker((target as CaptureBelteFenFragment).requireContext())
            }
            6 -> {
                return RecommendAdapter(ActionLambda(target as EnrollBelteFenFragment, 17))
            }
            7 -> {
                (target as Function1<ProfileEditState.ProfileEditLoaded.LocationType, Unit>).invoke(ProfileEditState.ProfileEditLoaded.LocationType.STORE)
            }
            8 -> {
                return WebDialogShower((target as GripLiveSelectProductFragment).parentFragmentManager)
            }
            9 -> {
                return HostMessageTextView.d(target as () -> Unit)
            }
            10 -> {
                val historyOfProductListFragment = target as HistoryOfProductListFragment
                // The fragment's own view model and toast view model are handed to its factory,
                // and the created object is returned.
                return historyOfProductListFragment.viewModelFactory.create(historyOfProductListFragment.viewModel, historyOfProductListFragment.toastViewModel)
            }
            11 -> {
                val mainActivity = target as MainActivity
                return UploadProgressHolder(mainActivity.binding, mainActivity.shortsUploadViewModel, mainActivity.zendeTecViewModel)
            }
            12 -> {
                return KeyboardDetector((target as StoryCommentDialogDelegate).binding().root)
            }
            13 -> {
                return PermissionChecker((target as ContextHolder).context)
            }
            14 -> {
                // The arguments object is built from the fragment's argument supplier, and its
                // value supplies contentId and gameType to the factory below.
                val lazyArgs = T3.f_2(EditGameInfoArgs::class, EditGameInfoDialogFragment.FragmentArgumentsSupplier(target as EditGameInfoDialogFragment))
                val editGameInfoDialogFragment = target as EditGameInfoDialogFragment
                val viewModelFactory = editGameInfoDialogFragment.viewModelFactory
                return viewModelFactory.create(editGameInfoDialogFragment.toastViewModel, lazyArgs.value.contentId, lazyArgs.value.gameType)
            }
            else -> {
                val view = target as ViewGroup
                // Slides the view up from one full measured height below its place to zero offset.
                // For example, a view 300 px tall starts 300 px down. An unmeasured view has
                // height 0, so it does not move.
                val animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.measuredHeight.toFloat(), 0.0f))
                animator.setDuration(200)
                animator.start()
            }
        }
        // Shared result for kinds 1, 2, 3 and 7 and for the animation branch.
        return Unit
    }
}
