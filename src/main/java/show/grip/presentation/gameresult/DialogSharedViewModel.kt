package show.grip.presentation.gameresult

/** The result screens' name for the result dialog's view model, which they share with it. */
typealias DialogSharedViewModel = GameResultViewModel

/** The dice result page's name for the result dialog's view model. */
typealias GameResultSharedViewModel = GameResultViewModel
