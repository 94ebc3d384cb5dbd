package punishment.cache

import punishment2.PunishmentData

/** The last punishment the server answered, kept in memory for the process (null: none). */
class PunishmentCacheDao {
    private var punishment: PunishmentData? = null

    fun getPunishmentState(): PunishmentData? = punishment

    fun setPunishment(punishment: PunishmentData?) {
        this.punishment = punishment
    }
}
