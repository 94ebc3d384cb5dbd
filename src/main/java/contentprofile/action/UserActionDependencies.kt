/*
 * Groups the user action view model, the navigation and the dialog dependencies for content
 * profile actions.
 */
package contentprofile.action

import app.main.navigation.UserActionViewModel
import contentprofile.dialog.ContentProfileDialogDependencies
import contentprofile.dialog.ContentProfileNavigation

internal class UserActionDependencies(
    val userActionViewModel: UserActionViewModel,
    val navigator: ContentProfileNavigation,
    val dialogShower: ContentProfileDialogDependencies,
)
