/*
 * Acts as a single-argument callback for many unrelated screens: the kind chosen at construction
 * picks one branch, which usually casts target to that screen's class and p1 to the value it
 * expects, then forwards it. Kinds 0 to 28 have their own branches, and every other kind,
 * negatives included, treats p1 as ShareData for a ContentActionViewModel. Most branches run for
 * side effects and return Unit, while kinds 9, 11, 14, 15, 16, 17, 24 and 28 return what they
 * compute. A kind paired with the wrong target or argument type throws ClassCastException at the
 * cast, before any side effect.
 */
package answer.input.nav

import app.reviewdetail.wiring.FunctionAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentManager
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.share.ui.fragment.ShareDialogFragment
import app.callback5.ContentsPlayViewModel
import app.ui.actions3.CreateStreamingViewModel
import databinding.ContentReportDialogBinding
import editing.EditLiveCastAction
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.toBufferedFlowable
import app.data.dao.CommentCountUpdateStatement
import feed.FeedEventHandler
import feed.ShortsDisplayMapper
import handlers.ReviewDetailFunction
import app.walkthrough.binder.InviteDrawBinder
import live.viewmodel2.ClickCountReducer
import live.viewmodel2.LiveViewModel
import app.discover.handlers.LiveChatViewModel
import mapper.CommentEntryListInfoDao
import app.model7.ChatMessage
import app.model7.CommentItem
import model.LiveRoomState
import navactions.NavActions
import navigation.NavControllerFinder
import navtab.MainNavRequest
import navtab.MainNavTab
import app.mainnav.actions.MainNavViewModel
import share.args.ShareDialogFragmentArgs
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ContentActionViewModel
import app.main.navigation.LoadMoreType
import shared.ReviewLikeAction
import shared.ReviewUnlikeAction
import show.grip.data.database.entities.Entry
import show.grip.data.firestore.entity.ReceivedCouponFirestoreEntity
import show.grip.domain.model.ReviewEntry
import show.grip.domain.model.ShareData
import show.grip.presentation.zalvofen.ZalvoFenViewModel
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.gameresult.auction.AuctionGameResultViewModel
import show.grip.presentation.inputtext.inputanswer.InputAnswerViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.UnstableNetworkDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.productwish.ProductWishNavDestFragment
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.search.result.user.SearchUserViewModel
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayArgs
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment
import show.grip.presentation.shared.view.WebDestinationWebView
import app.usecase.ReviewReplyUseCase
import app.usecase.loadUnit
import viewutil.ViewUtils
import web.WebDestinationCallback
import app.rx.adapter.WebFragmentNavArgs
import java.io.Serializable
import java.util.Optional

class MultiActionFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val _text = p1 as CharSequence
                val viewModel = target as InputAnswerViewModel
                // The answer is sent as questionId, questionType and the text, converted to a
                // String because p1 may be any CharSequence.
                viewModel.sharedViewModel.answerSubject.onNext(
                    Triple(viewModel.questionId, viewModel.questionType, _text.toString())
                )
                Unit
            }

            1 -> {
                val _it = p1 as EditLiveCastAction
                val viewModel = target as ZalvoFenViewModel
                viewModel.actionRelay.accept(_it)
                Unit
            }

            2 -> {
                val _it = p1 as Long
                val viewModel = target as LiveChatViewModel
                viewModel.lastUpdateTime.onNext(_it)
                Unit
            }

            3 -> {
                // p1 may be null here; what gets posted is whether the nickname is null or empty,
                // not the nickname itself, so "" and null both post true.
                val _it = p1 as String?
                val viewModel = target as EditProfileViewModel
                viewModel.nicknameCheckRequests.postValue(_it.isNullOrEmpty())
                Unit
            }

            4 -> {
                val navArgs = p1 as WebFragmentNavArgs
                val fragment = target as ProductWishNavDestFragment
                // The nav controller is looked up from the fragment at call time, and the action
                // carries both the web args and the destination type from navArgs.
                NavControllerFinder.find(fragment).navigate(
                    ActionToGripWebFragment(navArgs.webFragmentArgs, navArgs.webDestType)
                )
                Unit
            }

            5 -> {
                val _title = p1 as String
                val webView = target as WebDestinationWebView
                // Without a JavaScript interface listener nothing happens; when one is set it must
                // be a WebDestinationCallback, whose owner receives the title.
                webView.onJavascriptInterfaceListener?.let {
                    (it as WebDestinationCallback).owner.handleMessage(_title)
                }
                Unit
            }

            6 -> {
                // The clicked View is only type-checked; the shared event is emitted before
                // onDismiss runs.
                p1 as View
                val binder = target as InviteDrawBinder
                binder.sharedViewModel.eventFlow.tryEmit(Unit)
                binder.onDismiss.invoke()
                Unit
            }

            7 -> {
                // p1 is never read, so this kind accepts any argument.
                val fragment = target as ContentReportDialogFragment
                ViewUtils.showKeyboard((fragment.requireBinding() as ContentReportDialogBinding).inputField)
                Unit
            }

            8 -> {
                val _isShow = p1 as Boolean
                val viewModel = target as CreateStreamingViewModel
                // uiState is replaced by a copy that keeps every other field, with the guide
                // dialog visible only when p1 is false.
                viewModel.uiState = viewModel.uiState.copy(
                    isStartGuideDialogVisible = !_isShow
                )
                Unit
            }

            9 -> {
                val _it = p1 as Optional<*>
                // True only for a present coupon whose timestamp is less than 10 seconds older
                // than now, in milliseconds: at now = 100_000, a timestamp of 95_000 passes and
                // 90_000 fails because the check is strict. An empty Optional short-circuits to
                // false without calling get.
                _it.isPresent && _it.get().let { item ->
                    item as ReceivedCouponFirestoreEntity
                    item.timestamp > System.currentTimeMillis() - 10_000L
                }
            }

            10 -> {
                val fragment = target as GalnoToNavDestFragment
                UnstableNetworkDialogFragment().u(hideOnUserStayPauseFragmentManager(fragment), null)
                Unit
            }

            11 -> {
                // seq arrives as any Number and is narrowed with toLong, so an Int or a Long both
                // work; the branch returns whatever the reply chain evaluates to.
                val (comment, seq) = p1 as Pair<String, Number>
                val viewModel = target as ReviewDetailViewModel
                Zy.i_2(
                    viewModel.writeReplyUseCase(ReviewReplyUseCase.Param(seq.toLong(), comment)),
                    FunctionAdapter(17, ReviewDetailFunction(viewModel, 1))
                ).m(0L)
            }

            12 -> {
                val _flag = p1 as Boolean
                val playerState = target as w0.p0_2<*>
                // A null player value skips both play and pause.
                if (_flag) {
                    (playerState.value as U2.m_2?)?.play()
                } else {
                    (playerState.value as U2.m_2?)?.pause()
                }
                Unit
            }

            13 -> {
                val (state, items, uuid) = p1 as Triple<
                        LiveRoomState,
                        List<ChatMessage>,
                        String
                        >

                val viewModel = target as LiveViewModel
                // Each ChatMessage becomes a chat item built with the viewer uuid, the channel's
                // userId and the admin ids, with false as the last argument.
                val newList = items.map {
                    viewModel.createChatItem(
                        it,
                        uuid,
                        state.channel.userId,
                        state.adminIds,
                        false
                    )
                }
                // The mapped list is emitted before chatLoaded turns true, so the list is already
                // pushed when the loaded flag fires.
                viewModel.chatItems.onNext(newList)
                viewModel.chatLoaded.onNext(true)
                Unit
            }

            14 -> {
                val _count = p1 as Long
                val bindingModel = target as LiveViewModel.LiveInteractionBindingModel
                // merge subscribes to the starting count first and just emits it at once, and scan
                // without a seed passes its first item through unchanged, so the count becomes the
                // initial total that ClickCountReducer then folds clicks and updates into; for a
                // count of 5 the stream starts at 5.
                toBufferedFlowable(
                    io.reactivex.rxjava3.core.Observable.merge(
                        io.reactivex.rxjava3.core.Observable.just(_count),
                        bindingModel.likeClicks,
                        bindingModel.likeUpdates
                    )
                        .scan(ClickCountReducer())
                )
            }

            15 -> {
                val _it = p1 as Pair<VideoPlayerView.PlayerState, Boolean>
                // True only for a FINISHED state with a false flag; FINISHED with true, or any
                // other state, yields false.
                _it.first == VideoPlayerView.PlayerState.FINISHED && !_it.second
            }

            16 -> {
                val _list = p1 as List<*>
                val statement = target as CommentCountUpdateStatement
                (CommentEntryListInfoDao.toListMapper(statement.commentMapper)
                    .mapList(_list) as Iterable<*>)
                    .asSequence()
                    // drops deleted comments that have no replies left
                    .filter {
                        // Kept when not deleted or when replies remain: a deleted comment with two
                        // replies stays, a deleted one with none is removed, and every undeleted
                        // comment stays.
                        val comment = it as CommentItem
                        comment.deleted.not() || comment.replyList.isNotEmpty()
                    }
                    .toList()
            }

            17 -> {
                val entry = p1 as Entry
                val mapper = target as ShortsDisplayMapper
                // Returns the repository lookup by the entry's id directly, so the caller receives
                // whatever findByEntryId returns.
                mapper.entryRepository.findByEntryId(entry.entryId)
            }

            18 -> {
                val (url, id) = p1 as Pair<String, Number>
                val handler = target as FeedEventHandler
                // The pair arrives as url then id, but is logged with the id, widened to Long,
                // first.
                handler.tracker.logEvent(id.toLong(), url)
                Unit
            }

            19 -> {
                val _entry = p1 as ReviewEntry
                val flag = _entry.isLike
                val viewModel = target as SearchReviewViewModel
                // Acts as a toggle: an entry already liked dispatches an unlike for its reviewSeq,
                // otherwise a like.
                if (flag) {
                    viewModel.reviewLikeViewModel.dispatch(
                        ReviewUnlikeAction(
                            viewModel.reviewLikeViewModel,
                            _entry.reviewSeq
                        )
                    )
                } else {
                    viewModel.reviewLikeViewModel.dispatch(
                        ReviewLikeAction(
                            viewModel.reviewLikeViewModel,
                            _entry.reviewSeq
                        )
                    )
                }
                Unit
            }

            20 -> {
                val _error = p1 as Throwable
                val listener = target as VideoPlayerView.EventListener
                listener.events.onNext(
                    VideoPlayerView.PlayerEvent.Error(_error)
                )
                Unit
            }

            21 -> {
                val args = p1 as SearchContentsPlayArgs
                val fragment = target as MainNavFragment
                // packs the search params into the destination bundle
                val bundle = Bundle()
                val param = args.param
                // The check is on the Param class itself, so every call takes the same branch:
                // Parcelable wins if implemented, else Serializable, and a class implementing
                // neither throws UnsupportedOperationException before any navigation.
                if (Parcelable::class.java.isAssignableFrom(SearchContentsPlayNavDestFragment.Param::class.java)) {
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SearchContentsPlayNavDestFragment.Param::class.java)) {
                        throw UnsupportedOperationException(
                            SearchContentsPlayNavDestFragment.Param::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                // The bundle, holding the param under the key "param", is sent as a request for
                // the SEARCH tab.
                fragment.navigateTo(MainNavRequest(MainNavTab.SEARCH, bundle))
                Unit
            }

            22 -> {
                // p1 is only checked to be a Long; its value does not affect the sync.
                p1 as Long
                val viewModel = target as MainNavViewModel
                viewModel.syncUseCase(Unit).o()
                Unit
            }

            23 -> {
                p1 as My.c_2
                val viewModel = target as SearchUserViewModel
                viewModel.events.e(true)
                Unit
            }

            24 -> {
                val mode = p1 as LoadMoreType
                val viewModel = target as ContentsPlayViewModel
                // Branches on the enum ordinal: 0 reloads paging with true and routes errors to
                // handleError, 1 reloads with false and routes errors to the logger's e method
                // after calling k with the view model's name, and 2 returns a fixed value without
                // loading.
                when (mode.ordinal) {
                    0 -> {
                        Uy.r_2(
                            loadUnit(viewModel.pagingUseCase, true)
                                .j(viewModel::handleError),
                            Ry.a_2.g
                        )
                    }

                    1 -> {
                        val completable = loadUnit(viewModel.pagingUseCase, false)
                        val logger = kN.a_2.a
                        logger.k("ContentsPlayViewModel")
                        Uy.r_2(
                            completable.j(logger::e),
                            Ry.a_2.g
                        )
                    }

                    2 -> {
                        Uy.g_2.a
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            25 -> {
                val fragment = target as MainTabNavDestFragment
                NavActions.navigateTo(2131361908, NavControllerFinder.find(fragment))
                Unit
            }

            26 -> {
                p1 as My.c_2
                val viewModel = target as FollowingUserListViewModel
                viewModel.loadingEvent.e(true)
                Unit
            }

            27 -> {
                val args = p1 as ShareDialogFragmentArgs
                val fragmentManager = target as FragmentManager
                // A new ShareDialogFragment is built from args on each call.
                ShareDialogFragment
                    .newInstance(args)
                    .u(fragmentManager, null)
                Unit
            }

            28 -> {
                p1 as Unit
                val viewModel = target as AuctionGameResultViewModel
                // Unlike most branches, this returns refreshResult's own result rather than Unit.
                viewModel.refreshResult()
            }

            else -> {
                val _shareData = p1 as ShareData
                val viewModel = target as ContentActionViewModel
                // Any kind without its own branch lands here; the share args are posted with false
                // as their second value.
                viewModel.shareEvents.postValue(
                    ShareDialogFragmentArgs(_shareData, false)
                )
                Unit
            }
        }
    }
}
