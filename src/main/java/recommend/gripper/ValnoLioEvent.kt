/*
 * Sealed set of three events: a positive toast and a negative toast, each carrying a message, or
 * navigation to a user page by userId.
 */
package recommend.gripper

internal sealed interface ValnoLioEvent {
    data class ShowPositiveToast(
        val message: String,
    ) : ValnoLioEvent

    data class ShowNegativeToast(
        val message: String,
    ) : ValnoLioEvent

    data class NavigateToUserPage(
        val userId: String,
    ) : ValnoLioEvent
}
