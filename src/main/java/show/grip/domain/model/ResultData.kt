/*
 * Holds a game outcome: the exceed flag, result and participant users, OX answers, and nullable
 * answer, title, price and end type.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ResultData(
    val exceed:Boolean,
    val result:List<GameUser>,
    val participants:List<GameUser>,
    val oxAnswers:List<OxAnswer>,
    val answer:String?,
    val title:String?,
    val price:Long?,
    val endAtType:String?,
)
