/*
 * Forwards a winner nickname and a profile image URL unchanged to a DrawProfileView's own setters.
 * Both parameters have non-null types.
 */
package app.binding6

import show.grip.presentation.shared.view.DrawProfileView

object TextBindingAdapter {
    @JvmStatic
    fun bindWinnerNickname(
        view: DrawProfileView,
        nickname: CharSequence
    ) {
        view.setWinnerText(nickname)
    }

    @JvmStatic
    fun bindProfileImageUrl(
        view: DrawProfileView,
        profileImageUrl: String
    ) {
        view.setProfileImageUrl(profileImageUrl)
    }
}
