package shareevent

/** The Instagram share screen's taps, received by its view model. */
interface InstargramShareEventReceiver {
    fun onClose()
    fun onSubmit()
}
