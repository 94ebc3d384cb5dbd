/*
 * Handles a click on a following-feed chat item as a two-argument suspend block (scope,
 * continuation). invokeSuspend builds a content key from the item's feed entry and launches a
 * separate OpenContentContinuation in the view model's scope, then logs a "content" click whose
 * event carries the list position, the "following" source, the content id and the content type
 * code. Because the launch returns at once, the click is logged right after the open is scheduled,
 * not after it completes.
 */
package feed.following.coroutines;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;

import app.domain.entry.ContentEntryDomain;
import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import show.grip.domain.model.ContentKeyWithCover;

// 채팅 아이템 클릭: 콘텐츠 열기를 실행하고 클릭 로그를 남김.
@DebugMetadata(c = "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel$onChatItemClicked$1",
               f = "RallaVexListViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnChatItemClickedContinuation
        extends SuspendLambda
        implements Function2 {

    public final FeedContentEntryDomain item;                  // 클릭된 아이템
    public final RallaVexListViewModel viewModel;
    public final int posInList;                        // 스크롤뷰 위치

    // Argument order differs from field order: the position comes first, then the view model and
    // the item.
    public OnChatItemClickedContinuation(
            int i,
            RallaVexListViewModel rallaVexListViewModel,
            FeedContentEntryDomain feedContentEntryDomain,
            Continuation continuation) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, continuation);
        this.item      = feedContentEntryDomain;
        this.viewModel = rallaVexListViewModel;
        this.posInList = i;
    }

    // Returns a new instance with the same captured item, view model and position but the given
    // continuation; the first argument is ignored.
    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RallaVexListViewModel rallaVexListViewModel = this.viewModel;
        return (Continuation<Unit>) (Continuation) new OnChatItemClickedContinuation(this.posInList,
                rallaVexListViewModel, this.item, continuation);
    }

    // Casts the first argument to CoroutineScope, so a non-scope argument throws
    // ClassCastException, then runs the fresh instance immediately with Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((OnChatItemClickedContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        FeedContentEntryDomain feedContentEntryDomain;
        ContentEntryDomain contentEntryDomain;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result; invoke always passes Unit, so it does not throw on
        // that path.
        ResultKt.throwOnFailure(obj);
        // Id, type and cover URL all come from item.feed; a null feed throws NullPointerException
        // here before anything is launched.
        ContentKeyWithCover contentKey = new ContentKeyWithCover(
                (contentEntryDomain = (feedContentEntryDomain = this.item).feed).contentId,
                contentEntryDomain.contentType,
                contentEntryDomain.coverUrl);
        RallaVexListViewModel rallaVexListViewModel = this.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(rallaVexListViewModel);
        // The item's feedId is passed alongside the key; the launch runs on the view model's
        // dispatcher and is cancelled with viewModelScope.
        OpenContentContinuation openContent = new OpenContentContinuation(rallaVexListViewModel, contentKey,
                feedContentEntryDomain.feedId, 0, null, null);
        BuildersKt.launch$default(scope, rallaVexListViewModel.dispatcher, null, openContent, 2);

        ContentEntryDomain contentEntryDomain2 = feedContentEntryDomain.feed;
        String str = contentEntryDomain2.contentId;
        int contentType = contentEntryDomain2.contentType.getCode();
        // Example: posInList 3, contentId "c1", type code 2 produce an event holding 3,
        // "following", "c1" and 2, with the other slots null.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null,
                new Integer(this.posInList), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, "following", null, null, null, null, str, null,
                new Integer(contentType), null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -536871937, 4194283);
        // Logged under the item's viewId with target "content", independent of whether opening the
        // content later succeeds.
        rallaVexListViewModel.logClick(feedContentEntryDomain.viewId, "content", analyticsEvent);
        return Unit.INSTANCE;
    }
}
