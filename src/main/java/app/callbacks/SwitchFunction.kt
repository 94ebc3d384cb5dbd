/*
 * Routes one argument to one of many unrelated screen and data callbacks, picked by the kind fixed
 * at construction and applied to the target captured with it. Each branch first casts target and
 * the argument to the types it needs, so a kind paired with the wrong target or argument throws at
 * the cast. Most branches update view-model state, push values into subjects, show dialogs or
 * navigate, and then return Unit.a. Kinds 1, 7, 15, 16, 21, 22, 24 and 27 return a computed value
 * instead. Kinds outside 0 to 28, negative ones included, fall to the last branch, which expects a
 * MyHistoryPageTabType.
 */
package app.callbacks

import app.adapter.DialogFactory
import app.auth.LiveAuthTokenManager
import app.binding3.ImageSaveTask
import app.boot.BootRequest
import app.boot.ChannelBoot
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.trigger
import app.convert.getOrNull
import app.dispatch10.MappingAdapter
import app.dispatch10.SwitchingFunction
import app.dispatch11.LeaveAndLiveTabAction
import app.dispatch2.ConsumerAdapter
import app.feed3.LiveRepositoryImpl
import app.feedlog.ItemClickLogJob
import app.lambdas.ReviewDetailCallback
import app.layout.model.ScrollIdleResult
import app.live.LiveControlModel
import analytics.LogParams
import app.main.navigation.ContentTagHolder
import app.main.navigation.ContentsNavDirection
import app.main.navigation.CreateReservationNavDirection
import app.mapper.LiveSysInfoMapper
import app.model7.LiveCoupon
import app.model7.UploadCoverImageResult
import app.model7.ValidateCoverImageResult
import app.navigation2.FeedAction
import app.presentation.factory.ViewActionRunner
import app.presenter.tasks.RankingViewModel
import app.profile.edit.EditInput
import app.provider.FragmentDependencyProvider
import app.provider.FragmentDependencyProvider2
import app.provider.FragmentStateProvider
import app.provider.ProviderSwitch
import share.args.ShareDialogFragmentArgs
import app.ui.actions3.CreateStreamingViewModel
import app.ui.createstreaming.CreateStreamingUiState
import upload.UploadResultData
import app.usecase.ReviewActionParam
import app.userpage.UserPageNavDestFragmentArgs
import app.video.FeedVideoPreloader
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.type.VelroToType
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import following.list.FollowingAdapter
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.grip.data.auth.token.model.response.authtoken.GripLiveAuthTokenResponse
import live.viewmodel2.LiveViewModel
import ranking.state.RankingUiState
import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity
import show.grip.domain.model.Location
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.zalvofen.ZalvoFenViewModel
import show.grip.presentation.beltefen.camera.CameraFragment
import show.grip.presentation.game.GameSharedViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.leave.LeaveNavDestViewModel
import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.report.ContentReportViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

