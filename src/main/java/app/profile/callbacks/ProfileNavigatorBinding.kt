/*
 * Forwards a list and a position to the navigator view model, passing the position first and the
 * list second.
 */
package app.profile.callbacks

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel

class ProfileNavigatorBinding(
    private val profileNavigatorViewModel: ProfileNavigatorViewModel
) : Function2<List<*>, Int, Unit> {

    override fun invoke(p1: List<*>, p2: Int) {
        profileNavigatorViewModel.selectNavigatorItem(p2, p1)
    }
}
