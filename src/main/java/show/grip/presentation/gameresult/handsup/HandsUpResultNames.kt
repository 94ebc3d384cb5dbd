package show.grip.presentation.gameresult.handsup

import show.grip.domain.model.Game
import show.grip.domain.model.GameResult

/** The hands-up result's names for a winner's fields: the name, and the profile image under the slot's name. */
val Game.HandsUp.User.name: String get() = nickname
val Game.HandsUp.User.subtitle: String? get() = profileImageUrl

/** How many the signed-in user's rank is counted against: the result's number of winners. */
val GameResult.HandsUp.totalCount: Int get() = numberOfWinners
