/*
 * Shows an error as a top toast, taking its text from the fragment's error converter; a null
 * message becomes an empty string.
 */
package brivizo

import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment

class BriviZoTabErrorToast(private val fragment: BriviZoTabFragment) {

    fun show(error: Throwable) {
        fragment.toastViewModel.value.showTopPrimaryToast(fragment.errorMessageConverter.getErrorMessage(error).orEmpty())
    }
}
