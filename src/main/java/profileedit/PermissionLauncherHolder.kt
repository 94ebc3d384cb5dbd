/*
 * Groups the edit view model with an activity result launcher that takes a callback.
 */
package profileedit

import androidx.activity.result.ActivityResultLauncher
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel

class PermissionLauncherHolder(
    val viewModel: ProfileEditViewModel,
    val permissionLauncher: ActivityResultLauncher<() -> Unit>
)
