/*
 * Packs many small callbacks into one function object. The kind picks a branch, the stored target
 * is cast to the owner that branch needs, and the single argument is cast to that branch's input
 * type. Branches run only for their side effects (toasts, logging, navigation, LiveData posts,
 * subject emissions) and return Unit. Other branches return a computed value: a Boolean test, a
 * copied player state, a route, styled text, a stream or a banner list. Any kind above 28 is
 * treated as the banner-list mapping, and a wrong target or argument type throws
 * ClassCastException on invoke.
 */
package app.dispatch8

import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import app.itemclick.BannerItem
import app.itemclick.ItemClickHandler
import app.deeplink.DeepLinkParam
import app.deeplink.QueryParamReader
import app.dialog.CommonDialogs
import app.entity.AccountInfo
import app.entity.Banner
import app.entity.LiveBroadcast
import app.ext.LoopingList
import app.ext.NumberUtils
import app.gamedialog.GameDialogConfigurator
import app.gameresult.GameResultDialogViewModel
import app.model5.WebCallbackShortsListPlayDomain
import app.nav.NavUtils
import app.navgraph.UserPageDirections
import app.pager.PageSelection
import app.pagerindicator.PagedItems
import app.player.PlayerContract
import launch.repository.LaunchRepository
import app.repository.RouletteRepository
import app.route.Route
import app.shorts.navigation.Destination
import app.shorts.model.ShortsPlayerState
import app.ui.binding.ChatFragmentBaseBinding
import app.userpage.UserPageRequest
import app.util.FragmentUtils
import app.util.LiveDataUtils
import app.util.NavigationUtils
import app.util.SpanUtils
import app.util.SubjectUtils
import ui.widget.KeyboardUtils
import app.viewutil.LifecycleStateGate
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import show.grip.data.api.responses.LaunchResponse
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.userpage.UserPageNavDestFragment
import timber.log.Timber

