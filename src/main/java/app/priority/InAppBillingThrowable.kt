/*
 * Carries a Priority as a throwable so billing failures can travel through error channels. The
 * message shows the error and its value, and equality compares only that error.
 */
package app.priority

class InAppBillingThrowable(
    val error: Priority
) : Throwable() {
    override val message = "InAppBillingError : $error responseCode=${error.value}"

    /**
     * Two instances with the same error are equal whatever their stack traces.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppBillingThrowable) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "InAppBillingThrowable(error=$error)"
    }
}
