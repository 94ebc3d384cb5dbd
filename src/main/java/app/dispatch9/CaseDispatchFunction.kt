/*
 * Routes one incoming value to one of 30 handlers chosen by the integer branch. Each handler casts
 * both the stored target and the value to the types it expects. Most handlers act on the target
 * and return Unit: they navigate, show dialogs, emit state or log. The others map the value to a
 * result, such as text, a list, a binding, a boolean or a domain object. The target and branch are
 * fixed at construction and the value arrives per call, so each branch number must be paired with
 * a target and value of matching types, or the first cast throws ClassCastException. Branches 0 to
 * 28 are explicit, and every other number falls through to the last branch.
 */
package app.dispatch9

import actions.ReservationAction
import app.sign.dialog.LiveStreamFunctionAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import audio.AudioSettings
import binding.DormantAccountAuthSelectBinding
import binding.PagerContainerBinding
import app.booster2.SendBoosterViewModel
import app.booster.BoosterDialogState
import callbacks.ConfirmAction
import channel.ChannelSettings
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment
import confirm.CancelAction
import confirm.ConfirmRequest
import dialog.commonConfirmDialog
import dialog.ConfirmDialogBuilder
import directions.ActionToWebFragment
import app.main.navigation.FollowerUserListAction
import app.usecase.MediaDiscoverUseCase
import app.model7.ContentExhibition
import entry.CurationItem
import extensions.EventExtensions
import extensions.FragmentExtensions
import extensions.LiveDataExtensions
import extensions.SpannableExtensions
import follower.FollowerListEvent
import app.game.functions.ConfirmDialogConfigurator
import gesture.ItemTouchInterceptor
import input.InputValue
import java.util.Optional
import app.feed.items.ItemModel
import live.viewmodel2.LiveViewModel
import navhost.NavControllers
import app.rentenix.viewmodel.RenteNixViewModel
import pager.TabFragmentAdapter
import app.bridge2.ResourceIdProvider
import purchase.GroupPurchaseResult
import ranking.OpenUserPageEvent
import repository.CartRepository
import repository.ReviewRepository
import reservation.ReservationViewModel
import mainnav.navigation.MainNavRouter
import share.ShareRequest
import feed.shorts.adapter.ShortsListAdapter
import show.grip.data.database.entities.ContentExhibitionEntity
import show.grip.data.database.model.ReviewDetailEntityWithRelation
import show.grip.data.firestore.entity.PutInCartFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.Location
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.SearchRegistrableKeyword
import show.grip.domain.model.ShareData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gameresult.auction.AuctionGameResultViewModel
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment
import show.grip.presentation.leave.dialog.LeaveDialogViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectFragment
import show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectState
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import state.ValueHolder
import subscription.SubscriptionHandle
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import tracks.TrackChooser
import validation.ChannelValidator

/**
 * Merged callback: [branch] selects which handler runs, [target] is the object it acts on.
 */
