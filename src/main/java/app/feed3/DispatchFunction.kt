/*
 * Packs many unrelated callbacks into one Function1, with `kind` picking the branch and
 * `owner`/`extra` holding that branch's inputs, which are cast again on each call. Some branches
 * act at once: they store a paging response, start a coroutine, forward a view event, configure a
 * confirm dialog or record a streaming value, and return Unit. Others build a value for the
 * caller, either a list of product item view models or a Completable for card-list, following-list
 * or notice work. Kinds 4 and 8 share one structure, differing only in the view model, store and
 * hook objects.
 */
package app.feed3

import actions.CardListAfterLoad
import actions.CardListAfterRefresh
import actions.NoticeAction
import adapters.LambdaConsumer
import android.view.View
import app.action.ActionRunner
import app.callback4.CallbackAdapter
import app.dispatch5.DimenIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch9.StoreLambda
import app.feed.items.ProductItemViewModel
import app.feed.model.FeedListItem
import app.feed.shorts.ShortsItemProgressCoroutine
import app.feed.shorts.ShortsViewHolder
import app.rentenix.viewmodel.ForwardingMapper
import app.forwarding.NavigationConsumer
import app.following.list.HorizontalListViewHolder
import app.lazy.factory.TokenResSupplier
import app.lifecycle3.HandlerWrapper
import app.live.adapter.StreamerRepository
import app.main.navigation.LoadMoreType
import app.model7.ProductEntry
import app.resources.StringResourceSupplier
import app.search.result.ProductCartHandler
import app.search.result.ProductSearchResultHandler
import app.usecase.loadUnit
import bridges.CallbackConsumer
import callbacks.StoreCallback
import cleanup.CardListFinallyAction
import completables.ActionCompletable
import completables.FromActionCompletable
import completables.OnErrorCompleteCompletable
import completables.PeekCompletable
import consumers.SubscribeConsumer
import coroutines.CoroutineBuilders
import dialog.ConfirmDialogBuilder
import discover.callbacks.FilterWrapper
import emailAuth.CardListCompleteAction
import emailAuth.ResultMapper
import errors.ErrorCallback
import followactions.FollowingFinallyAction
import followcallbacks.FollowingStoreCallback
import followlambdas.FollowingStoreLambda
import followsteps.FollowingAfterLoad
import followsteps.FollowingAfterRefresh
import timber.log.Timber
import reactive.Completable
import resets.FollowingResetAction
import rxinternal.RxDefaults
import rxutil.RxCompletables
import show.grip.data.api.responses.MoreListResponse
import show.grip.domain.model.LiveActivatedInfo
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel
import singles.PeekSingle
import story.list.navigation.StoryListDependencies
import tasks.TaskScope
import tasks.TaskScopes
import kotlin.coroutines.Continuation

// Callback group shared by list, dialog and paging screens; `kind` selects the behaviour.
public class DispatchFunction : Function1<Any?, Any?> {
    /**
     * Second per-kind input: an id string, a query holder, a list item, a store or a function,
     * depending on `kind`.
     */
    val extra: Any?;
    val kind: Int;
    /**
     * Per-kind receiver such as a repository, view holder, view model or task scope; a mismatch
     * with `kind` throws ClassCastException on invoke.
     */
    val owner: Any?;

