/*
 * Runs one of many small callback bodies chosen by caseId. Each casts target to the object it acts
 * on and value to the item it receives, so a mismatched type throws at that cast. Most cases push
 * the value into a LiveData, relay or subject, or start navigation or a dialog, and return Unit.
 * Others build and return a new value, such as a Coupon, a filtered list or an Optional drawable,
 * so the same class can serve as a mapper. Any caseId not listed, negative ones included, falls to
 * the comment-count branch.
 */
package app.callbacks

import androidx.core.content.ContextCompat
import dialog.commonConfirmDialog
import app.common.emitEvent
import app.common.fragmentManagerOf
import app.convert.Version
import app.coupon.Coupon
import app.discover.handlers.LiveChatViewModel
import app.domain.ProfileTabType
import app.settings2.SettingSolleRix
import app.callbacks3.SettingMapNavAction
import app.feed3.AppSettings
import app.fragmentactions.FragmentActionDispatcher
import app.hometab.log.HomeTabLogType
import app.model7.LiveCoupon
import app.model7.RenteNix
import app.model7.ProductEntry
import navigation.NavControllerFinder
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.common2.navigateSafely
import app.rentenix.viewmodel.RenteNixViewModel
import app.notice.DialogRequest
import app.product.options.ProductOptionsDialogFragmentArgs
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.profile.callbacks.ProfileScreenDependencies
import app.story.domain.StoryDomain
import app.usecase.observeUnitAsSingle
import app.widget.SeekBarController
import billing.consume.ConnectionHolder
import co.dalleno.story.ui.hashtag.fragment.HashtagStoryListFragment
import comment.list.CommentColorScheme
import comment.list.CommentListViewModel
import java.util.Optional
import show.grip.R
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.Referrer
import show.grip.domain.model.User
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.WishWebCallbackData
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragmentArgs
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.zalvofen.ZalvoFenViewModel
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.inputtext.inputanswer.InputAnswerViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

/**
 * Single function object shared by many callbacks; [caseId] selects which callback body runs
 * against the captured [target].
 */
