/*
 * Checks which seq CreateStoryComment stores a story comment under. A StoryContent whose seq
 * equals its timestamp keeps it; otherwise the story's total comment count is used. A dynamic
 * proxy implements StoryRepository and records both calls.
 */
package app.usecase.comment

import app.story.repository.StoryRepository
import comment.model.StoryContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

class CreateStoryCommentTest {

    /** Answers only the two calls the use case makes; the created comment's seq is the one passed. */
    private class Calls(val commentCount: Long) {
        /**
         * Stays null unless getTotalCommentCount is called, which lets the first test prove the
         * count was never read.
         */
        var countReadFor: String? = null
        var created: List<Any?>? = null

        val repository = Proxy.newProxyInstance(
            StoryRepository::class.java.classLoader,
            arrayOf(StoryRepository::class.java),
        ) { _, method, args ->
            when (method.name) {
                "getTotalCommentCount" -> { countReadFor = args[0] as String; commentCount }
                "createStoryComment" -> { created = args.take(3); args[2] }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StoryRepository
    }

    @Test
    fun seqEqualToTimestampIsKept() = runBlocking {
        val calls = Calls(commentCount = 5)
        // Seq 1700 equals timestamp 1700, so it is passed through unchanged.
        val seq = CreateStoryComment(calls.repository)(StoryContent(1700L, 1700L, "story-1", "hi"))
        assertEquals(1700L, seq)
        assertNull(calls.countReadFor)
        assertEquals(listOf("story-1", "hi", 1700L), calls.created)
    }

    @Test
    fun otherSeqTakesTheStorysCommentCount() = runBlocking {
        val calls = Calls(commentCount = 5)
        // Seq 3 differs from timestamp 1700, so the count 5 read for story-2 replaces it in the
        // create call and the result.
        val seq = CreateStoryComment(calls.repository)(StoryContent(3L, 1700L, "story-2", "hello"))
        assertEquals(5L, seq)
        assertEquals("story-2", calls.countReadFor)
        assertEquals(listOf("story-2", "hello", 5L), calls.created)
    }
}
