/*
 * Suspending access to BidirectionalListEntity rows keyed by entryListId: a one-shot read, a Flow
 * read, a whole-entity update and a delete by list id.
 */
package comment.dao;

import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity;



import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface BidirectionalListDao {

    Object getBidirectionalList(long entryListId, @NotNull Continuation _continuation);

    /** 양방향 댓글 리스트 Flow 조회 */
    @NotNull
    kotlinx.coroutines.flow.Flow observeBidirectionalList(long entryListId);

    /**
     * Typed continuation completes with Unit once the entity's row has been written.
     */
    Object updateBidirectionalList(@NotNull BidirectionalListEntity list, @NotNull Continuation<? super Unit> _continuation);

    Object deleteByEntryListId(long entryListId, @NotNull Continuation _continuation);

}
