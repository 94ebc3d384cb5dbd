/*
 * Carries an integer code and a nullable message; @Keep stops shrinkers removing it.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CheckInitialQuizQuestionResponse(
    val code: Int,
    val message: String?
)
