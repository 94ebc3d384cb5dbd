/*
 * Holds game-related reactive preferences in the private file named game: a string set, and a bid
 * price unit stored as text through the nested DoubleSerializer.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

class GamePrefs(context: Context) {
    private val gamePrefs: RxSharedPreferences = RxSharedPreferences.create(
        context.getSharedPreferences(NAME,
            Context.MODE_PRIVATE))

    /**
     * Reads as an empty set while unset.
     */
    val shownGameStartSet = gamePrefs
        .getStringSet(KEY_SHOWN_GAME_START_SET)

    /**
     * Reads 1000.0 until a value is set, and set(500.0) stores the string 500.0.
     */
    val auctionBidPriceUnit = gamePrefs
        .getObject(KEY_AUCTION_BID_PRICE_UNIT,
            DEFAULT_AUCTION_BID_PRICE_UNIT, DoubleSerializer())

    /**
     * Round-trips through Kotlin's own number formatting, and deserialize throws
     * NumberFormatException if the stored text is not a number.
     */
    class DoubleSerializer : Preference.Converter<Double> {
        override fun deserialize(serialized: String): Double
            = serialized.toDouble()

        override fun serialize(value: Double): String
            = value.toString()
    }

    companion object {
        private const val NAME = "game"
        private const val DEFAULT_AUCTION_BID_PRICE_UNIT = 1000.0
        private const val KEY_SHOWN_GAME_START_SET = "shownGameStartSet"
        private const val KEY_AUCTION_BID_PRICE_UNIT = "auctionBidPriceUnit"
    }
}
