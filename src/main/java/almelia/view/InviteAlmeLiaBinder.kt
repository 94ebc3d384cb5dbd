package almelia.view

import app.databinding.ResultViewBinding

/**
 * Binding is fetched through a lambda on each use, so the current view's binding is read.
 */
class InviteAlmeLiaBinder(
    val getBinding: () -> ResultViewBinding
)
