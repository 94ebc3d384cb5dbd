/*
 * Converts a callback argument into an action or a value for one screen or repository, choosing
 * the behaviour by the `caseId` fixed at construction. Both `target` and `caseId` are set once,
 * and every call runs the same branch. Each branch casts `target` and `p1` to the types it needs,
 * so the creator must pair `caseId` with a matching target and argument type. Results are either
 * `Unit`, for pure side effects such as navigation, posting values or emitting events, or a
 * computed value: a `Completable`, a list, a `Boolean`, a spannable or a repository result.
 */
package app.content.mapping

import actions.FragmentActions
import analytics.AnalyticsEvent
import analytics.AnalyticsParams
import android.content.ClipData
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.ui.callbacks.FadeInCallable
import callbacks.ViewModelActions
import captureactions.ImageItemCallbacks
import captureactions.ImageListCallback
import captureitems.AddImageItem
import captureitems.CaptureItemAdapter
import app.discover.ImageItem
import co.dalleno.common.type.UserType
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import conversions.MapperExtensions
import app.convert.OptionalExtensions
import detail.DetailFragment
import edittext.EditTextExtensions
import emailevents.NavigateToJoinEvent
import extensions.BooleanExtensions
import handlers.ErrorHandlerFunction
import java.util.Optional
import app.ui.contract.ClickableItem
import model.Product
import model.ShareTarget
import model.TagItem
import model.UserSummary
import navhelper.NavigationHelper
import navigation.ActionToJoin
import navigation.ActionToReservation
import app.main.navigation.LoadMoreType
import personalinfonav.PersonalInfoAction
import productoption.ProductOptionViewModel
import app.feed3.CouponRepositoryImpl
import launch.repository.LaunchRepositoryImpl
import app.feed3.UserRepositoryImpl
import reviewevents.UserClickEvent
import app.callbacks5.ActionToUserPage
import searchbar.SearchBarController
import co.dalleno.share.ui.fragment.ShareDialogFragment
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.database.entities.CouponCountInfoEntity
import show.grip.domain.model.ShareData
import show.grip.presentation.beltefen.capture.BelteFenCaptureFragment
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.gameresult.auction.AuctionResultViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.main.cards.CardListAdapter
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.main.review.ReviewViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.messagedialog.confirmmessagedialog.TopOneSelectDialogFragment
import show.grip.presentation.modifyemail.ModifyEmailFragment
import show.grip.presentation.notificationsettings.keyword.KeywordNotificationFragment
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.TimeDealTimerView
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import usecase.RefreshExtensions
import util.DialogFragmentExtensions
import util.FragmentExtensions
import util.RelayExtensions
import util.SpannableExtensions

/**
 * Runs one of several callbacks on [target], chosen by [caseId].
 */