class DispatchFunction(private val target: Any, private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val self = target
        // The when expression is the return value, so each branch's last expression is what the
        // caller receives.
        return when (caseId) {
            0 -> { (self as ContentExhibitionViewModel.ContentListState).retryEvent.postValue(true); Unit }
            // The !! throws on null text, and surrounding whitespace is removed, so "  hi " is
            // sent as "hi".
            1 -> { val text = value as CharSequence?; (self as InputAnswerViewModel).answerSubject.onNext(text!!.trim().toString()) }
            2 -> { val entry = value as GripperEntry; (self as GripperRankingTabDetailViewModel).subscribeLive(entry.userId); Unit }
            // Emits the URL first, then returns what observeUnitAsSingle gives for the use case
            // instead of Unit.
            3 -> { val url = value as String; val useCase = (self as StoryProductViewModel).webDestinationUseCase; useCase.emitUrl(url); useCase.observeUnitAsSingle() }
            4 -> {
                // get() throws if the Optional is empty, and the list elements are cast without a
                // check.
                val optional = value as Optional<*>; val notices = optional.get() as List<NoticeInformation>
                val viewModel = self as ZalvoFenViewModel
                // Each argument is the content of the first notice of one type, or "" if there is
                // none. A list with only a BENEFIT notice "x" gives ("", "x", "", ""). The
                // arguments are positional, so their order must match copy's parameters.
                val request = DialogRequest.EMPTY.copy(
                    notices.firstOrNull { it.noticeType == NoticeInformationType.LIVE_INTRODUCTION }?.let { it.content } ?: "",
                    notices.firstOrNull { it.noticeType == NoticeInformationType.BENEFIT }?.let { it.content } ?: "",
                    notices.firstOrNull { it.noticeType == NoticeInformationType.DELIVERY }?.let { it.content } ?: "",
                    notices.firstOrNull { it.noticeType == NoticeInformationType.SIZE }?.let { it.content } ?: ""
                )
                // The request is saved whether or not it is ready, and completion is posted only
                // when isReady holds.
                viewModel.saveRelay.accept(request)
                if (request.isReady) viewModel.completedLiveData.postValue(Unit)
                Unit
            }
            5 -> { val entry = value as RenteNix; (self as EditRenteNixViewModel).selectedIds.accept(entry.saleableProductIds) }
            // The Optional is passed on still wrapped, so an empty one is emitted too.
            6 -> { val coupon = value as Optional<*>; (self as LiveChatViewModel).receivedCouponSubject.onNext(coupon) }
            7 -> { val args = value as SettingSolleRix; NavControllerFinder.find(self as EditProfileNavDestFragment).navigate(SettingMapNavAction(args.mapParam)); Unit }
            8 -> { val progress = value as Float; (self as SeekBarController).setProgress(progress); Unit }
            9 -> {
                val pair = value as Pair<*, *>
                val story = pair.first as StoryDomain?
                val position = (pair.second as Number).toInt()
                // A null story skips logging without error.
                if (story != null) (self as HashtagStoryListFragment).hashtagViewModel.logHashtagTapped(story, position)
                Unit
            }
            // True switches comments to the black scheme, while false hides the keyboard and
            // leaves the scheme unchanged.
            10 -> { val isBlack = value as Boolean; if (isBlack) (self as ReviewDetailViewModel).colorSchemeLiveData.postValue(CommentColorScheme.BLACK) else emitEvent((self as ReviewDetailViewModel).hideKeyboardEvent); Unit }
            // Roles are reversed here: value is the holder, and target is the list of strings,
            // cast without a check.
            11 -> { val holder = value as ConnectionHolder; holder.observeListChangeWithConnection(self as List<String>) }
            12 -> {
                val owner = value as User
                val coupon = self as LiveCoupon
                // Copies the LiveCoupon fields and inserts the owner's userName as the fourth
                // argument.
                Coupon(coupon.id, coupon.money, coupon.expirationCondition, owner.userName, coupon.condition, coupon.receivedImageUri, coupon.pendingImageUri)
            }
            // The dialog is shown with a null tag.
            13 -> { val args = value as ProductListAndCartDialogFragmentArgs; ProductListAndCartDialogFragment.Factory.newInstance(args).show(fragmentManagerOf(self as RenteNixFragment), null); Unit }
            14 -> {
                val renteNix = value as RenteNix
                val model = self as RenteNixViewModel.RenteNixInteractionBindingModel
                // Joins the flows from tipIconUrlList first, then those from sellerTipIconUrlList.
                model.toMoreContentTextFlows(renteNix.tipIconUrlList) + model.toMoreContentTextFlows(renteNix.sellerTipIconUrlList)
            }
            15 -> {
                val messages = value as List<MessageFirestoreEntity>
                // Keep a message unless it has an upper version bound that the current app version already reached.
                messages.filter {
                    val showLessThan = it.showLessThan
                    showLessThan == null || Version(showLessThan) > Version((self as AppSettings).versionProvider.get())
                }
            }
            // The !! throws on a null error before handleError runs.
            16 -> { val error = value as Throwable?; (self as SearchReviewViewModel).handleError(error!!); Unit }
            17 -> { val args = value as CategoryContentsPlayNavDestFragmentArgs; (self as MainNavFragment).navigateTo(NavArgument(ContentsPlayType.CATEGORY, args.toBundle())); Unit }
            // The fragment and 24 go to FragmentActionDispatcher as the dialog's callback.
            18 -> { val fragment = self as LoginManageFragment; commonConfirmDialog(fragmentManagerOf(fragment), null, FragmentActionDispatcher(fragment, 24)); Unit }
            19 -> { navigateSafely(R.id.action_mainTab_to_hashtagStoryList, NavControllerFinder.find(self as MainTabNavDestFragment)); Unit }
            // Always opens the user's HOME tab.
            20 -> { val user = value as UserEntry; (self as CardListViewModel).navigator.openUserPage(user.userId, UserPageTabType.HOME); Unit }
            21 -> {
                val storyId = value as String
                val dependencies = self as ProfileScreenDependencies
                // Logs the story before deselecting the STORY tab.
                dependencies.logger.log(HomeTabLogType.StoryLogType(storyId))
                dependencies.tabController.deselectTab(ProfileTabType.STORY)
                Unit
            }
            // Null is posted as is.
            22 -> { val loading = value as Boolean?; (self as GameViewModel).loadingLiveData.postValue(loading) }
            23 -> {
                val param = value as WishWebCallbackData.Param
                if (param.isWished) {
                    val dialog = self as WebFlowDialogViewModel
                    // The toast appears only when the item is now wished; un-wishing shows
                    // nothing.
                    dialog.commonBrabeLia.showToast(dialog.requireContext().getString(R.string.product_detail_wish_complete))
                }
                Unit
            }
            // Null is posted as is, as in case 22.
            24 -> { val visible = value as Boolean?; (self as HandsUpViewModel).toastState.liveData.postValue(visible) }
            25 -> { (self as PhoneNumberAuthViewModel).navigationEvents.postValue(Unit); Unit }
            26 -> { (self as ProducerReviewsViewModel.ReviewListState).reviewPagingLiveData.postValue(true); Unit }
            // The product's id and Referrer.Store go to optionsSignal as the options dialog
            // arguments.
            27 -> { val product = value as ProductEntry; (self as ProductExhibitionViewModel).optionsSignal.postValue(ProductOptionsDialogFragmentArgs(product.productId, Referrer.Store)) }
            28 -> {
                val isVisible = value as Boolean
                // Picks one of two drawable ids by visibility, and ofNullable turns a null
                // drawable into an empty Optional.
                Optional.ofNullable(ContextCompat.getDrawable((self as ProductTagNavViewModel).requireContext(), if (isVisible) 2131231748 else 2131231747))
            }
            else -> { val count = value as Int?; (self as CommentListViewModel).countSubject.accept(count) }
        }
    }
}
