/*
 * Holds the final outcome of each game kind as one subtype of a sealed Parcelable hierarchy, so
 * results can be passed between Android components in a Parcel. Each subtype pairs a writeToParcel
 * that appends its fields in a fixed order with a CREATOR whose createFromParcel reads them back
 * in that same order. The two must change together, since a Parcel carries no field names.
 * Nullable numbers and the optional auction winner are written as an int presence flag followed by
 * the value. Lists are written as a size followed by each element's own writeToParcel output.
 * Auction, Draw and HandsUp also expose their data through TitledItem.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model7.TitledItem

/**
 * gameId is open so each subtype can declare it as its own constructor property; the same value is
 * passed up to this constructor, so both views of the field agree.
 */
sealed class GameResult(
    open val gameId: String
) : Parcelable {
    /**
     * As a TitledItem, an auction reports a fixed count and position of 1, its price as parentId
     * and endAtType as subtitle, while title satisfies the interface directly.
     */
    data class Auction(
        override val gameId: String,
        val winner: Game.Auction.User?,
        val history: List<Game.Auction.User>,
        override val title: String?,
        val price: Long?,
        val endAtType: String?
    ) : GameResult(gameId), TitledItem {
        override val count: Int get() = 1
        override val position: Int get() = 1
        override val parentId: Long? get() = price
        override val subtitle: String? get() = endAtType

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Auction> = object : Parcelable.Creator<Auction> {
                // Reads in writeToParcel's order. For winner = null, two history users and price =
                // 500, the Parcel holds gameId, 0, 2, user, user, title, 1, 500L, endAtType, and
                // this rebuilds the same object. Any nonzero flag counts as present.
                override fun createFromParcel(parcel: Parcel) =
                    Auction(
                        gameId = parcel.readString()!!,
                        winner = when (parcel.readInt()) {
                            0 -> null
                            else -> Game.Auction.User.CREATOR.createFromParcel(parcel)
                        },
                        history = Array(parcel.readInt()) {
                            Game.Auction.User.CREATOR.createFromParcel(parcel)
                        }.toList(),
                        title = parcel.readString(),
                        price = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readLong()
                        },
                        endAtType = parcel.readString(),
                    )

                // Used when a typed array of Auction is created from a Parcel; every slot starts
                // as null.
                override fun newArray(size: Int) = arrayOfNulls<Auction>(size)
            }
        }

        /**
         * Returning 0 marks no special objects, such as file descriptors, in the written contents.
         */
        override fun describeContents(): Int = 0

        /**
         * The order of these writes is the format: a field added or moved here needs the same
         * change in createFromParcel, or every later read shifts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            // A 1/0 presence flag tells the reader whether user data follows, since nothing else
            // in the stream would show that the winner is absent.
            when (winner) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    winner.writeToParcel(dest, flags)
                }
            }
            // The size goes before the users so the reader knows how many elements to read before
            // it reads any of them.
            dest.writeInt(history.size)
            history.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeString(title)
            when (price) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeLong(price)
                }
            }
            dest.writeString(endAtType)
        }
    }

    /**
     * Dice has no TitledItem view; myRank and myScore are both optional and each travels with its
     * own presence flag.
     */
    data class Dice(
        override val gameId: String,
        val winners: List<Game.Dice.User>,
        val myRank: Int?,
        val myScore: Long?,
    ) : GameResult(gameId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Dice> = object : Parcelable.Creator<Dice> {
                // Reads gameId, the winners list, then myRank as an int and myScore as a long,
                // each after its flag; for example, rank 3 with no score appears as 1, 3, 0.
                override fun createFromParcel(parcel: Parcel) =
                    Dice(
                        gameId = parcel.readString()!!,
                        winners = Array(parcel.readInt()) {
                            Game.Dice.User.CREATOR.createFromParcel(parcel)
                        }.toList(),
                        myRank = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        myScore = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readLong()
                        },
                    )

                override fun newArray(size: Int) = arrayOfNulls<Dice>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            dest.writeInt(winners.size)
            winners.forEach {
                it.writeToParcel(dest, flags)
            }
            when (myRank) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(myRank)
                }
            }
            when (myScore) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeLong(myScore)
                }
            }
        }
    }

    /**
     * count is the number of winners actually listed, while position is numberOfWinners. With 5
     * winners planned and 2 listed, count is 2 and position is 5. Both values are carried
     * separately in the Parcel, so they need not match.
     */
    data class Draw(
        override val gameId: String,
        val numberOfWinners: Int,
        val winners: List<Game.Draw.User>,
        override val title: String?,
        val price: Long?,
        val endAtType: String?,
        val isParticipant: Boolean,
    ) : GameResult(gameId), TitledItem {
        override val count: Int get() = winners.size
        override val position: Int get() = numberOfWinners
        override val parentId: Long? get() = price
        override val subtitle: String? get() = endAtType

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Draw> = object : Parcelable.Creator<Draw> {
                // Unlike Auction, numberOfWinners comes before the list size, and the last int is
                // isParticipant, where any nonzero value reads as true.
                override fun createFromParcel(parcel: Parcel) =
                    Draw(
                        gameId = parcel.readString()!!,
                        numberOfWinners = parcel.readInt(),
                        winners = Array(parcel.readInt()) {
                            Game.Draw.User.CREATOR.createFromParcel(parcel)
                        }.toList(),
                        title = parcel.readString(),
                        price = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readLong()
                        },
                        endAtType = parcel.readString(),
                        isParticipant = parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<Draw>(size)
            }
        }

        // The text is not closed with a parenthesis
        override fun toString(): String =
            "Draw(gameId=$gameId, numberOfWinners=$numberOfWinners, winners=$winners, title=$title, " +
                "price=$price, endAtType=$endAtType, isParticipant=$isParticipant"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            dest.writeInt(numberOfWinners)
            dest.writeInt(winners.size)
            winners.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeString(title)
            when (price) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeLong(price)
                }
            }
            dest.writeString(endAtType)
            // Booleans are written as 1 or 0, and the reader checks only for nonzero.
            dest.writeInt(if (isParticipant) 1 else 0)
        }
    }

    /**
     * Same shape as Draw plus an optional myRank, which sits between the winners list and the
     * title in the Parcel.
     */
    data class HandsUp(
        override val gameId: String,
        val numberOfWinners: Int,
        val winners: List<Game.HandsUp.User>,
        val myRank: Int?,
        override  val title: String?,
        val price: Long?,
        val endAtType: String?,
        val isParticipant: Boolean,
    ) : GameResult(gameId), TitledItem {
        override val count: Int get() = winners.size
        override val position: Int get() = numberOfWinners
        override val parentId: Long? get() = price
        override val subtitle: String? get() = endAtType

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HandsUp> = object : Parcelable.Creator<HandsUp> {
                // Follows Draw's layout, except that the myRank flag and value are read right
                // after the winners, matching where writeToParcel puts them.
                override fun createFromParcel(parcel: Parcel) =
                    HandsUp(
                        gameId = parcel.readString()!!,
                        numberOfWinners = parcel.readInt(),
                        winners = Array(parcel.readInt()) {
                            Game.HandsUp.User.CREATOR.createFromParcel(parcel)
                        }.toList(),
                        myRank = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readInt()
                        },
                        title = parcel.readString(),
                        price = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readLong()
                        },
                        endAtType = parcel.readString(),
                        isParticipant = parcel.readInt() != 0
                    )

                override fun newArray(size: Int) = arrayOfNulls<HandsUp>(size)
            }
        }

        // The text is not closed with a parenthesis
        override fun toString(): String =
            "HandsUp(gameId=$gameId, numberOfWinners=$numberOfWinners, winners=$winners, myRank=$myRank, " +
                "title=$title, price=$price, endAtType=$endAtType, isParticipant=$isParticipant"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            dest.writeInt(numberOfWinners)
            dest.writeInt(winners.size)
            winners.forEach {
                it.writeToParcel(dest, flags)
            }
            // myRank is written here, before title, to keep the position that createFromParcel
            // expects.
            when (myRank) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(myRank)
                }
            }
            dest.writeString(title)
            when (price) {
                null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeLong(price)
                }
            }
            dest.writeString(endAtType)
            dest.writeInt(if (isParticipant) 1 else 0)
        }
    }

    /**
     * The winner may be null, but answer must not be, because createFromParcel applies !! to it.
     */
    data class InitialQuiz(
        override val gameId: String,
        val winner: Game.User?,
        val answer: String
    ) : GameResult(gameId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InitialQuiz> =
                object : Parcelable.Creator<InitialQuiz> {
                    // winner is read with readParcelable, which resolves its class by name through
                    // this class's loader, instead of the flag-and-CREATOR scheme the other
                    // results use.
                    override fun createFromParcel(parcel: Parcel) =
                        InitialQuiz(
                            gameId = parcel.readString()!!,
                            winner = parcel.readParcelable(InitialQuiz::class.java.classLoader),
                            answer = parcel.readString()!!
                        )

                    override fun newArray(size: Int) = arrayOfNulls<InitialQuiz>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            // writeParcelable records the class name before the data, or a null marker when winner
            // is null, so no separate presence flag is written.
            dest.writeParcelable(winner, flags)
            dest.writeString(answer)
        }
    }

    /**
     * Holds only two scores; each is written and read as a plain int with no flag, since neither
     * can be null.
     */
    data class Ox(
        override val gameId: String,
        val ownScore: Int,
        val otherScore: Int,
    ) : GameResult(gameId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ox> = object : Parcelable.Creator<Ox> {
                override fun createFromParcel(parcel: Parcel) =
                    Ox(
                        gameId = parcel.readString()!!,
                        ownScore = parcel.readInt(),
                        otherScore = parcel.readInt()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Ox>(size)
            }
        }

        // Values only, without field labels
        override fun toString(): String = "$gameId$ownScore$otherScore)"

        override fun describeContents(): Int = 0

        /**
         * Written in the order gameId, ownScore, otherScore, which createFromParcel reads back
         * unchanged.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(gameId)
            dest.writeInt(ownScore)
            dest.writeInt(otherScore)
        }
    }
}
