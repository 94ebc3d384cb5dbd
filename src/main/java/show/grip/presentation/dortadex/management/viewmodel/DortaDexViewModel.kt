package show.grip.presentation.dortadex.management.viewmodel

import androidx.lifecycle.ViewModel
import fB.D0_2
import fB.i_2
import uistate.CommentListItemTypes

class DortaDexViewModel : ViewModel() {

    /**
     * Holds the screen state, starting from CommentListItemTypes.ContentTagViewModelFactory; state
     * exposes it to observers.
     */
    val mutableState =
        D0_2.a(CommentListItemTypes.ContentTagViewModelFactory)

    val state = i_2.b(mutableState)
}
