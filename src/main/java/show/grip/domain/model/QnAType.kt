/*
 * Question kinds by code; findByCode maps any unknown code, such as 5, to QNA.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class QnAType(val code: Int) {
    QNA(1),
    FAQ(2),
    ;

    companion object {
        fun findByCode(code: Int): QnAType {
            return entries.firstOrNull { it.code == code } ?: QNA
        }
    }
}
