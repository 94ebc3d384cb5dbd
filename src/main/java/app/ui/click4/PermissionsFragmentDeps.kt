/*
 * Groups a binding supplier, a navigation holder and the permission presenter;
 * DispatchClickListener type 0 reads the permission presenter.
 */
package app.ui.click4

import app.navigation4.NavControllerHolder
import app.streamer.permission.PermissionPresenter
import app.ui.binding.ItemButtonsBinding

class PermissionsFragmentDeps(
    val requireBinding: () -> ItemButtonsBinding,
    val navigator: NavControllerHolder,
    val permissionRequester: PermissionPresenter,
)
