package show.grip.presentation.usercontentsplay

/** A request to open a user's contents player. */
data class UserContentsPlayEvent(val param: UserContentsPlayNavDestFragment.Param)