/** Runs the callback selected by [kind] against [target]. */
class SwitchFunction(
    val target: Any?,
    val kind: Int,
) : Fz.l_2<Any?, Any?> {
    override fun invoke_2(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument is only type-checked as My.c_2 and never read; after that, the page
                // loader's loading flag is set.
                o as My.c_2
                (target as ContentExhibitionViewModel.PageLoader).loading.set(true)
                Unit.a
            }
            1 -> {
                val enabled: Boolean = o as Boolean
                // Only a true argument reads the target's video URL. False returns sz.H_2.a
                // without touching target, so target is cast only in the true case.
                if (enabled) sz.v_2.k((target as FeedVideoPreloader.Item).video.videoUrl) else sz.H_2.a
            }
            2 -> {
                // The index is forwarded as given; no range check against the available games
                // happens here.
                val index: Int = o as Int
                (target as GameAndChatInputViewModel).selectedGameIndexSubject.onNext(index)
                Unit.a
            }
            3 -> {
                (target as ShareDialogFragment).dismissSafely()
                Unit.a
            }
            4 -> {
                val response: UploadCoverImageResult = o as UploadCoverImageResult
                val path = response.path
                val viewModel = target as ZalvoFenViewModel
                viewModel.coverImagePath = path
                val message = response.message
                // The path is stored even when a message comes back. The message is posted only
                // when it is non-null and non-empty, so otherwise the error LiveData keeps its
                // earlier value.
                if (!message.isNullOrEmpty()) {
                    viewModel.coverImageErrorMessage.postValue(message)
                }
                Unit.a
            }
            5 -> {
                // The token response is cast but not read; only its arrival is signalled, by
                // emitting true.
                o as GripLiveAuthTokenResponse
                (target as LiveAuthTokenManager).tokenReceived.onNext(true)
                Unit.a
            }
            6 -> {
                val response: BootRequest = o as BootRequest
                // requireActivity throws if the fragment is not attached, so this kind works only
                // while the join screen is attached.
                val activity = (target as JoinNavDestFragment).requireActivity()
                ChannelBoot.bootAndShow(activity, response)
                Unit.a
            }
            7 -> {
                // Returns the target's duration divided by 1000, minus the argument; a duration of
                // 90000 and an argument of 30 give 60.
                val response: Long = o as Long
                (target as LiveCoupon).duration / 1000 - response
            }
            8 -> {
                val response: Int = o as Int
                val fragment = target as FeedRecommendListFragment
                // The argument is an adapter position, so an out-of-range index throws here, and
                // feedAdapter.value must hold a FollowingAdapter.
                val user: FeedAction = (fragment.feedAdapter.value as FollowingAdapter).items[response]
                val followingUser = user as? FeedAction.FollowingUser
                // Only rows that are FeedAction.FollowingUser are logged; any other row type
                // returns without effect.
                if (followingUser == null) {
                    Unit.a
                } else {
                    val viewModel = fragment.recommendViewModel
                    val userId = followingUser.user.id
                    // Apart from the trailing arguments, only the clicked position and the user id
                    // are set; every other slot stays null.
                    val params = LogParams(
                        null, null, null, null, null, null, null, response, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, userId,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, -1025, 4194302
                    )
                    val viewId = followingUser.viewId
                    cB.h_2.c(
                        androidx.lifecycle.j0_2.a(viewModel),
                        null,
                        null,
                        ItemClickLogJob(viewModel, viewId, "user", params, null),
                        3
                    )
                    Unit.a
                }
            }
            9 -> {
                // As in kind 0, the argument is only type-checked, and then the ranking screen's
                // state is set to Loading.
                o as My.c_2
                (target as RankingViewModel).uiState.postValue(RankingUiState.Loading)
                Unit.a
            }
            10 -> {
                val response: CharSequence = o as CharSequence
                val fragment = target as LeaveNavDestFragment
                // leaveViewModel.value must hold a LeaveNavDestViewModel, because the dialog's
                // leave-button handler is built around it.
                val callback: LeaveAndLiveTabAction =
                    LeaveAndLiveTabAction(fragment.leaveViewModel.value as LeaveNavDestViewModel)
                val dialog = LeaveCheckedDialogFragment()
                // The user name and the click handler are assigned before show, so the dialog has
                // both when it appears.
                dialog.userName = response
                dialog.onLeaveButtonClick = callback
                dialog.show(hideOnUserStayPauseFragmentManager(fragment), null)
                Unit.a
            }
            11 -> {
                o as Unit
                (target as ContentReportViewModel).submitClicks.trigger()
                Unit.a
            }
            12 -> {
                val response: Optional<*> = o as Optional<*>

                // When getOrNull gives null, the current location is cleared; otherwise it is
                // wrapped in CurrentLocation. Either way, uiState is replaced by a copy rather
                // than changed in place.
                val value: Location? = getOrNull(response) as Location?
                val viewModel = target as CreateStreamingViewModel
                if (value == null) {
                    viewModel.uiState = viewModel.uiState.copy(currentLocation = null)
                } else {
                    val currentLocation = CreateStreamingUiState.CurrentLocation(value)
                    viewModel.uiState = viewModel.uiState.copy(currentLocation = currentLocation)
                }
                Unit.a
            }
            13 -> {
                val response = o as rz.r_2<*, *>

                // Both halves of the pair must be Boolean. The first picks one of two final menu
                // items, and the second adds or leaves out the first two.
                val isBackgroundPlay = response.a as Boolean
                val isLogSendable = response.b as Boolean
                val fragment = target as LiveFragment
                val build = DialogFactory.create(SelectorDialogFragment.Companion)
                // Items keep insertion order, so the menu holds four items when isLogSendable is
                // true and two when it is false. The item from resource 2132019792 is always
                // present.
                if (isLogSendable) {
                    build.addItem("시청 정보 로그 전송", ProviderSwitch(fragment, 4))
                    build.addItem(fragment.getString(2132018149), FragmentDependencyProvider(fragment, 5))
                }
                build.addItem(fragment.getString(2132019792), FragmentStateProvider(fragment, 3))
                if (!isBackgroundPlay) {
                    build.addItem(fragment.getString(2132019789), FragmentDependencyProvider2(fragment, 6))
                } else {
                    build.addItem(fragment.getString(2132019793), ViewActionRunner(fragment, 4))
                }
                build.show(hideOnUserStayPauseFragmentManager(fragment), null)
                Unit.a
            }
            14 -> {
                // The argument is ignored; every call navigates to the same reservation direction.
                V3.b_2.a(target as GalnoToNavDestFragment).p(CreateReservationNavDirection(""))
                Unit.a
            }
            15 -> {
                val response: String = o as String
                val viewModel = target as GameSharedViewModel

                // Returns a stream rather than Unit: consecutive equal values from observeGame are
                // dropped, and each remaining one is mapped through MappingAdapter kind 11
                // wrapping SwitchingFunction kind 5, which holds the same string.
                val contentInfo = GameSharedViewModel.observeGame(viewModel.repository, response)
                    .distinctUntilChanged()
                contentInfo.map(
                    MappingAdapter(
                        11,
                        SwitchingFunction(
                            response,
                            5
                        )
                    )
                )
            }
            16 -> {
                val response = o as rz.r_2<*, *>

                // The pair carries a String first and a Number second; the number is narrowed to
                // Long.
                val first = response.a as String
                val second = (response.b as Number).toLong()
                val viewModel = target as ReviewDetailViewModel
                val deliveryContext = viewModel.actionUseCase
                val user = ReviewActionParam.Submit(second, first)
                // The submit order differs from the pair's: the use case's own id comes first,
                // then the number, then the string.
                val request = deliveryContext.repository.submit(
                    deliveryContext.id,
                    second,
                    first
                ).e(200L, TimeUnit.MILLISECONDS)
                // The submit chain is handed to Zy.i_2 with a ConsumerAdapter of kind 18 around
                // ReviewDetailCallback kind 0, and the result of m(0L) is returned.
                Zy.i_2(
                    request,
                    ConsumerAdapter(18, ReviewDetailCallback(viewModel, 0))
                ).m(0L)
            }
            17 -> {
                o as My.c_2
                val commentList = target as ReviewDetailViewModel.CommentList
                // Both flags are set synchronously, while progressVisible uses postValue, so its
                // observers may see the change after the flags have already flipped.
                commentList.refreshing.set(true)
                commentList.loading.set(true)
                commentList.progressVisible.postValue(true)
                Unit.a
            }
            18 -> {
                val response: ScrollIdleResult = o as ScrollIdleResult

                val isIdle: Boolean = response.isIdle
                val model = target as LiveViewModel.LiveInteractionBindingModel
                // Idle is emitted before last-item visibility, so a subscriber that combines the
                // two sees the idle change first.
                model.idleSubject.onNext(isIdle)
                val isLastItemVisible = response.isLastItemVisible
                model.lastItemVisibleSubject.onNext(isLastItemVisible)
                Unit.a
            }
            19 -> {
                val response = o as z.r_2

                val fragment = target as CameraFragment
                // The selector is stored on the fragment before cameraProvider.i is called with
                // ImageSaveTask, which receives the provider and the fragment.
                fragment.cameraSelector = response
                val cameraProvider = androidx.camera.lifecycle.c_2.b(fragment.requireContext())
                cameraProvider.i(
                    ImageSaveTask(0, cameraProvider, fragment),
                    T1.b_2.getMainExecutor(fragment.requireContext())
                )
                Unit.a
            }
            20 -> {
                // The flag is pushed unchanged, true or false, to the visibility subject.
                val response: Boolean = o as Boolean
                (target as LiveControlModel).visibleSubject.onNext(response)
                Unit.a
            }
            21 -> {
                val response: LiveSysInfoFirestoreEntity = o as LiveSysInfoFirestoreEntity
                (target as LiveRepositoryImpl).liveSysInfoFirestoreEntityToLiveSysInfo
                // The result of LiveSysInfoMapper.toLiveSysInfo for the entity is what this kind
                // returns.
                LiveSysInfoMapper.toLiveSysInfo(response)
            }
            22 -> {
                val response = o as List<Any?>
                // Returns sz.F_2.b0 applied to the list and the target, which must be a
                // VelroToType.
                sz.F_2.b0(response, target as VelroToType)
            }
            23 -> {
                val dialog = AlmeLiaDialogFragment()
                // The argument is ignored; the dialog's arguments are built from a single pair
                // that maps "referrer" to null.
                dialog.arguments = a2.c_2.a(rz.r_2<String, Any?>("referrer", null))
                dialog.show(
                    hideOnUserStayPauseFragmentManager(target as StoreFragment),
                    null
                )
                Unit.a
            }
            24 -> {
                val response = o as v1.H_2
                val length = response.a_5.a.length
                val maxLength = (target as EditInput).maxLength
                // Only a text longer than maxLength is changed. With maxLength 10, a 12-character
                // text goes through v1.H_2.a with kotlin.text.B_2.d0(10, text), while a text of 10
                // or fewer characters returns the same object.
                if (length > maxLength) {
                    v1.H_2.a(
                        response,
                        kotlin.text.B_2.d0(maxLength, response.a_5.a)
                    )
                } else {
                    response
                }
            }
            25 -> {
                val response: ShareDialogFragmentArgs = o as ShareDialogFragmentArgs
                // Shown through the MainNavFragment's child fragment manager, unlike the dialogs
                // in kinds 10, 13 and 23, which use hideOnUserStayPauseFragmentManager.
                ShareDialogFragment.newInstance(response).show((target as MainNavFragment).childFragmentManager, null)
                Unit.a
            }
            26 -> {
                val response: String = o as String
                // The string argument is passed straight into the contents direction.
                V3.b_2.a(target as MainTabNavDestFragment).p(ContentsNavDirection(response))
                Unit.a
            }
            27 -> {
                val response: ValidateCoverImageResult = o as ValidateCoverImageResult

                // The path always comes from target. A response code of 0 gives a null message,
                // and any other code carries response.message.
                UploadCoverImageResult(
                    (target as UploadResultData).path,
                    if (response.code != 0) response.message else null
                )
            }
            28 -> {
                val response: UserPageNavDestFragmentArgs = o as UserPageNavDestFragmentArgs

                // The direction takes the args' userId and tab type; target must be an
                // androidx.navigation.c_2, which then receives it through p.
                val direction = ContentTagHolder(response.userId, response.userPageTabType)
                (target as androidx.navigation.c_2).p(direction)
                Unit.a
            }
            else -> {
                // Any kind not matched above lands here, so the argument must be a
                // MyHistoryPageTabType for the history page to open.
                val response: MyHistoryPageTabType = o as MyHistoryPageTabType

                (target as WebFlowDialogViewModel).navigator.openHistoryPage(response)
                Unit.a
            }
        }
    }

}