class FragmentActionHandler(
    val target: Any, val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The fragment's binding must be a ChatFragmentBaseBinding, or the cast on the
                // next line throws.
                val binding = (target as GameAndChatInputDialogFragment).requireBinding()
                (binding as ChatFragmentBaseBinding).inputLayout.actionView.visibility =
                    View.VISIBLE
                Unit
            }

            1 -> {
                // Kinds 1 and 25 share one shape: on a failure they show a top toast from a fixed
                // string resource, then log the throwable under a screen tag.
                val error = value as Throwable
                val viewModel = target as show.grip.presentation.story.product.ProductListAndCartViewModel
                viewModel.commonBrabeLia.showTopPrimaryToast(
                    viewModel.requireApplication().getString(2132019266)
                )
                // Timber.tag applies only to the next log call on this thread, so it has to come
                // right before Timber.e.
                Timber.tag("ProductListAndCartVM")
                Timber.e(error)
                Unit
            }

            2 -> {
                val view = target as show.grip.presentation.editprofle.EditProfileViewModel
                val s = value as CharSequence
                // When the typed text equals the current nickname, nothing is emitted. An empty
                // Optional gives null, which never equals the text, so in that case the text is
                // always pushed.
                if (SubjectUtils.optionalValue(view.nicknameSubject).orElse(null) == s.toString()) {
                } else {
                    // At 20 or more characters a limit toast is shown, with "20" as its format
                    // argument. The emission below still runs, so a 21-character name both shows
                    // the toast and is pushed.
                    if (s.length >= 20) {
                        view.commonBrabeLia.showMiddleToast(
                            view.requireApplication().getString(
                                2132017622, "20"
                            )
                        )
                    }
                    view.nicknameSubject.onNext(java.util.Optional.ofNullable(s.toString()))
                }
                Unit
            }

            3 -> {
                (target as show.grip.presentation.join.JoinViewModel).nickname.postValue(value as CharSequence)
                Unit
            }

            4 -> {
                val state = value as ShortsPlayerState
                (target as ShortsViewModel).savedStateHandle
                    .get<Int>("startTime")
                    .also {
                        target.savedStateHandle.remove<Int>("startTime")
                    }.let {
                        // Returns a copy of the incoming state built by copyOf, with the start
                        // time read above (null when none was stored).
                        ShortsPlayerState.copyOf(state, false, false, false, null, false, it, 255)
                    }
            }

            5 -> {
                // The destructuring follows ShowGameDialog's component order: game id, game, then
                // title.
                val (gameId, game, title) = value as show.grip.presentation.game.GameEvent.ShowGameDialog
                val host = (target as LiveFragment)
                val manager = FragmentUtils.fragmentManagerOf(host)
                val dest = GameDialogConfigurator(title, host, gameId, game)

                // GameDialogConfigurator is given to showConfirmDialog as the callback that fills
                // in the dialog builder.
                CommonDialogs.showConfirmDialog(manager, null, dest)
                Unit
            }

            6 -> {
                (target as show.grip.presentation.main.discover.schedule.ScheduleSection.Reloader).reloadCount.also {
                    // Adds one to reloadCount, treating a null value as zero: null becomes 1 and 3
                    // becomes 4.
                    it.postValue(
                        NumberUtils.orZero(
                            it.value
                        ) + 1
                    )
                }
                Unit
            }

            7 -> {
                val video = value as LiveBroadcast
                (target as show.grip.presentation.galnoto.GalnoToViewModel).liveNavigator.openLive(
                    show.grip.domain.model.ContentKey(
                        video.id, show.grip.domain.model.ContentType.VIDEO_LIVE
                    ), video.thumbnailUrl, video.title ?: "", video.user.profileUrl, video.user.userName, video.liveState
                )
                Unit
            }

            8 -> {
                (target as SearchNavDestFragment).activity?.currentFocus?.let {
                    KeyboardUtils.hide(it)
                }
                Unit
            }

            9 -> {
                (value as Int) == (target as PageSelection).position
            }

            10 -> {
                (target as RouletteRepository).rouletteBoardDao.insert(value as show.grip.data.cache.entity.RouletteBoardCacheEntity)
            }

            11 -> {
                ((value as LaunchResponse).latestNoticeAt to (target as LaunchRepository)).let { (latestNoticeAt,
                                                                                            repository) ->
                    repository.noticeStore.latestNoticeAtSubject.onNext(latestNoticeAt)
                }
                Unit
            }

            12 -> {
                (target as PlayerContract.Listener).onPlaybackStateChanged(value as VideoPlayerView.PlaybackState)
                Unit
            }

            13 -> {
                val duration = value as java.util.Optional<*>
                // An empty Optional skips both lets and falls through the elvis to empty(). A
                // present Optional combines its value with the view's playbackPositionSubject.
                duration.takeIf {
                    it.isPresent
                }?.let {
                    Jy.r_2.just(
                        duration.get()
                    ) to (target as VideoPlayerView).playbackPositionSubject
                }?.let { (duration, relay) ->
                    Jy.r_2.combineLatest(
                        duration, relay, jz.j_2.a
                    )
                } ?: Jy.r_2.empty()
            }

            14 -> {
                (target as show.grip.presentation.makeHighlight.MakeHighlightViewModel).playerController.onPlaybackEvent()
                Unit
            }

            15 -> {
                // The argument must be a Triple of Boolean, Boolean and a nullable AccountInfo.
                // Each element is cast on its own, so other element types throw here.
                val (isHistory, isSelected, userType) = value.let {
                    it as Triple<*, *, *>
                    Triple(
                        it.first as Boolean, it.second as Boolean, it.third as AccountInfo?
                    )
                }
                when {
                    // Cases are checked in order. History and selected posts the account, history
                    // alone fires historyEvent, and no history fires emptyEvent whatever the
                    // selection. The account must be non-null when both flags are true.
                    isHistory && isSelected -> (target as show.grip.presentation.loginmanage.LoginManageViewModel).accountLiveData.postValue(
                        userType!!.account
                    )

                    isHistory -> LiveDataUtils.call((target as show.grip.presentation.loginmanage.LoginManageViewModel).historyEvent)

                    else -> LiveDataUtils.call((target as show.grip.presentation.loginmanage.LoginManageViewModel).emptyEvent)
                }
                Unit
            }

            16 -> {
                // The Int argument becomes the single argument of the TagShortsList URI request,
                // which is navigated with slide options.
                val args = arrayOf<Any>(value as Int)
                val fragment = target as MainTabNavDestFragment
                NavigationUtils.navigate(
                    NavUtils.navController(fragment),
                    Destination.TagShortsList.buildUriRequest(
                        fragment.requireContext(),
                        args
                    ), Destination.createSlideOptions()
                )
                Unit
            }

            17 -> {
                // The user id comes from the argument and the tab from the target Uri's Tab query
                // parameter; the last two fields are left null.
                Route.UserPage(
                    value as String, QueryParamReader.Defaults.read(
                        DeepLinkParam.Tab, target as Uri
                    ).let { show.grip.domain.model.UserPageTabType.from(it) }, null, null
                )
            }

            18 -> {
                (target as show.grip.presentation.followeruserlist.FollowerUserListViewModel).navigator.openUserPage(
                    (value as show.grip.domain.model.UserEntry).run {
                        userId to userName
                    }.first, value.run {
                        userId to userName
                    }.second, show.grip.domain.model.Referrer.None
                )
                Unit
            }

            19 -> {
                NavUtils.navController(
                    target as SettingsNavDestFragment
                ).r()
                Unit
            }

            20 -> {
                val request = value as UserPageRequest
                val navController = NavUtils.navController(target as UserPageNavDestFragment)
                // Destructures by component order into user id, then tab type.
                val (userId, tabType) = request
                navController.navigate(UserPageDirections(userId, tabType))
                Unit
            }

            21 -> {

                // Builds the text "<count> <label>" in a color that depends on the count. Zero
                // users selects the first color resource, and any other count, such as 5, selects
                // the second.
                value as Int
                val builder = android.text.SpannableStringBuilder()
                val userCount = value
                val vm = target as show.grip.presentation.game.GameViewModel
                SpanUtils.appendColored(
                    builder,
                    vm.requireApplication(),
                    if ((value) == 0) {
                        2131100468
                    } else {
                        2131101105
                    },
                    "${userCount} ${show.grip.presentation.game.GameViewModel.getStringOf(vm, 2132018045)}"
                )
                // Returns the styled text as an immutable SpannedString rather than the mutable
                // builder.
                android.text.SpannedString(builder)
            }

            22 -> {
                // Builds a page label such as "3/5". The index wraps by the list size and becomes
                // 1-based: index 7 with 5 items gives 7 % 5 + 1 = 3. An empty list gives "0/0",
                // which also avoids a modulo by zero.
                val index = value as Int
                (target as PagedItems).items.let {
                    it.size to
                            (if (it.isNotEmpty()) (index % it.size) + 1 else 0)
                }.let { (totalSize, currentPos) ->
                    val sb = android.text.SpannableStringBuilder()
                    val mColor = android.text.style.ForegroundColorSpan(-1)
                    val mBold = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
                    var start = sb.length

                    sb.append(currentPos.toString())
                    // INCLUSIVE_EXCLUSIVE keeps both spans from growing over text appended at
                    // their end, so only the position digits are bold and colored, not "/total".
                    sb.setSpan(mBold, start, sb.length, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    sb.setSpan(mColor, start, sb.length, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    // append returns the same builder, so the styled builder is this branch's
                    // result.
                    sb.append("/").append(totalSize.toString())
                }
            }

            23 -> {
                (target as show.grip.presentation.web.dialog.WebDialogViewModel)
                    .let { dialogVM ->
                        dialogVM.shortsListStore.put(
                            WebCallbackShortsListPlayDomain(
                                (value as show.grip.domain.model.OpenShortsWebCallbackData.Param).shortsId,
                                (value as show.grip.domain.model.OpenShortsWebCallbackData.Param).shortsIdList
                            )
                        ).let {
                            dialogVM.navigator.openShortsList(it)
                        }
                    }
                Unit
            }

            24 -> {
                (target as show.grip.presentation.myhistory.contentlist.ContentHistoryViewModel).navigator.openUserPage(
                    (value as show.grip.domain.model.UserEntry).run {
                        userId to show.grip.domain.model.UserPageTabType.HOME
                    }.first, (value as show.grip.domain.model.UserEntry).run {
                        userId to show.grip.domain.model.UserPageTabType.HOME
                    }.second
                )
                Unit
            }

            25 -> {
                val error = value as Throwable
                val viewModel = target as GameResultDialogViewModel
                viewModel.commonBrabeLia.showTopPrimaryToast(
                    viewModel.requireApplication().getString(2132019043)
                )
                Timber.tag("GameResultDialogVModel")
                Timber.e(error)
                Unit
            }

            26 -> {
                (target as show.grip.presentation.web.fullscreen.FullscreenWebViewModel).webBridge.close()
                Unit
            }

            27 -> {
                (value as Pair<*, *>).let {
                    (it.first as String) == (target as String)
                }
            }

            28 -> {
                (value as Lifecycle.State).isAtLeast(
                    (target as LifecycleStateGate<*>).minState
                )
            }

            else -> {
                // Each banner becomes a BannerItem with its list index. Its click handler wraps
                // PairActionHandler kind 3, which lands in that class's banner-click branch,
                // targeting the mapper's this$0.
                val mapper = target as show.grip.presentation.activity.ActivityViewModel.BannerListMapper
                (value as List<*>).mapIndexed { i, banner ->
                    BannerItem(
                        i,
                        banner as Banner,
                        PairActionHandler(mapper.`this$0`, 3).let {
                            ItemClickHandler(it)
                        }
                    )
                }.let { items ->
                    items.takeIf {
                        // Only lists with more than one item are wrapped in LoopingList; empty or
                        // single-item lists are returned as they are.
                        it.size > 1
                    }?.let {
                        LoopingList(it)
                    } ?: items
                }
            }
        }
    }
}
