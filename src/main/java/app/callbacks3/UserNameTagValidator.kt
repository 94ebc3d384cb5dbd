/*
 * Returns true only when both name and tag contain a non-whitespace character, so " a" with "b"
 * passes but "  " fails.
 */
package app.callbacks3

internal class UserNameTagValidator : Function2<CharSequence, CharSequence, Boolean> {
 override fun invoke(userName: CharSequence, userTag: CharSequence): Boolean
  = userName.trim().isNotEmpty() && userTag.trim().isNotEmpty()
}
