package editactions

/**
 * What the shorts edit screen's views ask of its view model (SylaLinViewModel implements it).
 */
interface ShortsEditActions {
    fun setTagText(text: String)
    fun setDescText(text: String)
    fun onSelectReservationItemClicked()

    /** Stores the current product selection for the selection screen and returns its argument id. */
    fun getReservationTime(): Long
    fun onUploadButtonClicked()
}
