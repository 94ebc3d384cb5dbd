/*
 * Feeds per-live data streams into BehaviorSubjects that outside code reads: chat lists, live
 * state, likes, notifications, products, coupons, system info and booster banners. subscribeLive
 * is the entry point. It first calls reset, then subscribes to each source for the given live id
 * and adds every disposable to one shared CompositeDisposable. The two chat-list pipelines hop
 * onto a private single-thread scheduler. A combineLatest keeps chatItemsTertiary equal to the
 * secondary list followed by the primary list. The companion helper rewrites a subject's current
 * list with a new text size.
 */
package app.discover.handlers

import answer.input.nav.ConsumerBridge
import answer.input.nav.MultiActionFunction
import app.callbacks.CallbackAdapter
import app.callbacks.DelegatingFunctionAdapter
import app.callbacks.DispatchFunction
import app.callbacks.DispatchingFunction
import app.callbacks.FilterAdapter
import app.callbacks.MapperFunction
import app.callbacks.ViewActionHandler
import app.common2.combineLatest
import app.common2.requireValue
import app.dispatch.ValueAdapter
import app.dispatch10.ActionHandler
import app.dispatch.ConsumerAdapter
import app.dispatch10.LiveEventMapper
import app.dispatch10.TaggedLambda
import app.dispatch2.DispatchingLambda
import app.dispatch2.ErrorRelay
import app.dispatch2.FunctionBridge
import app.dispatch2.LambdaAdapter
import app.dispatch2.MultiFunctionAdapter
import app.dispatch2.PairMapAdapter
import app.dispatch2.SingleMapAdapter
import app.dispatch3.LambdaDispatcher2
import app.dispatch7.SwitchAdapter
import app.dispatch8.ActionDispatcher
import app.feature.adapters.FunctionWrapper
import app.feature.adapters.MapperAdapter
import app.feature.adapters.SwitchConsumerAdapter
import app.functional.DispatchConsumer
import app.functional.LiveStateHandler
import app.model7.ActivatedProduct
import app.model7.ChatMessage
import app.model7.LiveState
import app.model7.LiveSysInfo
import app.model7.Like
import app.model7.Notification
import app.model7.ReceivedCoupon
import app.storydetail.callbacks.SortBannerRouter
import booster.domain.BoosterBannerDomain
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.chat.ui.adapter.ChatAdapter.ChatItem
import disposables.CompositeDisposable
import app.mapper.LikeMapper
import presentation.torvadex.ItemBinder
import io.reactivex.rxjava3.core.Flowable
import schedulers.ExecutorScheduler
import streams.addTo
import app.common2.combineToPair
import streams.withLatestFrom
import subjects.BehaviorSubject
import android.app.Application
import java.util.Optional
import java.util.concurrent.Executors

