/*
 * Turns a story's comment pager from StoryRepository into a flow of domain comment lists. invoke
 * only wraps the repository flow in CommentFlow, and no mapping runs until someone collects. On
 * collection, CommentFlow subscribes upstream with a CommentFlowCollector. That collector casts
 * each value to BidirectionalListData<CommentData> and emits one BidirectionalListDomain. In that
 * list, entryListId, both cursors and commentCount pass through unchanged, and each comment, reply
 * and user is copied into its domain type.
 */
package app.usecase.comment

import app.comment.model.BidirectionalListData
import app.comment.model.CommentData
import app.story.repository.StoryRepository
import comment.model.BidirectionalListDomain
import comment.model.CommentDomain
import comment.model.CommentReplyDomain
import comment.model.CommentUserDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStoryComment(
    private val repository: StoryRepository,
) {
    /**
     * getCommentPager is called here, once per invoke, but its flow is not collected until the
     * returned CommentFlow is. Each collect of that CommentFlow collects the pager flow again.
     */
    suspend operator fun invoke(storyId: String):
        Flow<BidirectionalListDomain<CommentDomain>> {
        return CommentFlow(repository.getCommentPager(storyId))
    }

    // Maps each emitted repository list to its domain model while collecting.
    private class CommentFlow(
        private val flow: Flow<BidirectionalListData<CommentData>>
    ) : Flow<BidirectionalListDomain<CommentDomain>> {

        /**
         * Upstream emissions run in the caller's coroutine, and any exception or cancellation from
         * flow.collect reaches the caller unchanged.
         */
        override suspend fun collect(
            collector: FlowCollector<BidirectionalListDomain<CommentDomain>>
        ) {
            flow.collect(CommentFlowCollector(collector))
        }

        private class CommentFlowCollector<T>(
            private val collector: FlowCollector<BidirectionalListDomain<CommentDomain>>
        ): FlowCollector<T> {

            override suspend fun emit(value: T){
                // Only the outer class is checked at runtime because generic arguments are erased,
                // so the element type of list is not verified by this cast.
                val storyData = value as BidirectionalListData<CommentData>

                // Each upstream value yields exactly one downstream emit. Since emit suspends,
                // upstream does not continue until the downstream collector has handled the mapped
                // list. For example, comment 7 with replies 8 and 9 maps to parentCommentSeq 7 and
                // commentSeq 7, and the replies become the pairs 7/8 and 7/9.
                collector.emit(
                    BidirectionalListDomain(
                        entryListId = storyData.entryListId,
                        minCursor = storyData.minCursor,
                        maxCursor = storyData.maxCursor,
                        commentCount = storyData.commentCount,
                        list = storyData.list.map { commentData ->

                            val seq = commentData.commentSeq

                            // Top-level users come from commentData.user and reply users from
                            // replyUser. Both are copied field by field, with live becoming
                            // isLive.
                            val userData = commentData.user
                            val user = CommentUserDomain(
                                userId = userData.userId,
                                userTag = userData.userTag,
                                userName = userData.userName,
                                profileUrl = userData.profileUrl,
                                monthlySeller = userData.monthlySeller,
                                isLive = userData.live,
                                followerCount = userData.followerCount,
                                categoryName = userData.categoryName,
                                sellerGrade = userData.sellerGrade,
                            )

                            // Both parentCommentSeq and commentSeq take the comment's own seq.
                            CommentDomain(
                                parentCommentSeq = seq,
                                commentSeq = seq,
                                content = commentData.content,
                                createdAt = commentData.createdAt,
                                modifiedAt = commentData.modifiedAt,
                                isDeleted = commentData.isDeleted,
                                isPunished = commentData.isPunished,
                                isBlocked = commentData.isBlocked,
                                user = user,
                                replyCount = commentData.replyCount,
                                replyList = commentData.replyList.map {
                                    // Each reply gets its parent comment's seq as its parentCommentSeq,
                                    // which ties it to that comment. Its own commentSeq stays
                                    // separate.
                                    CommentReplyDomain(
                                        parentCommentSeq = seq,
                                        commentSeq = it.commentSeq,
                                        content = it.content,
                                        createdAt = it.createdAt,
                                        modifiedAt = it.modifiedAt,
                                        isDeleted = it.isDeleted,
                                        isPunished = it.isPunished,
                                        isBlocked = it.isBlocked,
                                        user = CommentUserDomain(
                                            userId = it.replyUser.userId,
                                            userTag = it.replyUser.userTag,
                                            userName = it.replyUser.userName,
                                            profileUrl = it.replyUser.profileUrl,
                                            monthlySeller = it.replyUser.monthlySeller,
                                            isLive = it.replyUser.live,
                                            followerCount = it.replyUser.followerCount,
                                            categoryName = it.replyUser.categoryName,
                                            sellerGrade = it.replyUser.sellerGrade,
                                            ),
                                    )
                                }
                            )
                        },
                    )
                )
            }
        }
    }
}