    constructor(kind: Int, owner: Any?, extra: Any?) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Any kind outside 0–8 falls through to the TaskScope branch.
     */
    public override fun invoke(item: Any?): Any? {
        when (this.kind) {
            0 -> {
                val response = item as MoreListResponse?;
                val repository = this.owner as ReviewRepositoryImpl;
                // The `extra` string becomes the store key via the id generator. A null response
                // fails at `!!`, and the third argument is always false here.
                val id = repository.entryListIdGenerator.idOf(this.extra as String?);
                repository.reviewFeedDataStore.storeMoreList(id, response!!, false);
                return Unit;
            }
            1 -> {
                val products = item as List<*>;
                // Keeps list order and gives each product its position. For example, the third
                // entry gets index 2 in both its search and cart handlers. An empty list yields an
                // empty list.
                return products.mapIndexed { index, product ->
                    val entry = product as ProductEntry;
                    val query = (this.extra as SearchProductViewModel).query;
                    val viewModel = (this.owner as SearchProductViewModel.ProductState).viewModel;
                    val searchHandler = HandlerWrapper(ProductSearchResultHandler(viewModel, index));
                    val cartHandler = HandlerWrapper(ProductCartHandler(index, 0, viewModel));
                    ProductItemViewModel(entry, query, false, searchHandler, cartHandler, ResultMapper(16))
                };
            }
            2 -> {
                // The view is only cast, never used, so a non-View item throws.
                item as View;
                val holder = this.owner as ShortsViewHolder;
                val scope = holder.coroutineScope();
                val shorts = this.extra as FeedListItem.Shorts?;
                // default context and start mode
                CoroutineBuilders.launch(scope, null, null, ShortsItemProgressCoroutine(holder, shorts, null), 3);
                return Unit;
            }
            3 -> {
                item as View;
                (this.owner as HorizontalListViewHolder).viewEventReceiver.onViewEvent(null, this.extra as String?);
                return Unit;
            }
            4 -> {
                val loadMoreType = item as LoadMoreType;
                // Branches on the ordinal, so only ordinals 0, 1 and 2 are handled and any other
                // throws NoWhenBranchMatchedException.
                val ordinal: Int = loadMoreType.ordinal;
                val emptyAction = RxDefaults.defaultAction;
                val emptyConsumer = RxDefaults.defaultConsumer;
                val anyError = RxDefaults.defaultPredicate;
                val viewModel = this.owner as CardListViewModel;
                val store = this.extra as CardListViewModel.CardListStore;
                val completable: Completable;
                // ordinal 1 only logs load errors; the other types pass them to handleError and notify the store
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException();
                        }
                        val load = viewModel.pager.loadUnit(true);
                        // doOnError sits before OnErrorCompleteCompletable so handleError sees the
                        // error before the always-true default predicate turns it into completion;
                        // in the reverse order the handler would never run.
                        val withErrors = load.doOnError(ErrorHandlerConsumer(9, viewModel::handleError));
                        val completed = OnErrorCompleteCompletable(withErrors, anyError);
                        // The store callback fills the first hook slot of PeekCompletable, and the
                        // remaining slots get the RxDefaults no-ops.
                        val subscribed = PeekCompletable(completed, ConsumerFunctionAdapter(8, StoreCallback(store, 17)), emptyConsumer, emptyAction, emptyAction, emptyAction);
                        // Ordinal 2 pairs the store with CardListCompleteAction and
                        // CardListAfterLoad, while ordinal 0 uses StoreLambda,
                        // CardListFinallyAction and CardListAfterRefresh. The after-step is
                        // chained with andThen so it follows the load.
                        completable = ActionCompletable(subscribed, CardListCompleteAction(store, 1)).andThen(CardListAfterLoad(store, viewModel));
                    } else {
                        // Ordinal 1 passes false and attaches no store hooks; its errors are
                        // logged and then completed away.
                        val load = viewModel.pager.loadUnit(false);
                        val logger = Timber;
                        val withErrors = load.doOnError(CallbackAdapter(17) { error -> logger.tag("CardListViewModel").e(error as Throwable) });
                        completable = OnErrorCompleteCompletable(withErrors, anyError);
                    }
                } else {
                    val load = viewModel.pager.loadUnit(true);
                    val withErrors = load.doOnError(BlockUser(10, viewModel::handleError));
                    val completed = OnErrorCompleteCompletable(withErrors, anyError);
                    val subscribed = PeekCompletable(completed, SubscribeConsumer(6, StoreLambda(store, 18)), emptyConsumer, emptyAction, emptyAction, emptyAction);
                    completable = ActionCompletable(subscribed, CardListFinallyAction(store, 3)).andThen(CardListAfterRefresh(store, viewModel));
                }
                return completable;
            }
            5 -> {
                val dialog = item as ConfirmDialogBuilder;
                dialog.title(DimenIdSupplier(7));
                dialog.message(StringResourceSupplier(6));
                dialog.positiveButton(ThemeIdSupplier(0));
                dialog.negativeButton(TokenResSupplier(0), true);
                // The `owner` and `extra` inputs reach only the confirm action; the button labels
                // come from fixed suppliers.
                dialog.onConfirm(ActionRunner(3, this.owner as StoryListDependencies?, this.extra as String?));
                return Unit;
            }
            6 -> {
                val info = item as LiveActivatedInfo;
                val liveId = info.liveId;
                val viewModel = this.owner as NoticeListViewModel;
                val completable: Completable;
                // A null, empty or whitespace-only live id, such as " ", takes the fallback
                // NoticeAction with `extra`. Otherwise the quick-player content is fetched and
                // navigation runs on the emitted value.
                if (!liveId.isNullOrBlank()) {
                    val content = viewModel.liveRepository.quickPlayerContent(liveId);
                    val navigator = viewModel.navigator;
                    val navigation = NavigationConsumer(20, navigator::navigateToQuickPlayer);
                    completable = RxCompletables.toCompletable(PeekSingle(content, navigation), "ignoreElement(...)");
                } else {
                    completable = FromActionCompletable(NoticeAction(2, viewModel, this.extra as String?));
                }
                return completable;
            }
            7 -> {
                val value = item as Long?;
                val dao = (this.owner as StreamerRepository).streamingDao;
                // A null value fails at `!!`; `extra` supplies the second argument.
                dao.record(value!!, this.extra as String?);
                return Unit;
            }
            8 -> {
                val pagingType = item as LoadMoreType;
                val ordinal: Int = pagingType.ordinal;
                val emptyAction = RxDefaults.defaultAction;
                val emptyConsumer = RxDefaults.defaultConsumer;
                val anyError = RxDefaults.defaultPredicate;
                val viewModel = this.owner as FollowingViewModel;
                val store = this.extra as FollowingViewModel.FollowingStore;
                val completable: Completable;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException();
                        }
                        val load = viewModel.pager.loadUnit(true);
                        // Unlike kind 4, errors here go to the store's handleError rather than the
                        // view model's, in both ordinal 0 and ordinal 2.
                        val withErrors = load.doOnError(ErrorCallback(14, store::handleError));
                        val completed = OnErrorCompleteCompletable(withErrors, anyError);
                        val subscribed = PeekCompletable(completed, LambdaConsumer(11, FollowingStoreLambda(store, 28)), emptyConsumer, emptyAction, emptyAction, emptyAction);
                        completable = ActionCompletable(subscribed, FollowingFinallyAction(store, 3)).andThen(FollowingAfterLoad(store, viewModel));
                    } else {
                        val load = viewModel.pager.loadUnit(false);
                        val logger = Timber;
                        val withErrors = load.doOnError(ForwardingMapper(28) { error -> logger.tag("FollowingViewModel").e(error as Throwable) });
                        completable = OnErrorCompleteCompletable(withErrors, anyError);
                    }
                } else {
                    val load = viewModel.pager.loadUnit(true);
                    val withErrors = load.doOnError(FilterWrapper(3, store::handleError));
                    val completed = OnErrorCompleteCompletable(withErrors, anyError);
                    val subscribed = PeekCompletable(completed, CallbackConsumer(2, FollowingStoreCallback(store, 24)), emptyConsumer, emptyAction, emptyAction, emptyAction);
                    completable = ActionCompletable(subscribed, FollowingResetAction(store, 3)).andThen(FollowingAfterRefresh(store, viewModel));
                }
                return completable;
            }
            else -> {
                val continuation = item as Continuation<*>?;
                val scope = this.owner as TaskScope;
                // Returns whatever TaskScopes.execute returns, passing the `extra` function and
                // the continuation unchanged.
                return TaskScopes.execute(scope, this.extra as Function1<*, *>?, continuation);
            }
        }
    }

}
