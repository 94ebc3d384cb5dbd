package app.resource2

import androidx.annotation.ColorRes
import app.common2.dp
import show.grip.R

/**
 * What the booster banner draws for each booster type: the APNG's size, top margin and asset
 * name, the compact and large background colours, the compact icon, the sound and how long the
 * message stays up. Every type shares the placeholder art, sound and sizes; only the colours differ.
 */
sealed class BannerResource(
    @ColorRes private val minColorId: Int,
    @ColorRes private val maxColorId: Int,
) {
    fun width(): Int = APNG_SIZE_DP.dp

    fun height(): Int = APNG_SIZE_DP.dp

    fun minColorId(): Int = minColorId

    fun maxColorId(): Int = maxColorId

    fun marginTop(): Int = 0

    fun apngFileName(): String = APNG_FILE_NAME

    fun minIconResId(): Int = R.drawable.booster_min_icon

    fun soundResId(): Int? = R.raw.booster_banner_sound

    fun showMessageDuration(): Long = SHOW_MESSAGE_DURATION_MS

    object Clap : BannerResource(R.color.booster_clap_min, R.color.booster_clap_max)

    object Cocktail : BannerResource(R.color.booster_cocktail_min, R.color.booster_cocktail_max)

    object Coffee : BannerResource(R.color.booster_coffee_min, R.color.booster_coffee_max)

    object EnergyDrink : BannerResource(R.color.booster_energy_drink_min, R.color.booster_energy_drink_max)

    object MoneyGun : BannerResource(R.color.booster_money_gun_min, R.color.booster_money_gun_max)

    object Vitamin : BannerResource(R.color.booster_vitamin_min, R.color.booster_vitamin_max)

    private companion object {
        const val APNG_SIZE_DP = 100
        const val APNG_FILE_NAME = "booster_banner_apng.png"
        const val SHOW_MESSAGE_DURATION_MS = 3000L
    }
}