class PlayContentParamHandler(
    val target: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * A mismatched target or argument fails with `ClassCastException` at the first cast of the
     * chosen branch. Any `caseId` outside 0 to 28, negative values included, runs the final else
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val type = p1 as LoadMoreType
                val alwaysTrue = Ry.a_2.g
                val viewModel = target as ContentViewModel
                // The branch is picked by the enum ordinal, so reordering the `LoadMoreType`
                // constants changes which kind of load runs.
                val completable: io.reactivex.rxjava3.core.Completable = when (type.ordinal) {
                    0 -> {
                        // Ordinal 0 refreshes with `true` and routes errors to the view model's
                        // own `handleError`. It then attaches `ViewModelActions(viewModel, 3)` as
                        // the subscribe hook, and the last wrapping step passes
                        // `RefreshFinallyAction(viewModel, 0)`.
                        val refresh = RefreshExtensions.refresh(viewModel.repository, true)
                        val withErrorHandler = refresh.j { viewModel.handleError(it) }
                        val errorCompleted = Uy.r_2(withErrorHandler, alwaysTrue)
                        val onSubscribe = ViewModelActions(viewModel, 3)
                        val emptyAction = Ry.a_2.c
                        val subscribed = Uy.s_2(errorCompleted, { onSubscribe(it) }, Ry.a_2.d, emptyAction, emptyAction, emptyAction)
                        Uy.e_2(subscribed, RefreshFinallyAction(viewModel, 0))
                    }
                    1 -> {
                        // Ordinal 1 refreshes with `false` and handles errors with a standalone
                        // `ErrorHandlerFunction(1)` instead of the view model. It adds no
                        // subscribe hook and no final action.
                        val refresh = RefreshExtensions.refresh(viewModel.repository, false)
                        val errorHandler = ErrorHandlerFunction(1)
                        Uy.r_2(refresh.j { errorHandler(it) }, alwaysTrue)
                    }
                    // Ordinal 2 returns a prebuilt value and never touches the repository.
                    2 -> Uy.g_2.a
                    else -> throw NoWhenBranchMatchedException()
                }
                return completable
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val code = pair.first as String
                val previous = pair.second as CharSequence?
                val viewModel = target as JoinViewModel
                // Only a code of exactly four characters marks entry as complete: "1234" posts
                // `true`, while "123" posts nothing, so the flag is never reset to `false` here.
                if (code.length == 4) {
                    viewModel.codeCompleted.postValue(true)
                }
                // The code text is posted only when it differs from the second pair element, and a
                // null previous value always counts as different.
                if (previous != code) {
                    viewModel.codeText.postValue(code)
                }
                return Unit
            }
            2 -> {
                val animationType = p1 as TimeDealTimerView.TimerState
                val imageView = (target as TimeDealTimerView).viewBinding.imageView
                // State 0 fades the image in with 300. States 1 and 2 both blink, with 1000/1000
                // and 500/500, so state 2 passes half the values of state 1.
                val animation: io.reactivex.rxjava3.core.Completable = when (animationType.ordinal) {
                    0 -> Uy.c_2(FadeInCallable(imageView, 300L))
                    1 -> TimeDealTimerView.blink(imageView, 1000L, 1000L)
                    2 -> TimeDealTimerView.blink(imageView, 500L, 500L)
                    else -> throw NoWhenBranchMatchedException()
                }
                return animation
            }
            3 -> {
                (target as ClickableItem).item.onClick.invoke()
                return Unit
            }
            4 -> {
                // The string argument is handed straight to the repository, and its result is
                // returned unchanged.
                return (target as GalnoToViewModel).repository.load(p1 as String)
            }
            5 -> {
                val event = p1 as UserClickEvent
                // The navigation controller comes from the review detail fragment and opens the
                // user page for the clicked user's id.
                val navController = V3.b_2.a(target as ReviewDetailNavDestFragment)
                navController.p(ActionToUserPage(event.userId))
                return Unit
            }
            6 -> {
                val content = p1 as String?
                val dialog = target as ShareDialogFragment
                val selections = dialog.shareEvents.selections
                val shareTarget = ShareTarget.CopyLink
                // The copy-link selection is emitted and the dialog is notified before the
                // clipboard write. The content must be non-null by then, or the `!!` throws after
                // those notifications have already happened.
                selections.onNext(Pair(shareTarget, ShareData.LinkType.DESCRIPTION_URL))
                dialog.onShareTargetSelected(shareTarget)
                dialog.onShareCompleted()
                val copied = content!!
                val clipboard = dialog.clipboard
                // The clip label and the toast text both come from string resources.
                val data = ClipData.newPlainText(clipboard.context.getString(2132019262), copied)
                clipboard.clipboardManager.setPrimaryClip(data)
                val message = dialog.requireContext().getString(2132019270)
                dialog.messenger.showToast(message)
                // The close event is emitted last, so the dialog closes only after the clipboard
                // write and the toast.
                RelayExtensions.emit(dialog.closeEvent)
                return Unit
            }
            7 -> {
                val images = p1 as List<BelteFenImage>
                val size = images.size
                val mapper = target as BelteFenCaptureFragment.ImageItemsMapper
                // The counter turns to the other color once the limit of 5 images is reached.
                val colorRes = if (size != 5) 2131100430 else 2131101105
                val builder = SpannableStringBuilder()
                val fragment = mapper.fragment
                SpannableExtensions.appendColored(builder, fragment.requireContext(), colorRes, size.toString())
                // The counter reads, for example, "3/5" for three images, with only the "3"
                // coloured.
                val countText = builder.append("/").append("5")
                // The add tile is disabled once the list holds five or more images.
                val canAdd = images.size < 5
                // The add tile always comes first, followed by one `ImageItem` per image in input
                // order. Every `ImageListCallback` receives the whole image list, and the result
                // is returned as a read-only copy.
                val items = mutableListOf<CaptureItemAdapter.Item>(
                    AddImageItem(countText, canAdd, FragmentActions(3, mapper, fragment))
                )
                items.addAll(images.map {
                    ImageItem(it, ImageItemCallbacks(0, mapper, fragment), ImageListCallback(mapper, fragment, images))
                })
                return items.toList()
            }
            8 -> {
                val tag = p1 as TagItem
                val viewModel = target as SearchHomeViewModel
                // The tag id is stored in the recent tags before the `search.tag` analytics event
                // is logged with the same id.
                viewModel.recentTags.add(tag.id)
                val event = AnalyticsEvent("search", "search.tag", "store.tag", AnalyticsParams(tagId = tag.id))
                viewModel.analytics.log(event)
                return Unit
            }
            9 -> {
                val error = p1 as Throwable?
                val forest = kN.a_2.a
                // The error is logged under the `TagContentsViewModel` tag, then mapped to a user
                // message. The error must be non-null for the mapper.
                forest.k("TagContentsViewModel")
                forest.c(error)
                val viewModel = target as TagContentsViewModel
                val messenger = viewModel.messenger
                messenger.showError(viewModel.errorMessageMapper.map(error!!))
                return Unit
            }
            10 -> {
                val optional = p1 as Optional<Product>
                val viewModel = target as ProductOptionViewModel
                // Reads the currently selected product through the subject's current value; a
                // missing value, an empty `Optional` or a missing product type makes this chain
                // null.
                val isStoreFirstPurchase = viewModel.selectedProduct.e()
                    ?.let { OptionalExtensions.orNull(it) }
                    ?.productType
                    ?.isStoreFirstPurchase()
                // A new selection replaces the current one only when `isTrue` rejects the value
                // from that chain, so an existing store-first-purchase product stays selected.
                if (!BooleanExtensions.isTrue(isStoreFirstPurchase)) {
                    viewModel.selectedProduct.onNext(optional)
                }
                return Unit
            }
            11 -> {
                val user = p1 as UserSummary
                val userId = user.userId
                val viewModel = target as MyShoppingViewModel
                val userType = user.userType
                val navigator = viewModel.navigator
                // Grippers and producers open their store page, while every other user type opens
                // the user page.
                if (userType != UserType.GRIPPER && userType != UserType.PRODUCER) {
                    navigator.openUserPage(userId)
                } else {
                    navigator.openStore(userId)
                }
                return Unit
            }
            12 -> {
                val viewModel = target as ReviewViewModel
                val useCase = viewModel.getReviewsUseCase
                // The reviews are fetched for the category held by the view model, and `p1` is not
                // used.
                val categorySeq = viewModel.reviewCategory.categorySeq
                return useCase.repository.getReviews(categorySeq)
            }
            13 -> {
                val entity = p1 as CouponCountInfoEntity?
                val dao = (target as CouponRepositoryImpl).couponCountInfoDao
                // The entity must be non-null before it is inserted through the DAO.
                dao.insert(entity!!)
                return Unit
            }
            14 -> {
                val shoppingTabUpdatedAt = (p1 as LaunchResponse).shoppingTabUpdatedAt
                val store = (target as LaunchRepositoryImpl).shoppingTabStore
                // The launch response's shopping tab timestamp is pushed into the store's subject,
                // so its observers receive it.
                store.updatedAt.onNext(shoppingTabUpdatedAt)
                return Unit
            }
            15 -> {
                val users = p1 as List<*>
                val mapper = (target as UserRepositoryImpl).userMapper
                // The user mapper is lifted to a list mapper that maps the elements of `users`.
                return MapperExtensions.toListMapper(mapper).map(users)
            }
            16 -> {
                (target as MainNavFragment).onNavigationClick()
                return Unit
            }
            17 -> {
                DialogFragmentExtensions.dismissSafely(target as TopOneSelectDialogFragment)
                return Unit
            }
            18 -> {
                val fragment = AlmeLiaDialogFragment()
                // The dialog gets arguments with the "referrer" key set to null and is shown
                // through `u` with the fragment manager found from the main tab fragment.
                fragment.arguments = a2.c_2.a(Pair("referrer", null))
                fragment.u(FragmentExtensions.findFragmentManager(target as MainTabNavDestFragment), null)
                return Unit
            }
            19 -> {
                RelayExtensions.emit((target as MainTabViewModel).reloadEvent)
                return Unit
            }
            20 -> {
                (target as CardListAdapter.CardViewHolder).checkedRelay.accept(p1 as Boolean?)
                return Unit
            }
            21 -> {
                // Navigates by a resource action id through the settings fragment's navigation
                // controller.
                NavigationHelper.navigate(2131361940, V3.b_2.a(target as SettingsNavDestFragment))
                return Unit
            }
            22 -> {
                val navController = V3.b_2.a(target as UserPageNavDestFragment)
                // Opens the reservation destination with an empty string argument.
                navController.p(ActionToReservation(""))
                return Unit
            }
            23 -> {
                val event = p1 as NavigateToJoinEvent
                val navController = V3.b_2.a(target as ModifyEmailFragment)
                navController.p(ActionToJoin(event.joinInfo, null))
                return Unit
            }
            24 -> {
                val userId = p1 as String
                val winnerId = (target as AuctionResultViewModel).auction.winner?.userId
                // A missing winner or winner id becomes "", so the result is true when `p1` equals
                // the winner id, and also when `p1` is "" and there is no winner id.
                return (winnerId ?: "") == userId
            }
            25 -> {
                // Only the second element of the pair is used.
                val optional = (p1 as Pair<*, *>).second as Optional<*>
                // A present value is passed to `Jy.A_2.j`, while an absent one goes to `Jy.A_2.f`
                // as an `Exception` with a localized message.
                return if (optional.isPresent) {
                    Jy.A_2.j(optional.get())
                } else {
                    Jy.A_2.f(Exception((target as DetailFragment).requireContext().getString(2132018038)))
                }
            }
            26 -> {
                val controller = target as SearchBarController
                // If the search text is not blank, it is cleared. Only empty or blank text closes
                // the bar through the listener, so a filled field takes two taps to close, and
                // `bindingProvider` is invoked again for each access.
                val text = controller.bindingProvider.invoke().searchEditText.text
                if (!text.isNullOrBlank()) {
                    EditTextExtensions.clearText(controller.bindingProvider.invoke().searchEditText)
                } else {
                    controller.listener.onClose()
                }
                return Unit
            }
            27 -> {
                // Returns the target itself and ignores `p1`.
                return target
            }
            28 -> {
                val keywords = p1 as List<*>
                val builder = SpannableStringBuilder()
                val span = StyleSpan(1)
                // The builder is new, so `start` is 0 and the span set below covers the whole
                // text.
                val start = builder.length
                // The count's colour depends on whether the list is empty; for example, three
                // keywords render "3/20".
                SpannableExtensions.appendColored(
                    builder,
                    (target as KeywordNotificationFragment).requireContext(),
                    if (keywords.isEmpty()) 2131100436 else 2131101105,
                    keywords.size.toString()
                )
                builder.append("/20")
                builder.setSpan(span, start, builder.length, 17)
                return builder
            }
            else -> {
                // The nullable string is passed through unchanged into the personal info
                // navigation action.
                val value = p1 as String?
                V3.b_2.a(target as PersonalInfoNavDestFragment).p(PersonalInfoAction(value))
                return Unit
            }
        }
    }
}
