/*
 * A no-argument callback that captures a view model, a feed item and its list position, and on
 * each invoke starts a new OnChatItemClickedContinuation coroutine for them. It returns Unit as
 * soon as the coroutine is launched and does not wait for it to finish, so any number of invokes
 * start that many independent launches.
 */
package feed.following.coroutines;

import androidx.lifecycle.ViewModelKt;

import app.domain.entry.FeedEntryDomain.FeedContentEntryDomain;

import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// 채팅 아이템 클릭 시 RallaVexListViewModel 의 scope 에서 OnChatItemClickedContinuation 을 실행.
public final class FollowingFeedLaunchAction implements Function0 {

    public final RallaVexListViewModel viewModel;
    public final FeedContentEntryDomain item;
    public final int position;

    public FollowingFeedLaunchAction(RallaVexListViewModel viewModel, FeedContentEntryDomain item, int position) {
        this.viewModel = viewModel;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        RallaVexListViewModel viewModel = this.viewModel;
        // viewModelScope ties the launched work to the view model's lifetime, so it is cancelled
        // when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        FeedContentEntryDomain item = this.item;
        int position = this.position;
        // The constructor takes the position first, then the view model and item, with a null
        // parent continuation.
        OnChatItemClickedContinuation block = new OnChatItemClickedContinuation(position, viewModel, item, null);
        BuildersKt.launch$default(scope, viewModel.dispatcher, null, block, 2);
        return Unit.INSTANCE;
    }
}