class CaseDispatchFunction(val target: Any, val branch: Int) : Function1<Any?, Any?> {
    /**
     * Casts to generic types such as List, Optional and ValueHolder are unchecked, so a wrong
     * element type fails only when an element is actually used, not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                // Branch 0: opens a user page from the ranking detail fragment, passing the
                // event's user id and tab unchanged into the navigation directions.
                val f =
                    value as OpenUserPageEvent
                val navController =
                    NavControllers.find(target as GripperRankingTabDetailNavDestFragment)
                val t2 =
                    f.userId
                val s =
                    f.userPageTabType
                navController.navigate(
                    ActionToUserPageDirections(
                        t2,
                        s
                    )
                )
                return Unit
            }
            // Branch 1: when a subscription starts, emits true into the view model's loadingState.
            1 -> {
                val l =
                    value as SubscriptionHandle
                val e =
                    target as EditRenteNixViewModel
                e.loadingState.emit(true)
                return Unit
            }
            // Branch 2: turns an optional location into display data, so the result is either the
            // location's longAddress or a styled SpannableStringBuilder.
            2 -> {
                val g =
                    value as Optional<*>
                val data: Any? =
                    if (g.isPresent) {
                        (g.get() as Location).longAddress
                    } else {
                        // When no location is present, a placeholder is built from a string
                        // resource of the view model's application.
                        val a =
                            SpannableStringBuilder()
                        val e =
                            target as EditProfileViewModel
                        val application =
                            e.getApplication<Application>()
                        val s =
                            e.getApplication<Application>().getString(
                                2132019185
                            )
                        // Appends s to the builder, colored with a color resource resolved through
                        // the application.
                        SpannableExtensions.appendColored(
                            a,
                            application,
                            2131100439,
                            s
                        )

                        a
                    }
                return data
            }
            // Branch 3: forwards the input value into the holder through setValue.
            3 -> {
                val f =
                    value as InputValue
                val l =
                    target as ValueHolder<InputValue>
                l.setValue(f)
                return Unit
            }
            // Branch 4: the Unit value only signals the call, and the leave dialog view model's
            // event is consumed.
            4 -> {
                val u =
                    value as Unit
                EventExtensions.consume(
                    (target as LeaveDialogViewModel).event
                )
                return Unit
            }
            // Branch 5: builds the pager container for parent g and returns the binding. Because
            // attachToParent is false, the caller must add the root view to the parent itself.
            5 -> {
                val g =
                    value as ViewGroup
                val inflater =
                    LayoutInflater.from(g.context)
                val l =
                    target as Fragment
                val binding =
                    PagerContainerBinding.inflate(inflater, g, false)
                val viewPager =
                    binding.viewPager
                val adapter =
                    TabFragmentAdapter(l)
                // The adapter starts with an empty page list, so the pager shows no pages until
                // pages is filled or replaced.
                adapter.pages = ArrayList()
                viewPager.adapter = adapter
                // The pager's first child is cast to RecyclerView; if it is not one, the safe cast
                // yields null and no touch interceptor is added.
                val recyclerView =
                    viewPager.getChildAt(0) as? RecyclerView
                recyclerView?.addOnItemTouchListener(ItemTouchInterceptor())
                return binding
            }
            // Branch 6: maps schedule entries to item models for the reservation view model, then
            // keeps only the first item per id. For example, entries with ids A, B, A yield the
            // items A and B.
            6 -> {
                val iterable =
                    value as List<ScheduleEntry>
                val arraylist14 =
                    ArrayList<ItemModel>(iterable.size)
                for (entry in iterable) {
                    val q =
                        target as ReservationViewModel
                    // isLocked is read from the view model, so every item built in one call shares
                    // the same value.
                    val isLocked =
                        q.isLocked
                    // This is true only when the view model is unlocked and the entry has no live
                    // push subscription. While locked it is always false.
                    val isNonPushSubscribed =
                        !isLocked && !entry.livePushSubscription
                    val reservationPushSubscription =
                        entry.reservationPushSubscription

                    // Each item carries three callbacks bound to the same view model, each
                    // selected by a fixed branch number.
                    arraylist14.add(
                        ItemModel(
                            entry,
                            isLocked,
                            isNonPushSubscribed,
                            reservationPushSubscription,
                            ReservationAction(q, 9),
                            DispatchLambda(q, 7),
                            LiveStreamFunctionAdapter(q.scheduleClicks, 4)
                        )
                    )
                }
                // Keep only the first item for each id
                val linkedHashSet =
                    HashSet<Any?>()
                val destination =
                    ArrayList<ItemModel>()
                // destination is filled in input order, so surviving items keep the order of their
                // first occurrence.
                for (element in arraylist14) {
                    if (linkedHashSet.add(element.id)) {
                        destination.add(element)
                    }
                }

                return destination
            }
            // Branch 7: shows the group purchase result dialog in the fragment's child fragment
            // manager, with no tag.
            7 -> {
                val joinResult =
                    value as GroupPurchaseResult
                GroupPurchaseResultDialogFragment.newInstance(joinResult).show(
                    (target as GalnoToNavDestFragment).childFragmentManager,
                    null
                )
                return Unit
            }
            // Branch 8: navigates from the review history fragment to the web destination, passing
            // the web args and destination type unchanged.
            8 -> {
                val a =
                    value as app.rx.adapter.WebFragmentNavArgs
                val navController =
                    NavControllers.find(target as ReviewHistoryNavDestFragment)
                val webFragmentArgs =
                    a.webFragmentArgs
                val webDestType =
                    a.webDestType
                navController.navigate(
                    ActionToWebFragment(
                        webFragmentArgs,
                        webDestType
                    )
                )
                return Unit
            }
            // Branch 9: when a subscription starts, sets the booster dialog state to Loading
            // through setOrPostValue.
            9 -> {
                val x =
                    value as SubscriptionHandle
                LiveDataExtensions.setOrPostValue(
                    (target as SendBoosterViewModel).stateLiveData,
                    BoosterDialogState.Loading
                )
                return Unit
            }
            // Branch 10: pushes the typed text into searchSubject as a String, so the emitted
            // query is a snapshot and not the caller's possibly mutable CharSequence.
            10 -> {
                val k =
                    value as CharSequence
                (target as LiveViewModel.LiveInteractionBindingModel).searchSubject.onNext(
                    k.toString()
                )
                return Unit
            }
            // Branch 11: shows the common confirm dialog only when the channel validator accepts
            // the settings. Otherwise nothing happens and Unit is returned.
            11 -> {
                val c =
                    value as ChannelSettings
                val m =
                    target as MainNavRouter
                if ((m.channelValidatorLazy.value as ChannelValidator).isValid(c)) {
                    commonConfirmDialog(m.fragmentManager, null, DispatchLambda(m, 11))
                }

                return Unit
            }
            // Branch 12: when a subscription starts, emits true into the search home view model's
            // visibleSubject.
            12 -> {
                val u =
                    value as SubscriptionHandle
                (target as SearchHomeViewModel).visibleSubject.emit(
                    true
                )
                return Unit
            }
            // Branch 13: returns true only for the FINISHED player state and false for every other
            // state.
            13 -> {
                val state =
                    value as VideoPlayerView.PlayerState
                val listener =
                    target as RenteNixViewModel.Listener
                return state == VideoPlayerView.PlayerState.FINISHED
            }
            // Branch 14: copies sequence, title, image URL, width and height from the database
            // entity into a ContentExhibition, by position, in that order.
            14 -> {
                val entity =
                    value as ContentExhibitionEntity
                val a =
                    entity.exhibitionSeq
                val str =
                    entity.title
                val str2 =
                    entity.imageUrl
                val valueOf =
                    entity.imageWidth
                val valueOf2 =
                    entity.imageHeight

                return ContentExhibition(a, str, str2, valueOf, valueOf2)
            }
            // Branch 15: delegates the Firestore cart entity to the repository's mapper and
            // returns the mapped cart item.
            15 -> {
                val putInCartFirestoreEntity =
                    value as PutInCartFirestoreEntity
                return (target as CartRepository).putInCartFirestoreEntityToPutInCart.toPutInCart(
                    putInCartFirestoreEntity
                )
            }
            // Branch 16: delegates the review entity with its relations to the repository's mapper
            // and returns the result.
            16 -> {
                val reviewDetailEntityWithRelation =
                    value as ReviewDetailEntityWithRelation
                return (target as ReviewRepository).reviewDetailEntityWithRelationMapper.map(reviewDetailEntityWithRelation)
            }
            // Branch 17: an empty keyword list yields empty text. Otherwise a formatted string is
            // built from the first keyword only, so ["a", "b"] uses "a".
            17 -> {
                val list =
                    value as List<SearchRegistrableKeyword>
                return (if (list.isEmpty()) "" else (target as SearchProductViewModel).getApplication<Application>().getString(
                    2132019054,
                    list[0].keyword
                ))
            }
            // Branch 18: configures the confirm dialog's title color, message, and positive and
            // negative actions, then calls show last so that every setting is in place first.
            18 -> {
                val confirmDialogBuilder =
                    value as ConfirmDialogBuilder
                confirmDialogBuilder.setTitleColor(ColorIdSupplier(4))
                confirmDialogBuilder.setMessageRes(ResourceIdProvider(6))
                val dVar =
                    target as ConfirmRequest
                val act =
                    dVar.onConfirm
                // The positive action wraps the request's onConfirm, and the negative action wraps
                // its cancelHandler.
                confirmDialogBuilder.setPositiveAction(ConfirmAction(act, 1))
                confirmDialogBuilder.setPositiveButtonColor(DimenIdSupplier(4), false)
                val cancelHandler =
                    dVar.cancelHandler
                confirmDialogBuilder.setNegativeAction(CancelAction(cancelHandler, 0))
                confirmDialogBuilder.show()
                return Unit
            }
            // Branch 19: the value is a pair of a track type and an enabled flag. Only type 3 does
            // anything, and in that case a null flag throws at the non-null assertion.
            19 -> {
                val pair =
                    value as Pair<*, *>
                val _int =
                    (pair.first as Number).toInt()
                val z =
                    pair.second as Boolean?
                if (_int == 3) {
                    val enabled =
                        z!!
                    val holder =
                        target as VideoPlayerView.TrackHolder
                    val player =
                        holder.player
                    // Audio settings are applied with the flag before the renderers are toggled.
                    player.setAudioSettings(AudioSettings(), enabled)
                    player.checkThread()
                    val array =
                        player.renderers
                    // Toggle every audio renderer (track type 1) on or off
                    for (i in array.indices) {
                        player.checkThread()
                        if (array[i].trackType == 1) {
                            // A fresh builder is created for each matching renderer and applied at
                            // once, so parameters are set once per audio renderer.
                            val builder =
                                TrackChooser.Parameters.Builder(holder.context)
                            val disabled =
                                !enabled
                            val sparseArray =
                                builder.disabledRenderers
                            // The entry is changed only when it differs from the wanted state:
                            // disabling puts true at index i, and enabling deletes the entry.
                            if (sparseArray.get(i) != disabled) {
                                if (disabled) {
                                    sparseArray.put(i, true)
                                } else {
                                    sparseArray.delete(i)
                                }
                            }
                            holder.trackChooser.setParameters(TrackChooser.Parameters(builder))
                        }
                    }
                }

                return Unit
            }
            // Branch 20: the value is not needed here. It first tries to go back within the inner
            // navigation, and finishes the activity only when that reports nothing to go back to.
            20 -> {
                val mainNavFragment =
                    target as MainNavFragment
                if (!mainNavFragment.innerNavigation().goBack()) {
                    mainNavFragment.requireActivity().finish()
                }
                return Unit
            }
            21 -> {
                val dormantAccountAuthSelectState =
                    value as DormantAccountAuthSelectState
                // Branch 21: only Content states bind the buttons; any other state leaves them as
                // they are.
                if (dormantAccountAuthSelectState is DormantAccountAuthSelectState.Content) {
                    val bVar =
                        dormantAccountAuthSelectState
                    val dormantAccountAuthMethod =
                        bVar.byMail

                    val dormantAccountAuthSelectFragment =
                        target as DormantAccountAuthSelectFragment
                    val binding =
                        dormantAccountAuthSelectFragment.requireBinding() as DormantAccountAuthSelectBinding
                    // The mail method is bound to the mail button and the mobile phone method to
                    // the phone button, each through bindAuthMethod.
                    dormantAccountAuthSelectFragment.bindAuthMethod(
                        binding.byMailButton,
                        dormantAccountAuthMethod
                    )
                    dormantAccountAuthSelectFragment.bindAuthMethod(
                        binding.byMobilePhoneButton,
                        bVar.byMobilePhone
                    )
                }
                return Unit
            }
            // Branch 22: navigates to the follower list with the event's user id, user name and
            // sort.
            22 -> {
                val f =
                    value as FollowerListEvent
                val navController =
                    NavControllers.find(target as MainTabNavDestFragment)
                val t2 =
                    f.userId
                val s =
                    f.userName
                val s2 =
                    f.sort
                navController.navigate(
                    FollowerUserListAction(
                        t2,
                        s,
                        s2
                    )
                )
                return Unit
            }
            // Branch 23: opens the chosen user's page on the HOME tab through the card list view
            // model's navigator.
            23 -> {
                val userEntry =
                    value as UserEntry
                (target as CardListViewModel).navigator.openUserPage(
                    userEntry.userId,
                    UserPageTabType.HOME
                )
                return Unit
            }
            // Branch 24: collects content keys with covers from curation items according to the
            // media type's ordinal. Items lacking the needed data are skipped, duplicates are
            // kept, and order follows the input.
            24 -> {
                val iterable =
                    value as List<CurationItem>
                val ordinal =
                    (target as MediaDiscoverUseCase).mediaType.ordinal
                val linkedHashSet: ArrayList<ContentKeyWithCover>
                when (ordinal) {
                    // Ordinal 0 takes the key nested under content.content; a null at any level
                    // skips the item.
                    0 -> {
                        linkedHashSet = ArrayList()
                        for (f0_2 in iterable) {
                            val contentKeyWithCover: ContentKeyWithCover? =
                                f0_2.content?.content?.contentKeyWithCover
                            if (contentKeyWithCover != null) {
                                linkedHashSet.add(contentKeyWithCover)
                            }
                        }
                    }
                    // Ordinal 1 builds a key from the shorts id and cover URL, with type UNKNOWN.
                    // Items without shorts are skipped.
                    1 -> {
                        linkedHashSet = ArrayList()
                        for (f0_2 in iterable) {
                            val shortsEntry2 =
                                f0_2.shorts
                            val contentKeyWithCover =
                                if (shortsEntry2 != null) {
                                    ContentKeyWithCover(
                                        shortsEntry2.shortsId,
                                        ContentType.UNKNOWN,
                                        shortsEntry2.coverUrl
                                    )
                                } else {
                                    null
                                }

                            if (contentKeyWithCover != null) {
                                linkedHashSet.add(contentKeyWithCover)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return linkedHashSet
            }
            // Branch 25: when an exception arrives, clears the settings fragment's logger by
            // setting it to null.
            25 -> {
                val exception =
                    value as Exception
                (target as SettingsNavDestFragment).logger = null
                return Unit
            }
            // Branch 26: the value is a pair of a nullable game and a numeric id, and the number
            // is converted to Long.
            26 -> {
                val pair =
                    value as Pair<*, *>
                val event =
                    pair.first as Game?
                val longValue =
                    (pair.second as Number).toLong()
                val gameFragment =
                    target as GameFragment
                // The dialog uses the fragment manager returned by
                // hideOnUserStayPauseFragmentManager, and the configurator receives the id, the
                // fragment and the game.
                commonConfirmDialog(
                    FragmentExtensions.hideOnUserStayPauseFragmentManager(
                        gameFragment
                    ),
                    null,
                    ConfirmDialogConfigurator(longValue, gameFragment, event)
                )

                return Unit
            }
            // Branch 27: queues a share request with the flag false. A null ShareData throws at
            // the non-null assertion.
            27 -> {
                val data =
                    value as ShareData?
                val scriptQueue =
                    (target as WebFlowDialogViewModel).scriptQueue
                scriptQueue.postValue(ShareRequest(data!!, false))
                return Unit
            }
            // Branch 28: the Unit value only triggers a reload of the auction result view model.
            28 -> {
                val u =
                    value as Unit
                (target as AuctionGameResultViewModel).reload()
                return Unit
            }
            else -> {
                // Default branch: the value is an index into the shorts adapter's items, and an
                // index out of range throws from get.
                val number =
                    value as Int
                val intValue =
                    number
                val shortsListFragment =
                    target as FeedShortsListFragment
                val shortsEntry =
                    (shortsListFragment.lazyScrollHelper.value as ShortsListAdapter).items
                        .get(intValue)
                val shortsListViewModel =
                    shortsListFragment.viewModel
                val shortsId =
                    shortsEntry.shortsId
                val shortsProductEntry =
                    shortsEntry.product
                // The product id is null when the shorts entry has no product, and it is logged as
                // null in that case.
                val obj =
                    shortsProductEntry?.productId
                // The event passes the index, product id and shorts id positionally, with every
                // other argument null. The two trailing integers are forwarded as given.
                val analyticsEvent =
                    AnalyticsEvent(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        number,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        obj,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        shortsId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -1025,
                        4177855
                    )
                // Logs the event under the names "shorts_following", "list" and "shorts" through
                // the view model's logger.
                shortsListViewModel.logger.log(
                    LogEvent(
                        "shorts_following",
                        "list",
                        "shorts",
                        analyticsEvent
                    )
                )

                return Unit
            }
        }
    }
}
