/*
 * Maps live data for the view model. Kind 0 picks the live's title and falls back to a resource
 * string when the title is null or empty. Other kinds emit the current user only when
 * ManagerFilter accepts it against the given manager list.
 */
package live.viewmodel2

import app.filters.ManagerFilter
import app.model7.Live
import app.usecase.observe

class ManagerListMapper(
    val owner: LiveViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val live = p1 as Live
                val title = live.title
                return if (title != null && title.length != 0) {
                    live.title!!
                } else {
                    // Default title from resources.
                    owner.getString(2132018248)
                }
            }
            else -> {
                val managers = p1 as List<*>
                val myUser = observe(owner.observeMyUserUseCase)
                val isManager = ManagerFilter(managers, 12)
                return myUser.filter { isManager(it) as Boolean }
            }
        }
    }
}
