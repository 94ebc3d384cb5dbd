package app.story.repository

import app.comment.model.BidirectionalListData
import app.comment.model.CommentData
import kotlinx.coroutines.flow.Flow

/**
 * Pages through one story's comments; StoryRepository.getCommentPager gives one per story id, and
 * GetStoryComment collects it as the story's comment list, one emission per loaded state.
 */
interface StoryCommentPager : Flow<BidirectionalListData<CommentData>>
