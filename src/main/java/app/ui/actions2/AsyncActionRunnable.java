/*
 * A no-argument callback that performs one of five actions chosen by kind, with receiver and
 * argument cast to the types that kind expects. The actions are a five-second forward seek,
 * forwarding a story thumbnail to the router's view model, replacing the stored block list,
 * running a review action task, or building a header from a source and values. Most branches
 * return Unit. The block-list branch returns null for a null list, and the last branch returns the
 * new builder.
 */
package app.ui.actions2;

import app.action.StoryDetailRouter;
import app.feed3.BlockRepositoryImpl;
import app.layout.model.ReviewMoreAction;
import app.live.product.GarteToActions;
import app.main.navigation.ReviewActionViewModel;
import app.main.navigation.ReviewMoreActionTask;
import app.rtmp.header.HeaderBuilder;
import app.rtmp.header.HeaderSource;
import app.rtmp.header.HeaderValues;
import app.story.state.StoryEvent;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import playback.PlayerRequest;
import playerstate.PlayerState2;
import show.grip.data.database.entities.BlockingEntity;
import show.grip.presentation.search.result.review.SearchReviewFragment;
import show.grip.presentation.search.result.review.SearchReviewViewModel;
import story.ui.StoryDetailListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AsyncActionRunnable implements kotlin.jvm.functions.Function0
{

    /**
     * Selects the branch in invoke. The caller must pair it with matching receiver and argument
     * types, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AsyncActionRunnable(int kind, Object receiver, Object argument)
    {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke()
    {
        switch (kind)
        {
            case 0:
                // Seek the player forward by five seconds
                long toDuration = YA.a_2.i(DurationKt.toDuration(5, DurationUnit.SECONDS));
                PlayerRequest.SeekRequest targetState =
                        new PlayerRequest.SeekRequest(toDuration);
                ((PlayerState2) receiver).setSeekState(targetState);
                ((GarteToActions) argument).onForward5SecondsClicked.invoke();
                return Unit.INSTANCE;

            case 1:
                StoryDetailRouter router = ((StoryDetailRouter) receiver);
                StoryEvent.Action.OpenMyStoryMenu action = ((StoryEvent.Action.OpenMyStoryMenu) argument);
                StoryDetailListener viewModel = router.viewModel;
                // Hands the item, position and view bitmap of the OpenMyStoryMenu action to the
                // router's view model through onThumbnailLoaded.
                viewModel.onThumbnailLoaded(action.item, action.position, action.viewBitmap);
                return Unit.INSTANCE;

            case 2:
                BlockRepositoryImpl repo = ((BlockRepositoryImpl) receiver);
                List userIds = (List) argument;

                // Delete all existing blocking entries
                repo.blockingDao.deleteAll();

                Object value =
                        null;

                if (userIds != null)
                {
                    // Convert the user ids to blocking entities
                    int size = CollectionsKt.collectionSizeOrDefault(userIds, 10);

                    ArrayList<BlockingEntity> entityList = new ArrayList<BlockingEntity>(
                            size);
                    Iterator iterator = userIds.iterator();
                    while (iterator.hasNext())
                    {
                        // Each element must be a String, or the cast throws ClassCastException.
                        String next = (String) iterator.next();
                        String it = (String) next;
                        BlockingEntity blockingEntity = new BlockingEntity(it);
                        entityList.add(blockingEntity);
                    }
                    BlockingEntity[] res =
                            entityList.toArray(new BlockingEntity[0]);

                    // insertAll receives a copy of the array made with Arrays.copyOf. An empty id
                    // list still reaches insertAll as a zero-length array.
                    BlockingEntity[] arr =
                            Arrays.copyOf(res, res.length);
                    // Insert into blocking list
                    repo.blockingDao.insertAll(arr);
                    value = Unit.INSTANCE;
                }

                return value;

            case 3:
                SearchReviewFragment fragment = ((SearchReviewFragment) receiver);
                // Get the ViewModel
                SearchReviewViewModel vm = (SearchReviewViewModel) fragment.searchReviewViewModel.getValue();
                // The review sequence number comes from the ReviewMoreAction argument.
                long reviewSeq = ((ReviewMoreAction) argument).reviewSeq;

                ReviewActionViewModel executor = vm.reviewActionViewModel;
                ReviewActionViewModel vm3 = executor;

                // The task is built with the same ReviewActionViewModel that then executes it.
                ReviewMoreActionTask command = new ReviewMoreActionTask(vm3, reviewSeq);
                vm3.execute(command);

                return Unit.INSTANCE;

            default:

                HeaderSource source = (HeaderSource) receiver;
                // The new builder over the source gets the value and label of the HeaderValues.
                // The builder itself is returned rather than Unit.
                HeaderBuilder builder = new HeaderBuilder(source);
                HeaderValues data = (HeaderValues) argument;

                builder.value = data.getValue();

                builder.label = data.getLabel();

                return builder;

        }
    }
}
