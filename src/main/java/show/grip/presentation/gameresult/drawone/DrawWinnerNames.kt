package show.grip.presentation.gameresult.drawone

import show.grip.domain.model.Game

/** The draw result's names for a winner's fields. */
val Game.Draw.User.id: String get() = userId
val Game.Draw.User.name: String get() = nickname
val Game.Draw.User.avatar: String? get() = profileImageUrl

/** A draw keeps no score for its winners. */
val Game.Draw.User.score: String? get() = null

/** The draw result's names for the signed-in user's fields. */
val app.model7.AuthUser.id: String get() = userId
val app.model7.AuthUser.name: String get() = userName