class LiveChatViewModel @JvmOverloads constructor(
        private val application: Application,
        private val getLocalChatMessage: Flowable<ChatMessage>,
        private val getAbusiveMessage: Flowable<ChatMessage>,
        private val getLiveChatMessages: (String) -> Flowable<List<ChatMessage>>,
        private val getLiveChatWhisper: (String) -> Flowable<ChatMessage>,
        private val getLiveNotification: (String) -> Flowable<Notification>,
        private val getLiveLiveState: (String) -> Flowable<LiveState>,
        private val getLiveLikes: (String) -> Flowable<Like>,
        private val getLiveActivatedProduct: (String) -> Flowable<Optional<ActivatedProduct>>,
        private val getLiveReceivedCoupon: (String) -> Flowable<Optional<ReceivedCoupon>>,
        private val getLiveSysInfo: (String) -> Flowable<LiveSysInfo>,
        private val getAuthUserId: Flowable<String>,
        private val getAuthUserName: Flowable<String>,
        private val getLiveBooster: (String) -> Flowable<BoosterBannerDomain>,
        private val getLastBooster: (String) -> Flowable<BoosterBannerDomain>,
        private val resId: Int = 2132017639,
        private val chatItemViewModelCreator: (ChatMessage, String, String, List<String>, ChatItemViewModel.TextSizeMode, Boolean) -> ChatItemViewModel
) {

    /**
     * Both chat pipelines that call observeOn(scheduler) run on this one thread, so their handlers
     * run one at a time in emission order.
     */
    val scheduler = ExecutorScheduler(Executors.newSingleThreadExecutor())

    /**
     * This is a var because reset replaces it. A disposed CompositeDisposable disposes anything
     * added to it afterwards, so subscriptions added after reset need a fresh instance.
     */
    private var subscriptions = CompositeDisposable()

    /**
     * The three list subjects and scrollState start with defaults, so the combineLatest in
     * subscribeLive can emit as soon as it is subscribed.
     */
    val chatItems: BehaviorSubject<List<ChatItem>> = BehaviorSubject.createDefault(emptyList())
    val chatItemsSecondary: BehaviorSubject<List<ChatItem>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Pushing Unit here makes chatItemsTertiary rebuild from the current lists, even when neither
     * list changed.
     */
    val scrollState: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)
    val chatItemsTertiary: BehaviorSubject<List<ChatItem>> = BehaviorSubject.createDefault(emptyList())

    /**
     * This has no default, so it only holds a value once reset or a handler supplies one. reset
     * sets it to Optional.empty().
     */
    val selectedProduct: BehaviorSubject<Optional<Notification>> = BehaviorSubject.create()
    val lastUpdateTime: BehaviorSubject<Long> = BehaviorSubject.create()

    val liveStateSubject: BehaviorSubject<LiveState> = BehaviorSubject.create()

    val activatedProductSubject: BehaviorSubject<Optional<ActivatedProduct>> = BehaviorSubject.create()

    val receivedCouponSubject: BehaviorSubject<Optional<ReceivedCoupon>> = BehaviorSubject.create()

    val sysInfoSubject: BehaviorSubject<Optional<LiveSysInfo>> = BehaviorSubject.create()

    val boosterBannerSubject: BehaviorSubject<BoosterBannerType> = BehaviorSubject.create()
    val lastBoosterBannerSubject: BehaviorSubject<BoosterBannerType> = BehaviorSubject.create()

    var textSizeMode = ChatItemViewModel.TextSizeMode.DEFAULT


    /**
     * getLiveChatMessages is called once, and that same Flowable is both merged and handed to the
     * mapper. share() lets several subscribers use one upstream subscription. If getAuthUserId
     * completes without emitting, firstOrError fails and the merged stream errors.
     */
    fun observeLiveChat(roomId: String, authUserRoomName: String): Flowable<List<ChatMessage>> {
        val messages = getLiveChatMessages(roomId)
        // the first auth user id is mapped once and merged into the live message stream
        return messages
                .mergeWith(
                        getAuthUserId.firstOrError()
                                .map(SingleMapAdapter(8, LiveChatMessagesMapper(authUserRoomName, this, messages)))
                )
                .share()
    }

    /**
     * Calls reset before anything else, so the previous live's subscriptions are disposed and the
     * lists are cleared before the new sources attach.
     */
    fun subscribeLive(liveId: String, ownerId: String, managerIds: List<String>) {
        reset()
        getLiveLiveState(liveId)
                .subscribe(ConsumerAdapter(3, LiveStateHandler(this, 2)))
                .addTo(subscriptions)

        getLiveLikes(liveId)
                .map(MapperAdapter(9, LikeMapper(1)))
                .subscribe(
                        SwitchConsumerAdapter(8, MultiActionFunction(this,
                                2
                        )))
                .addTo(subscriptions)

        // Each local message is paired with the latest auth user id before the handler receives
        // it.
        getLocalChatMessage
                .withLatestFrom(getAuthUserId)
                .subscribe(LambdaAdapter(7, MyShoppingActionHandler(
                        0,
                        this,
                        managerIds,
                        ownerId
                )))
                .addTo(subscriptions)

        getAbusiveMessage
                .withLatestFrom(getAuthUserId)
                .subscribe(
                        ErrorRelay(7, ChatMessagesHandler(
                                this,
                                ownerId,
                                managerIds,
                                0
                        )))
                .addTo(subscriptions)

        // Built once per subscribeLive call. The shared stream it returns is one half of the merge
        // below.
        val liveChat =
                observeLiveChat(liveId, ownerId)
        // Local messages pass through flatMap and then a filter. They are merged with the live
        // chat stream, paired with the user id, mapped, and delivered on the single-thread
        // scheduler.
        Flowable.merge(
                getLocalChatMessage.flatMap(
                        CallbackAdapter(
                                8,
                                RecommendActionHandler(
                                        this,
                                        liveId,
                                        ownerId,
                                        0
                                )
                        )
                ).filter(FilterAdapter(10, ItemBinder(1))),
                liveChat
        )
                .withLatestFrom(getAuthUserId)
                .map(
                        PairMapAdapter(4, BannerResponseHandler(
                                0,
                                this,
                                managerIds,
                                ownerId
                        ))
                )
                .observeOn(scheduler)
                .subscribe(
                        ConsumerBridge(4, TaggedLambda(
                                this,
                                2
                        )))
                .addTo(subscriptions)


        // The result is the secondary list followed by the primary list. For example, secondary
        // [a] and chatItems [b, c] give [a, b, c].
        combineLatest(scrollState, chatItemsSecondary, chatItems)
                .map { (_, secondary, message) -> secondary + message }
                .subscribe(chatItemsTertiary::onNext)
                .addTo(subscriptions)


        // The combiner turns each whisper and the latest user id into one value. That value is
        // handled on the shared scheduler, in order with the merged chat pipeline.
        getLiveChatWhisper(liveId)
                .withLatestFrom(getAuthUserId, DiscoverItemModel(ChatMessageSender(
                        this,
                        ownerId,
                        managerIds,
                        0
                )))
                .observeOn(scheduler)
                .subscribe(DispatchConsumer(6, ActionHandler(this, 2)))
                .addTo(subscriptions)

        // Notification, activated-product, coupon and system-info handlers have no observeOn, so
        // they run on whatever thread the source emits on.
        getLiveNotification(liveId)
                .subscribe(FunctionBridge(7, DispatchingLambda(this,
                        3
                )))
                .addTo(subscriptions)

        getLiveActivatedProduct(liveId)
                .subscribe(ValueAdapter(6, ActionDispatcher(this,
                        4
                )))
                .addTo(subscriptions)

        getLiveReceivedCoupon(liveId)
                .subscribe(app.dispatch2.FunctionAdapter2(
                        6,
                        DispatchFunction(this, 6)
                ))
                .addTo(subscriptions)

        getLiveSysInfo(liveId)
                .subscribe(app.dispatch10.FunctionAdapter2(
                        4,
                        ViewActionHandler(this, 5)
                ))
                .addTo(subscriptions)

        // Booster banners are filtered, paired with the auth user name, mapped, and then routed
        // into boosterBannerSubject.
        getLiveBooster(liveId)
                .filter(DelegatingFunctionAdapter(7, LambdaDispatcher2(2)))
                .combineToPair(getAuthUserName)
                .map(MultiFunctionAdapter(9, MapperFunction(3)))
                .subscribe(app.dispatch2.FunctionAdapter(4, SortBannerRouter(
                        boosterBannerSubject,
                        1
                )))
                .addTo(subscriptions)

        // This has the same shape as the booster pipeline above, but it reads the last booster and
        // routes into lastBoosterBannerSubject.
        getLastBooster(liveId)
                .filter(SwitchAdapter(6, LiveEventMapper(2)))
                .combineToPair(getAuthUserName)
                .map(app.dispatch8.FunctionAdapter(5, DispatchingFunction(4)))
                .subscribe(FunctionWrapper(5, ViewModelCallbackRef(
                        lastBoosterBannerSubject,
                        0
                )))
                .addTo(subscriptions)
    }


    /**
     * After disposal the combineLatest no longer runs, so chatItemsTertiary must be cleared
     * directly. liveStateSubject, lastUpdateTime and both banner subjects are not touched here and
     * keep their last values.
     */
    fun reset() {
        if (!subscriptions.isDisposed) subscriptions.dispose()
        subscriptions = CompositeDisposable()
        chatItemsSecondary.onNext(emptyList())
        chatItems.onNext(emptyList())
        chatItemsTertiary.onNext(emptyList())
        selectedProduct.onNext(Optional.empty())

        // Optional subjects are set to empty rather than left unset, so subscribers get a value
        // right away after a reset.
        receivedCouponSubject.onNext(Optional.empty())
        activatedProductSubject.onNext(Optional.empty())
        sysInfoSubject.onNext(Optional.empty())
    }


    companion object {
        /**
         * Reads the subject's current list and emits a new one. Each ChatItemViewModel is replaced
         * by a copy carrying the given mode, and every other item is kept as the same instance.
         * For example, a list holding two ChatItemViewModels and one other item becomes two copies
         * plus that unchanged item. The textSizeMode field is not updated here.
         */
        fun applyTextSizeMode(textSizeMode: ChatItemViewModel.TextSizeMode, subject: BehaviorSubject<List<ChatItem>>) {
            subject.onNext(
                    subject.requireValue().map { message ->
                        when (message) {
                            is ChatItemViewModel -> message.copy(textSizeMode = textSizeMode)
                            else -> message
                        }
                    }
            )
        }


    }
}
