package navigator

import androidx.lifecycle.ViewModel

/**
 * The activity-scoped navigator view model `MainNavFragment` binds. No file reads a member of it,
 * so it carries none.
 */
class SharedNavigatorViewModel : ViewModel()
