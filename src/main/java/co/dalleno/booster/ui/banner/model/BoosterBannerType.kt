/*
 * Models the booster banners shown in the UI as a sealed hierarchy: one data class per booster
 * kind, each tied to a fixed BannerResource, plus an Empty object with no resource. The
 * companion's fromDomain picks the subclass from the domain record's booster type, copies seq,
 * message, nickname and price, and adds the caller's isMine flag. The display properties on the
 * base class all read through resource, so each subclass gets its size, colors, animation file,
 * sound and message duration from that one object, and Empty falls back to defaults.
 */
package co.dalleno.booster.ui.banner.model

import androidx.annotation.Keep
import app.resource2.BannerResource
import booster.domain.BoosterBannerDomain
import booster.domain.BoosterType

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so their names
 * hold at runtime.
 */
@Keep
sealed class BoosterBannerType {

    /**
     * Null only for Empty; every other subclass overrides it with a non-null BannerResource object
     * of its own kind, which narrows the type.
     */
    abstract val resource: BannerResource?
    abstract val seq: Long
    abstract val message: String
    abstract val nickName: String
    abstract val price: Int
    abstract val isMine: Boolean

    /**
     * Falls back to 80 when resource is null, so Empty still reports an 80 by 80 size, while the
     * color, margin, icon and duration values below fall back to 0 and the file name to an empty
     * string.
     */
    val width: Int
        get() = resource?.width() ?: 80
    val height: Int
        get() = resource?.height() ?: 80
    val minColorId: Int
        get() = resource?.minColorId() ?: 0
    val maxColorId: Int
        get() = resource?.maxColorId() ?: 0
    val marginTop: Int
        get() = resource?.marginTop() ?: 0
    val apngFileName: String
        get() = resource?.apngFileName() ?: ""
    val minIconResId: Int
        get() = resource?.minIconResId() ?: 0
    /**
     * Has no default: it is null when resource is absent and whenever the resource itself returns
     * null, so callers must handle a missing sound.
     */
    val soundResId: Int?
        get() = resource?.soundResId()
    val showMessageDuration: Long
        get() = resource?.showMessageDuration() ?: 0L

    data class Clap(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        /**
         * Set in the body rather than the constructor, so it is left out of equals, hashCode, copy
         * and toString; two Clap banners with the same five constructor values compare equal.
         */
        override val resource: BannerResource.Clap = BannerResource.Clap
    }

    data class Cocktail(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        override val resource: BannerResource.Cocktail = BannerResource.Cocktail
    }

    data class Coffee(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        override val resource: BannerResource.Coffee = BannerResource.Coffee
    }

    data class EnergyDrink(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        override val resource: BannerResource.EnergyDrink = BannerResource.EnergyDrink
    }

    data class MoneyGun(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        override val resource: BannerResource.MoneyGun = BannerResource.MoneyGun
    }

    data class Vitamin(
        override val seq: Long,
        override val isMine: Boolean,
        override val message: String,
        override val nickName: String,
        override val price: Int
    ) : BoosterBannerType() {
        override val resource: BannerResource.Vitamin = BannerResource.Vitamin
    }

    // Fallback for unknown banner types; has no resource to display.
    object Empty : BoosterBannerType() {
        override val resource: BannerResource? = null
        override val seq: Long = 0L
        override val message: String = ""
        override val nickName: String = ""
        override val price: Int = 0
        override val isMine: Boolean = false
    }

    companion object {
        /**
         * Only the booster type chooses the subclass, and every branch maps the fields the same
         * way, with the domain's nickname going to nickName. isMine comes from the caller, not the
         * domain object. A type with no branch yields Empty, which drops the domain's seq,
         * message, nickname and price. The return type is inferred as BoosterBannerType.
         */
        fun fromDomain(boosterBannerDomain: BoosterBannerDomain, isMine: Boolean) = when (boosterBannerDomain.boosterTypeDomain) {
            BoosterType.COFFEE -> Coffee(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            BoosterType.CLAP -> Clap(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            BoosterType.VITAMIN -> Vitamin(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            BoosterType.ENERGY_DRINK -> EnergyDrink(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            BoosterType.COCKTAIL -> Cocktail(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            BoosterType.MONEY_GUN -> MoneyGun(
                seq = boosterBannerDomain.seq,
                message = boosterBannerDomain.message,
                nickName = boosterBannerDomain.nickname,
                price = boosterBannerDomain.price,
                isMine = isMine
            )

            else -> Empty
        }
    }
}
