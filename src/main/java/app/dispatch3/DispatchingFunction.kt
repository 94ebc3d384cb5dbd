/*
 * Bundles many unrelated callbacks into one Function1, where the constructor's kind picks which
 * branch of invoke runs and target is the object that branch acts on. Each branch casts target,
 * and usually value, to the exact types it expects, so a kind paired with the wrong target or
 * argument type throws ClassCastException. Most branches do UI, navigation, logging or repository
 * work and return Unit. A few return a computed value (a boolean, a list, a stream or a chained
 * call result) for the caller to use. Since kind and target are fixed at construction, each
 * instance always runs the same branch.
 */
package app.dispatch3

import analytics.LogEvent
import analytics.LogParams
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import app.common2.dialogFragmentManager
import app.common2.dismissSafely
import app.common2.notifyEvent
import app.convert.Sextuple
import app.convert.listMapperOf
import app.feed.entry.FeedEntry
import app.feed.usecase.FeedContentsPagingUseCase
import app.feed3.AuthRepositoryImpl
import app.feed3.ConsumerResultListBinding
import show.grip.presentation.galnoto.GalnoToViewModel
import app.model7.AuthUser
import app.nelo.NeloLogInitializer
import app.player.control.ContentPlayerControlViewInitiator
import app.player.control.TimelineSheetCoroutine
import app.usecase.FollowUserAction
import app.usecase.FollowUsersAction
import app.usecase.WebCallbackDispatcher
import binding.CategoryContentsBinding
import booster.BoosterManagerImpl
import boosterstate.BoosterProgress
import bridge.BridgeDispatchAction
import callbacks.MultiActionCallback
import callbacks.MultiActionConsumer
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import dialogs.DialogRunner
import emailauth.EmailAuthAction
import highlight.HighlightViewModel
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel
import live.viewmodel2.LiveDispatchAction
import live.viewmodel2.LiveViewModel
import liveaction.LiveSelectorAction
import mapping.DispatchingMapper
import navrequest.NavDestinationType
import navrequest.NavRequest
import searchnav.ActionToReviewComment
import selector.createDialog
import share.args.ShareDialogFragmentArgs
import shorts2.ListItem
import show.grip.data.api.responses.LaunchResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.Roulette
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.SetReservationPushWebCallbackData
import show.grip.domain.model.SetTitleWebCallbackData
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.WebCallbackData
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.emailauth.EmailAuthFragment
import show.grip.presentation.game.GameContract
import show.grip.presentation.gamestart.auction.AuctionStartViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.discover.schedule.ScheduleModels
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.story.product.StoryProductDialogFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.FullscreenWebViewModel
import signin.AuthCodeResult
import app.provider.GarteToFragmentArgs
import toggle.ToggleInverter
import w0.m0_2
import webcallback.CallbackDispatchAction
import webui.WebDispatchAction

