/*
 * Three-argument suspend lambda that combines a comment list with a BidirectionalListEntity into
 * one BidirectionalListData, without suspending. invoke casts its arguments, builds a fresh mapper
 * holding them, and runs invokeSuspend directly with Unit.
 */
package app.story.repository;

import co.dalleno.story.data.source.local.database.model.comment.BidirectionalListEntity;

import java.util.List;

import app.comment.model.BidirectionalListData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "co.dalleno.story.data.repository.StoryRepositoryImpl$getStoryComment$3", f = "StoryRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class StoryCommentMapper extends SuspendLambda implements Function3 {
  public List comments;

  public BidirectionalListEntity entity;

  public StoryCommentMapper(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    List comments = this.comments;
    BidirectionalListEntity entity = this.entity;
    // Paging fields come from the entity and the items from the list. For example, minCursor 10,
    // maxCursor 40 and commentCount 25 with three comments yield data with those cursors, count 25
    // and the three comments.
    return new BidirectionalListData<>(entity.getEntryListId(), entity.getMinCursor(), entity.getMaxCursor(),
        entity.getCommentCount(), comments);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    List list = (List) obj;
    BidirectionalListEntity bidirectionalListEntity = (BidirectionalListEntity) obj2;
    Continuation continuation = (Continuation) obj3;
    // Arity 3 counts the two inputs plus the continuation. A fresh instance keeps the inputs of
    // separate calls apart.
    StoryCommentMapper storyCommentMapper = new StoryCommentMapper(3, continuation);
    storyCommentMapper.comments = list;
    storyCommentMapper.entity = bidirectionalListEntity;
    return storyCommentMapper.invokeSuspend(Unit.INSTANCE);
  }
}
