/*
 * Holds one profile-home coupon entry: its title and whether it can be downloaded.
 */
package profilehome

data class ProfileHomeCouponData(
    val title: String,
    val isDownloadable: Boolean
)