// Shared function object; kind selects which body runs against target.
class DispatchingFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The branch picked by kind decides both the side effect and the return value. Kinds 0, 2, 8,
     * 11, 19, 22 and 23 ignore value entirely. Any kind outside 0 to 28, including a negative one,
     * runs the final else branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            dismissSafely(target as CommentInputDialogFragment)
            Unit
        }

        1 -> {
            val args = value as ShareDialogFragmentArgs
            // The share dialog is shown through the fragment manager belonging to target, with a
            // null tag, and it gets its contents from args.
            ShareDialogFragment.newInstance(args).show(dialogFragmentManager(target as StoryProductDialogFragment), null)
            Unit
        }

        2 -> {
            (target as StoryProductViewModel).viewActions.dismiss()
            Unit
        }

        // Returns whatever the delegate produces for the negated input, so true becomes
        // transform(false) and false becomes transform(true).
        3 -> (target as ToggleInverter).delegate.transform(!(value as Boolean))
        4 -> {
            (target as JoinViewModel).inputText.postValue(value as String?)
            Unit
        }

        5 -> {
            (target as m0_2).e(value as Int)
            Unit
        }

        6 -> {
            // The pair's first element is taken as the email and the second as the user uuid. Both
            // must be non-null Strings, or the casts below throw.
            val (apple_email, apple_user_uuid) = value as Pair<*, *>
            val fragment = target as EmailAuthFragment
            DialogRunner.execute(
                dialogFragmentManager(fragment),
                null,
                EmailAuthAction(
                    fragment,
                    apple_email as String,
                    apple_user_uuid as String,
                ),
            )
            Unit
        }

        7 -> {
            // All six components are read, but only contentID, title, key, bookableDate and
            // contentsPlayType go into the selector action. photoUrl and key are used only to
            // build the dialog title.
            val (contentID, title, photoUrl, key, bookableDate, contentsPlayType) = value as Sextuple<*, *, *, *, *, *>
            val fragment = target as LiveFragment
            val dialog = SelectorDialogFragment.createDialog()
            val string = fragment.getString(2132019003)
            // bookableDate is cast to Number and converted, so any numeric boxed type is accepted.
            // contentsPlayType may be null.
            dialog.addItem(
                string,
                LiveSelectorAction(
                    fragment,
                    contentID as String,
                    title as String,
                    key as String,
                    (bookableDate as Number).toLong(),
                    contentsPlayType as Long?,
                ),
            )
            // The title is two differently sized runs. For example, "abc" and "k1" give "abc :
            // k1", with the 0.8 span covering positions 0 to 6 and the 0.7 span covering 6 to 8.
            val builder = SpannableStringBuilder()
            val span = RelativeSizeSpan(0.8F)
            // The length is captured before appending, so each span starts exactly where its own
            // segment begins rather than at the start of the builder.
            val length = builder.length
            builder.append(photoUrl as String)
            builder.append(" : ")
            builder.setSpan(span, length, builder.length, 17)
            val span1 = RelativeSizeSpan(0.7F)
            val length1 = builder.length
            builder.append(key)
            builder.setSpan(span1, length1, builder.length, 17)
            dialog.title = builder
            dialog.show(dialogFragmentManager(fragment), null)
            Unit
        }

        8 -> {
            val viewModel = target as ScheduleModels.SchedulePages
            // Marks the schedule pages' refresh state as active. The incoming value is not
            // consulted.
            viewModel.refreshState.setActive(true)
            Unit
        }

        9 -> {
            val roulette = value as Roulette
            val viewModel = target as LiveViewModel
            val eventId = roulette.eventId
            val contentId = viewModel.contentId
            // Unlike most branches, this returns the chained result instead of Unit.
            // viewModel::handleError and a LiveDispatchAction carrying the roulette are attached
            // to it.
            viewModel.rouletteUseCase.repository.enterRoulette(contentId, eventId)
                .j(MultiActionConsumer(20, viewModel::handleError))
                .i(LiveDispatchAction(0, viewModel, roulette))
        }

        10 -> {
            val param = value as ReviewCommentNavDestFragment.Param
            val navController = V3.b_2.a(target as SearchNavDestFragment)
            navController.navigate(ActionToReviewComment(param))
            Unit
        }

        11 -> {
            val initiator = target as ContentPlayerControlViewInitiator
            cB.h_2.c(initiator.scopeProvider.invoke(), null, null, TimelineSheetCoroutine(initiator, null), 3)
            Unit
        }

        12 -> {
            // Only true publishes a login completion. For false, nothing is published and the
            // branch just returns Unit.
            if (value as Boolean) {
                (target as ConsumerResultListBinding).repository.loginCompleted.publish(true)
            }
            Unit
        }

        13 -> {
            val response = value as LaunchResponse
            val repository = target as AuthRepositoryImpl
            // Every login banner in the response is mapped with the repository's banner mapper,
            // and the whole list is inserted in one call.
            val list = listMapperOf(repository.bannerMapper).map(response.loginBannerList)
            repository.loginBannerLocalDataSource.dao.insertAll(list)
            Unit
        }

        14 -> {
            val args = value as GarteToFragmentArgs
            val destinationType = NavDestinationType.PRODUCT_TIME_MACHINE
            // The fragment arguments travel as a Bundle inside a NavRequest with a fixed
            // destination type, so MainNavFragment decides how that destination is opened.
            val bundle = args.toBundle()
            val request = NavRequest(destinationType, bundle)
            (target as MainNavFragment).openDestination(request)
            Unit
        }

        15 -> {
            val data = value as WebCallbackData
            val method = data.method
            val dispatcher = target as WebCallbackDispatcher
            // Routing depends on the enum ordinal, not the constant itself, so reordering or
            // inserting constants in the method enum silently changes which handler runs. Ordinals
            // not listed here fall through to the else arm with the raw data.
            when (method.ordinal) {
                2 -> dispatcher.sessionRepository.refresh().f(Wy.g_2.a)
                12 -> Uy.i_2(WebDispatchAction(2, data, dispatcher)).f(Wy.g_2.a)
                13 -> Uy.i_2(CallbackDispatchAction(1, data, dispatcher)).f(Wy.g_2.a)
                21 -> Uy.i_2(BridgeDispatchAction(1, data, dispatcher)).f(Wy.g_2.a)
                14 -> Uy.i_2(LiveDispatchAction(1, data, dispatcher)).f(Wy.g_2.a)
                23 -> dispatcher.userRepository.reload().f(Wy.g_2.a)
                16 -> {
                    val param = (data as SetFollowingWebCallbackData).param
                    // A non-empty userIds list takes the bulk follow path. An empty list falls
                    // back to the single userId, and both paths use the same follow flag and the
                    // same trailing call on data.
                    if (param.userIds.isNotEmpty()) {
                        dispatcher.followRepository.followUsers(param.userIds, param.follow)
                            .i(FollowUsersAction(param, dispatcher))
                            .f(Jy.l_2.c(data))
                    } else {
                        dispatcher.followRepository.followUser(param.userId, param.follow)
                            .i(FollowUserAction(param, dispatcher))
                            .f(Jy.l_2.c(data))
                    }
                }

                17 -> {
                    val param = (data as SetReservationPushWebCallbackData).param
                    // Sends the user id, reservation id and push flag together in one repository
                    // call.
                    dispatcher.reservationRepository.setReservationPush(param.userId, param.reservationId, param.livePush)
                        .f(Wy.g_2.a)
                }

                else -> Jy.l_2.c(data)
            }
        }

        16 -> {
            // The triple is unpacked as left item, right item and the selected price, which may be
            // null.
            val (lhs, rhs, selectPrice) = value as Triple<*, *, *>
            val left = lhs as GameContract.Item
            val right = rhs as GameContract.Item
            // Yields true when the left price is null or left's order is not after right's, and
            // the selected price differs from left's price. For example, price "100", orders 1 and
            // 2, and selection "200" give true. A selection of "100" gives false.
            val price = left.price
            (price == null || left.order <= right.order) && (selectPrice as String?) != price
        }

        17 -> {
            val param = value as ShowToastWebCallbackData.Param?
            (target as WebFlowDialogViewModel).commands.execute(MultiActionCallback(param, 24))
            Unit
        }

        18 -> {
            val initializer = target as NeloLogInitializer
            val authUser = value as AuthUser
            val userId = authUser.id
            if (jw.n_2.b("NELO_Default")) {
                val neloInstance = jw.n_2.e("NELO_Default")
                // Any exception from the logging instance is logged with Log.e and swallowed. This
                // way the user attributes and crash reporter updates below still run.
                try {
                    neloInstance.e()
                    val debug = neloInstance.l
                    Oq.g_2.d("[SYMELOR] NeloLog", "[NeloLog] setUserID userID : $userId", debug)
                    neloInstance.g.a.d = userId
                } catch (e: Exception) {
                    Log.e("[SYMELOR] NeloLog", e.message)
                }
            }
            // These four attributes are set whether or not the named logging instance exists.
            jw.n_2.o("userName", authUser.name)
            jw.n_2.o("userTag", authUser.tag)
            jw.n_2.o("userType", authUser.type.name)
            jw.n_2.o("active", authUser.active.toString())
            val crashReporter = mu.e_2.a()
            val userMetadata = crashReporter.a.g.d
            val sanitizedUserId = ru.b_2.a(1024, authUser.id)
            val userIdReference = userMetadata.f
            // Only a changed user id is stored and scheduled for persisting.
            val changed = synchronized(userIdReference) {
                val current = userMetadata.f.reference
                if (sanitizedUserId == current) {
                    false
                } else {
                    userMetadata.f.set(sanitizedUserId, true)
                    true
                }
            }
            if (changed) {
                userMetadata.b.a(ru.i_2(userMetadata))
            }
            crashReporter.a.c("userName", authUser.name)
            // A null tag becomes an empty string for the crash reporter, while the earlier
            // attribute call passes the tag unchanged.
            crashReporter.a.c("userTag", authUser.tag ?: "")
            crashReporter.a.c("userType", authUser.type.name)
            crashReporter.a.c("active", authUser.active.toString())
            Unit
        }

        19 -> {
            (target as NavController).r()
            Unit
        }

        20 -> {
            val param = value as SetTitleWebCallbackData.Param
            val outputs = target as FullscreenWebViewModel.WebFlowOutputs
            // An htmlTitle that is empty or only whitespace falls back to the plain title.
            // Otherwise the HTML is parsed, so "<b>Hi</b>" becomes a styled "Hi".
            val title = if (param.htmlTitle.isNotBlank()) {
                HtmlCompat.fromHtml(param.htmlTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                param.title
            }
            outputs.titleRelay.accept(title)
            Unit
        }

        21 -> {
            val isSameContent = value as Boolean
            // Returns a stream either way. For the same content, the manager's progress updates
            // are mapped. Otherwise a single progress value of zero and zero, with the flag false,
            // is emitted.
            if (isSameContent) {
                val progressUpdates = (target as BoosterManagerImpl).progressUpdates
                val mapper = DispatchingMapper(18)
                progressUpdates.map(io.channel.plugin.android.feature.chat.g_2(6, mapper))
            } else {
                Jy.r_2.just(BoosterProgress(0L, 0L, false))
            }
        }

        22 -> {
            val logger = kN.a_2.a
            logger.k("ImageCropper")
            logger.a("doOnSubscribe")
            Unit
        }

        23 -> {
            notifyEvent((target as AuctionStartViewModel).startEvent)
            Unit
        }

        24 -> {
            val hasHighlight = value as Boolean
            // Returns a one-element list holding the highlight's video URL, or an empty list when
            // there is no highlight.
            if (hasHighlight) listOf((target as HighlightViewModel).state.highlight.videoUrl) else emptyList()
        }

        // Passes only the code from the auth result to the sign-in use case and returns whatever
        // execute returns.
        25 -> (target as GripLiveIdSignInBrowserViewModel).signInUseCase.execute((value as AuthCodeResult).code)
        26 -> {
            val contentEntries = value as List<FeedEntry>
            // Only FeedContentEntry items contribute. Each becomes a key, a parsed content type
            // and a cover URL, and every other entry kind is dropped.
            val keyWithCovers = contentEntries.filterIsInstance<FeedEntry.FeedContentEntry>().map { entry ->
                val entryData = entry.data
                ContentKeyWithCover(entryData.contentKey, ContentType.from(entryData.contentType), entry.data.coverUrl)
            }
            // When no content entries were found, the use case's own conversion of the full list
            // is returned if it is non-empty, and an empty list otherwise.
            if (keyWithCovers.isEmpty()) {
                if (FeedContentsPagingUseCase.toKeyWithCovers(contentEntries).isNotEmpty()) {
                    FeedContentsPagingUseCase.toKeyWithCovers(contentEntries)
                } else {
                    emptyList()
                }
            } else {
                keyWithCovers
            }
        }

        27 -> {
            val title = value as String?
            val fragment = target as CategoryContentsNavDestFragment
            val binding = fragment.requireBinding() as CategoryContentsBinding
            binding.toolbar.setTitleText(title)
            // The possibly null title is formatted into a string resource for the description. The
            // toolbar shows the raw title.
            val string = fragment.getString(2132018795, title)
            binding.descriptionText.setText(string)
            Unit
        }

        28 -> {
            if (value as Boolean) {
                // Only true fires the close event. False leaves the screen untouched.
                notifyEvent((target as GalnoToViewModel).closeEvent)
            }
            Unit
        }

        else -> {
            // Value is the adapter index of the item that triggered this callback.
            var position = value as Int
            val fragment = target as HashtagShortsListFragment
            // An index outside the current list throws. An item that is not a Shorts entry ends
            // the branch with Unit, and nothing is logged.
            val shorts = fragment.listAdapter.b.f.d()[position] as? ListItem.Shorts
            if (shorts == null) {
                Unit
            } else {
                val model = fragment.viewModel()
                // The logged position is one less than the index used for the lookup, so index 3
                // is logged as 2.
                position--
                val productId = shorts.product?.id
                val shortsId = shorts.shortsId
                // The screen name embeds the view model's hashtag, so "sale" gives
                // "shorts_tag:sale".
                val screen = "shorts_tag:" + model.hashtag
                // The arguments are positional. Position is the 8th, screen the 24th, productId
                // the 32nd and shortsId the 39th. The two trailing integers are passed through
                // unchanged.
                val params = LogParams(
                    null, null, null, null, null, null, null, position, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, screen, null, null, null, null, null, null,
                    null, productId, null, null, null, null, null, null, shortsId, null,
                    null, null, null, null, null,
                    -1073742849, 4177855,
                )
                // Sends one "tag_shorts_list" event with category "list" and type "shorts" through
                // the view model's logger.
                model.logger.log(LogEvent("tag_shorts_list", "list", "shorts", params))
                Unit
            }
        }
    }
}
