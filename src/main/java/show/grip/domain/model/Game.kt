/*
 * Models the broadcast games as a sealed hierarchy of six kinds: HandsUp, Draw, Auction, Dice, Ox
 * and InitialQuiz. Each kind overrides gameId and narrows state to its own sealed state class;
 * result states wrap the matching GameResult subtype. Commands nest under Game.Command, so one
 * parameter type can take both the shared Start and a kind's own command. Every kind except Ox has
 * a User that writes its fields to a Parcel, and its CREATOR reads them back in the same order.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A game running in a broadcast, as the game state documents describe it: its id and the state it
 * is in. Each kind has its own states and its own user; a result state holds the [GameResult].
 */
@Keep
sealed class Game(open val gameId: String) {
    /**
     * Abstract so each kind can narrow it to its own sealed State class; a when over, say,
     * HandsUpState can then be exhaustive with no else branch.
     */
    abstract val state: State

    /**
     * The state of one game kind.
     */
    interface State

    /**
     * What the host or a player sends to a running game: the commands every kind takes, or one of
     * a kind's own commands (HandsUp.Command, Draw.Command, Auction.Command, Dice.Command,
     * InitialQuiz.Params). Its values travel as a message's arguments.
     */
    interface Command {
        /**
         * Commands that every game kind takes.
         */
        enum class Type : Command { Start }
    }

    /**
     * A player as a game shows it; each kind's User adds what that kind records.
     */
    @Keep
    abstract class User : Parcelable {
        /**
         * Nullable at this level. HandsUp, Draw, Auction and Dice override nickname as non-null
         * String, while InitialQuiz keeps it nullable.
         */
        abstract val userId: String
        abstract val nickname: String?
        abstract val profileImageUrl: String?
    }

    /**
     * A hands-up game; numberOfWinners players win.
     */
    @Keep
    data class HandsUp(override val gameId: String, override val state: HandsUpState) : Game(gameId) {
        sealed class HandsUpState : State {
            /**
             * HandsUpActive and HandsUpInitial hold the same three fields but stay distinct types,
             * so a when over HandsUpState tells them apart.
             */
            data class HandsUpActive(val numberOfWinners: Int, val title: String?, val price: Long?) : HandsUpState()
            data class HandsUpInitial(val numberOfWinners: Int, val title: String?, val price: Long?) : HandsUpState()
            /**
             * In this class price comes before title, the reverse of the other HandsUp states, so
             * positional calls must follow this order.
             */
            data class HandsUpProgress(val userCount: Int, val numberOfWinners: Int, val price: Long?, val title: String?) : HandsUpState()
            /**
             * Closing and Closed carry no data; as data objects each is one instance with a
             * readable toString.
             */
            data object Closing : HandsUpState()
            data object Closed : HandsUpState()
            data class HandsUpResult(val result: GameResult.HandsUp) : HandsUpState()
        }

        /**
         * Extends Game.Command, so a Submit is accepted wherever any game command is.
         */
        sealed interface Command : Game.Command {
            data class Submit(val numberOfWinners: Int, val title: String?, val price: Long?) : Command
        }

