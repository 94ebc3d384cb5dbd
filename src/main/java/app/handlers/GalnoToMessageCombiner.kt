/*
 * Builds a normal ChatMessage for an RxJava BiFunction from a content string and a user image
 * string, using the fixed senderName as nickname.
 */
package app.handlers

import app.model7.ChatMessage
import io.reactivex.functions.BiFunction
import show.grip.domain.model.IconType
import show.grip.domain.model.MessageType
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToMessageCombiner<T1 : Any, T2 : Any, R : Any>(val viewModel: GalnoToViewModel, val senderName: String?) : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T1, u: T2): R {
        val userImage = u as String
        val content = t as String
        // senderName must be non-null, or this throws NullPointerException.
        val nickname = senderName!!
        // The key appends the current milliseconds to the content, so "hi" at 1234 gives "hi1234";
        // the clock is read again for the timestamp, so the two values can differ.
        return ChatMessage(
            nickname,
            userImage,
            content,
            content + System.currentTimeMillis(),
            System.currentTimeMillis(),
            IconType.UNKNOWN,
            null,
            null,
            MessageType.NORMAL,
            null,
            null,
        ) as R
    }

}
