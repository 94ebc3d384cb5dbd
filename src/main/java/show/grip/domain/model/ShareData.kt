package show.grip.domain.model

/**
 * What the share sheet shares. [ShareType] names the kind of thing a shared link points at; deep link
 * destinations carry it so that share statistics can be sent for the link that was opened.
 */
sealed class ShareData {

    enum class ShareType {
        CONTENT,
        USER,
        PRODUCT,
        STORY,
        SHORT,
        LIVE_RESERVATION,
        GRIP_FARM,
        INVALID,
    }
}
