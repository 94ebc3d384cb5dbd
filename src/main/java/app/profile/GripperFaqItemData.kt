/*
 * Value holder for one FAQ question and answer; both fields feed equals, hashCode and toString,
 * which lets GripperFaqData compare its item lists element by element.
 */
package app.profile


class GripperFaqItemData(val question: String, val answer: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GripperFaqItemData) return false

        if (question != other.question) return false
        if (answer != other.answer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        return result
    }
    override fun toString() = StringBuilder("GripperFaqItemData(question=").append(question).append(", answer=").append(answer).append(")").toString()
}
