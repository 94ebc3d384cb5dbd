/*
 * Holds one fixed action instead of picking a branch. On invoke it reads liveTabViewModel at that
 * moment, then hands a ProfileContentJob for profileUserId and contentId to cB.h_2.c, together
 * with the view model's scope and dispatcher.
 */
package app.lazy.factory

import androidx.lifecycle.viewModelScope
import livetab.ProfileContentJob

class ProfileContentAction(val viewModelHolder: ProfileContentActions, val profileUserId: String, val contentId: String) : kotlin.jvm.functions.Function0<Any?> {
        override fun invoke(): Any? {
            val liveTabViewModel = viewModelHolder.liveTabViewModel
            cB.h_2.c(liveTabViewModel.viewModelScope, liveTabViewModel.dispatcher, null, ProfileContentJob(liveTabViewModel, profileUserId, contentId, null), 2)
            return Unit
        }
    }
