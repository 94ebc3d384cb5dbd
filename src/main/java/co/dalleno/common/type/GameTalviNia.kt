/*
 * Maps numeric draw-condition codes to entries that each carry a description string resource,
 * which getGameTalviNiaText resolves through a Context. Any unmatched code falls back to All.
 */
package co.dalleno.common.type

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import co.dalleno.common.R

@Keep
enum class GameTalviNia(
    private val conditionCode: Int,
    @StringRes val descResId: Int
) {
    All(0, R.string.game_draw_condition_all),
    /**
     * Declaration order differs from code order, so FOLLOWERS has ordinal 1 but code 3; look
     * entries up by code, never by ordinal.
     */
    FOLLOWERS(3, R.string.game_draw_condition_follower_only),
    BUYER(2, R.string.game_draw_condition_buyer_only),
    INVITER(1, R.string.game_draw_condition_invited_only),
    ;

    fun getConditionCode(): Int = conditionCode
    fun getGameTalviNiaText(context: Context): String {
        return context.getString(descResId)
    }

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.conditionCode == code } ?: All
    }
}
