package createstory

/** The story editor's inputs, as its views and back press deliver them to the view model. */
interface CreateStoryEvents {
    fun onDescriptionChanged(text: String)

    fun onLiveReservationClicked()

    fun onTagTextDone()

    fun onBackClicked()

    fun onNotificationChanged(isSwitchOn: Boolean)

    fun onRegisterButtonClicked(isNotificationEnabled: Boolean)

    fun onProductSelectionClicked()

    fun onTagTextChanged(text: CharSequence)
}
