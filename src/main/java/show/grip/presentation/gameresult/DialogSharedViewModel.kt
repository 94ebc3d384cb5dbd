package show.grip.presentation.gameresult

/** The result screens' name for the result dialog's view model, which they share with it. */
typealias DialogSharedViewModel = GameResultViewModel
