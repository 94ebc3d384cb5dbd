/*
 * Emits one scroll-to-top event on the shared view model's scrollToTop flow each time it is
 * invoked.
 */
package profile.log

import app.profile.event.ProfileScrollEvent
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel

class ScrollToTopJob(
    private val model: ProfileSharedViewModel
){
    suspend fun invoke(){
        model.scrollToTop.emit(ProfileScrollEvent.ScrollToTop)
    }
}
