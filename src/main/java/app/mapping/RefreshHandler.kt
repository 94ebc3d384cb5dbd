package app.mapping

import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogViewModel

/** The notice-and-Q&A dialog's back button (the pager's back click event): closes the dialog. */
class RefreshHandler(private val viewModel: TorvaDexWithQnADialogViewModel) : () -> Unit {
    override fun invoke() = viewModel.close()
}
