/*
 * Packs several bound method references into one Function1 class, choosing the behavior by kind.
 * The general constructor fills FunctionReferenceImpl's owner class, name and JVM signature from
 * the companion lookups. The two typed constructors fix kinds 1 and 4 with their own metadata.
 * invoke then casts the receiver and argument to that kind's types and performs the call inline,
 * returning its result or Unit.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.ViewDataBinding
import app.adapter.DialogFactory
import app.callbacks4.UiAction
import app.common2.removeOnPauseFragmentManager
import app.handlers.SimpleAction
import app.profile.edit.ProfileEditState
import app.profile.edit2.ProfileEditLambda
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import app.usecase.DiscoverBannerUseCase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.type.GameTalviNia
import co.dalleno.profile.domain.model.ProfileV2TabTypeDomain
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import talvinia.ui.TalviNiaDialogArgs
import kotlin.jvm.internal.FunctionReferenceImpl
import recommend.RecommendUserItemFactory
import app.model7.DiscoverEntryWelriVia
import show.grip.presentation.databinding.RecommendUserItemMoreViewBinding
import show.grip.presentation.main.cards.CardListFragment
import app.layout.model.ReviewMoreAction
import show.grip.presentation.shared.view.RandomEventAppearView
import timber.log.Timber

class ReceiverFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * Arity 1 and flags 0 are the same for every kind; only owner, name and signature vary.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0
    ) {
        this.kind = kind
    }

    constructor(receiver: TalviNiaDialogArgs) : super(
        1,
        receiver,
        TalviNiaDialogArgs::class.java,
        "onClicked",
        "onClicked(Lco/dalleno/common/type/GameTalviNia;)V",
        0
    ) {
        kind = 1
    }

    /**
     * invoke casts this receiver to StoryListCallbacks, so the view model passed here must
     * implement it.
     */
    constructor(receiver: StoryListViewModel) : super(
        1,
        receiver,
        StoryListCallbacks::class.java,
        "onReservationBadgeClicked",
        "onReservationBadgeClicked(Ljava/lang/String;)V",
        0
    ) {
        kind = 4
    }

    override fun invoke(p1: Any?): Any? {
        // Kind 7 and any other value not matched below fall to the ProfileViewModel tab branch.
        when (kind) {
            0 -> (receiver as RandomEventAppearView).apply {
                val error = p1 as Throwable
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.e.
                Timber.tag("RandomEventAppearView")
                Timber.e(error)
            }
            1 -> with(receiver as TalviNiaDialogArgs) {
                // tryEmit does not suspend, so a plain callback can emit; the selection is emitted
                // before the fragment is dismissed.
                talviNiaSharedViewModel.conditionSelection.tryEmit(p1 as GameTalviNia)
                dismissFragment.invoke()
            }
            2 -> {
                // The receiver is not consulted. The inflater comes from the parent's context and
                // is passed with the parent and false to ViewDataBinding.b0.
                val group = p1 as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                return ViewDataBinding.b0(inflater, 2131559167, group, false, null) as RecommendUserItemMoreViewBinding
            }
            3 -> (receiver as ProfileEditViewModel).also {
                // The one update function is applied to whatever Loaded value each pass reads, so
                // a retry works from the newest state.
                val update = ProfileEditLambda(0, p1 as TextFieldValue, it)
                // Loaded 상태일 때만 값을 바꾸고, 경합으로 실패하면 다시 시도한다
                while (true) {
                    val state = it.state
                    val current = state.value
                    if (current !is ProfileEditState.ProfileEditLoaded) break
                    if (state.compareAndSet(current, update.invoke(current) as ProfileEditState)) break
                }
            }
            4 -> (receiver as StoryListCallbacks).onReservationBadgeClicked(p1 as String)
            5 -> with(receiver as CardListFragment) {
                val action = p1 as ReviewMoreAction
                // requireContext throws if the fragment is not attached, so this branch needs a
                // live fragment.
                val context = requireContext()
                val report = UiAction(2, this, action)
                val block = SimpleAction(2, this, action)
                // The first item runs the UiAction and the second runs the SimpleAction, both
                // bound to this fragment and the clicked action; the dialog is shown with no tag.
                DialogFactory.create(SelectorDialogFragment.Companion).apply {
                    addItem(
                        context.getString(2132019003),
                        report
                    )
                    addItem(context.getString(2132019033), block)
                }.show(removeOnPauseFragmentManager(), null)
            }
            // The receiver is ignored; the first DiscoverEntryWelriVia in the list is returned, or
            // null when there is none.
            6 -> return (p1 as List<*>).firstOrNull { it is DiscoverEntryWelriVia } as? DiscoverEntryWelriVia
            else -> (receiver as ProfileViewModel).onSelectedTabChanged(p1 as ProfileV2TabTypeDomain)
        }
        return kotlin.Unit
    }

    // kind별 함수 참조의 소유 클래스, 이름, 시그니처
    private companion object {
        /**
         * Kind 0 and every unlisted kind map to RandomEventAppearView's handleError, and the three
         * lookups must stay aligned by kind.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> RecommendUserItemFactory::class.java
            3 -> ProfileEditViewModel::class.java
            5 -> CardListFragment::class.java
            6 -> DiscoverBannerUseCase::class.java
            7 -> ProfileViewModel::class.java
            else -> RandomEventAppearView::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "createRecommendUserItemMoreViewBinding"
            3 -> "onNicknameChanged"
            5 -> "showMoreDialog"
            6 -> "findWelriVia"
            7 -> "onSelectedTabChanged"
            else -> "handleError"
        }

        /**
         * Signatures use JVM descriptor syntax: L...; for object types and V for a void return.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "createRecommendUserItemMoreViewBinding(Landroid/view/ViewGroup;)Lshow/grip/presentation/databinding/RecommendUserItemMoreViewBinding;"
            3 -> "onNicknameChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V"
            5 -> "showMoreDialog(Lshow/grip/presentation/shared/model/ReviewMoreAction;)V"
            6 -> "findWelriVia(Ljava/util/List;)Lshow/grip/domain/model/DiscoverEntryWelriVia;"
            7 -> "onSelectedTabChanged(Lco/dalleno/profile/domain/model/ProfileV2TabTypeDomain;)V"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    }
}
