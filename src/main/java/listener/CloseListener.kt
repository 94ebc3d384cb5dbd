package listener

/** Receives a sheet's close tap. */
interface CloseListener {
    fun onCloseClicked()
}
