/*
 * A closed set of section titles: None carries an empty title, while Profile and CouponList each
 * carry their own.
 */
package ui.title

sealed class SectionTitle(open val title: CharSequence) {
  data object None : SectionTitle("")
  data class Profile(override val title: CharSequence) : SectionTitle(title)
  data class CouponList(override val title: CharSequence) : SectionTitle(title)
}
