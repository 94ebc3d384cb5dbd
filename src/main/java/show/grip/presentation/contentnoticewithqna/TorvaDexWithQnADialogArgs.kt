package show.grip.presentation.contentnoticewithqna

/** What opens the content notice-and-Q&A dialog: the content and viewer it shows ([TorvaDexWithQnADialogFragment.Param]). */
data class TorvaDexWithQnADialogArgs(val param: TorvaDexWithQnADialogFragment.Param)