        @Keep
        data class User(
            override val userId: String,
            override val nickname: String,
            override val profileImageUrl: String?,
            val value: Long,
        ) : Game.User() {
            override fun describeContents(): Int = 0

            /**
             * Writes in the order userId, nickname, profileImageUrl, value; createFromParcel below
             * reads in the same order. Changing the order on one side only would misread every
             * field after the change.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userId)
                dest.writeString(nickname)
                dest.writeString(profileImageUrl)
                dest.writeLong(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    // userId and nickname are read with !!, so a parcel holding null in either
                    // throws NullPointerException. profileImageUrl may come back null.
                    override fun createFromParcel(parcel: Parcel): User = User(
                    userId = parcel.readString()!!,
                    nickname = parcel.readString()!!,
                    profileImageUrl = parcel.readString(),
                    value = parcel.readLong(),
                    )

                    // Fills the array with nulls; Parcel code sets the elements afterwards.
                    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A draw among the players; numberOfWinners are picked.
     */
    @Keep
    data class Draw(override val gameId: String, override val state: DrawState) : Game(gameId) {
        sealed class DrawState : State {
            data class DrawInitial(val numberOfWinners: Int, val title: String?, val price: Long?, val gameName: String?) : DrawState()
            /**
             * Field order differs from DrawInitial: title and gameName come first, and price comes
             * last.
             */
            data class DrawProgress(val title: String?, val gameName: String?, val userCount: Int, val numberOfWinners: Int, val price: Long?) : DrawState()
            data class DrawResult(val result: GameResult.Draw) : DrawState()
        }

        sealed interface Command : Game.Command {
            /**
             * Unlike HandsUp's Submit, this adds a nullable condition.
             */
            data class Submit(val numberOfWinners: Int, val title: String?, val price: Long?, val condition: Int?) : Command
        }

        @Keep
        data class User(
            override val userId: String,
            override val nickname: String,
            override val profileImageUrl: String?,
        ) : Game.User() {
            override fun describeContents(): Int = 0

            /**
             * Draw.User has no value field, so only the three strings are written, and CREATOR
             * reads only those three.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userId)
                dest.writeString(nickname)
                dest.writeString(profileImageUrl)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    override fun createFromParcel(parcel: Parcel): User = User(
                    userId = parcel.readString()!!,
                    nickname = parcel.readString()!!,
                    profileImageUrl = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An auction: bids start at price and rise by unit; the result names the winning bidder.
     */
    @Keep
    data class Auction(override val gameId: String, override val state: AuctionState) : Game(gameId) {
        sealed class AuctionState : State {
            /**
             * AuctionInitial needs both a starting price and a bid unit; countdown is nullable.
             */
            data class AuctionInitial(val price: Long, val unit: Long, val title: String?, val countdown: Int?) : AuctionState()
            /**
             * user refers to Auction.User, the nested class in scope, and is nullable.
             */
            data class AuctionProgress(val userCount: Int, val unit: Long, val user: User?, val title: String?, val countdown: Int?) : AuctionState()
            data class AuctionResult(val result: GameResult.Auction) : AuctionState()
        }

        sealed interface Command : Game.Command {
            /**
             * A bid carries both price and unit.
             */
            data class Bid(val price: Long, val unit: Long, val title: String?) : Command
        }

        @Keep
        data class User(
            override val userId: String,
            override val nickname: String,
            override val profileImageUrl: String?,
            val value: Long,
        ) : Game.User() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userId)
                dest.writeString(nickname)
                dest.writeString(profileImageUrl)
                dest.writeLong(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    override fun createFromParcel(parcel: Parcel): User = User(
                    userId = parcel.readString()!!,
                    nickname = parcel.readString()!!,
                    profileImageUrl = parcel.readString(),
                    value = parcel.readLong(),
                    )

                    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A dice game; the result ranks players by their roll.
     */
    @Keep
    data class Dice(override val gameId: String, override val state: DiceState) : Game(gameId) {
        sealed class DiceState : State {
            /**
             * DiceInitial has no fields; only the progress state lists the players.
             */
            data object DiceInitial : DiceState()
            /**
             * users holds Dice.User entries, each with its Long value, next to userCount.
             */
            data class DiceProgress(val userCount: Int, val users: List<User>) : DiceState()
            data class DiceResult(val result: GameResult.Dice) : DiceState()
        }

        /**
         * This START is a separate enum from Game.Command.Type.Start, so code that handles
         * commands must match both if it treats them alike.
         */
        enum class Command : Game.Command { START }

        @Keep
        data class User(
            override val userId: String,
            override val nickname: String,
            override val profileImageUrl: String?,
            val value: Long,
        ) : Game.User() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userId)
                dest.writeString(nickname)
                dest.writeString(profileImageUrl)
                dest.writeLong(value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    override fun createFromParcel(parcel: Parcel): User = User(
                    userId = parcel.readString()!!,
                    nickname = parcel.readString()!!,
                    profileImageUrl = parcel.readString(),
                    value = parcel.readLong(),
                    )

                    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An O/X quiz.
     */
    @Keep
    data class Ox(override val gameId: String, override val state: OxState) : Game(gameId) {
        /**
         * Ox has no User and no commands of its own; only the shared Start applies to it.
         */
        sealed class OxState : State {
            data object OxInitial : OxState()
            data class OxProgress(val userCount: Int) : OxState()
            data class OxResult(val result: GameResult.Ox) : OxState()
        }
    }

    /**
     * A quiz answered by the initial letters of the answer.
     */
    @Keep
    data class InitialQuiz(override val gameId: String, override val state: InitialQuizState) : Game(gameId) {
        sealed class InitialQuizState : State {
            data class InitialQuizInitial(val question: String, val answer: String) : InitialQuizState()
            data class InitialQuizProgress(val userCount: Int, val winnerCount: Int, val question: String, val answer: String) : InitialQuizState()
            data class InitialQuizResult(val result: GameResult.InitialQuiz) : InitialQuizState()
        }

        /**
         * Named Params but still a Game.Command, so a Question travels like any other command.
         */
        sealed interface Params : Game.Command {
            data class Question(val question: String) : Params
        }

        @Keep
        data class User(
            override val userId: String,
            override val nickname: String?,
            override val profileImageUrl: String?,
        ) : Game.User() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(userId)
                dest.writeString(nickname)
                dest.writeString(profileImageUrl)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                    // nickname is read without !!, matching its nullable type, so a null nickname
                    // comes back as null instead of throwing.
                    override fun createFromParcel(parcel: Parcel): User = User(
                    userId = parcel.readString()!!,
                    nickname = parcel.readString(),
                    profileImageUrl = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
                }
            }
        }
    }
}
