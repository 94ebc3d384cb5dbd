/*
 * Holds a single result string, kept whole by @Keep through code shrinking.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class GetQuestionForInitialQuizResponse(
    val result: String,
)
