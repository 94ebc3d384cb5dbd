package show.grip.presentation.quickcontentsplay

/** A request to open the quick contents player. */
data class QuickContentsPlayEvent(val param: QuickContentsPlayNavDestFragment.Param)
