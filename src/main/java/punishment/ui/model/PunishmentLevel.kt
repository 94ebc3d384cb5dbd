package punishment.ui.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import show.grip.R

/** How the dialog marks a punishment kind; code is the server's restriction code (PunishmentType position). */
enum class PunishmentLevel(
    val code: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    @ColorRes val colorRes: Int,
) {
    CAUTION(0, R.drawable.ic_punishment_level, R.string.punishment_level_caution, R.color.warn_orange),
    CONTENT_LIMIT(1, R.drawable.ic_punishment_level, R.string.punishment_level_content_limit, R.color.punish_limit_red),
    BROADCAST_LIMIT(2, R.drawable.ic_punishment_level, R.string.punishment_level_broadcast_limit, R.color.punish_limit_red),
}
