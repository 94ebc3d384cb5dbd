/*
 * Models a referrer as a numeric type code plus an optional string ID, with one subclass per code,
 * and lets any variant travel through an Android Parcel. Every subclass except Raw passes a fixed
 * code to the superclass constructor, so that code is never written to the parcel. Only the
 * variant's own payload is written. Variants with an ID write one string or long and rebuild
 * themselves from it through their constructor. Singleton variants write one placeholder int and
 * return their shared instance when read. A parcel must be read with the CREATOR of the same
 * concrete class that wrote it, because the layouts differ per variant and carry no tag of their
 * own.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class Referrer(
    open val type: Int,
    open val referrerId: String?,
) : Parcelable {
    //타입과 ID를 직접 지정
    data class Raw(
        override val type: Int,
        override val referrerId: String?,
    ) : Referrer(type, referrerId) {
        /**
         * No file descriptors are written, so the contents mask is 0; every variant below returns
         * the same.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes type before referrerId, and createFromParcel reads them back in that same order.
         * referrerId may be null, which writeString and readString carry through unchanged.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
            dest.writeString(referrerId)
        }

        companion object CREATOR : Parcelable.Creator<Raw> {
            override fun createFromParcel(parcel: Parcel): Raw {
                // Unlike the fixed variants, Raw takes its type back from the parcel: a written
                // Raw(26, "42") comes back as Raw(26, "42"), not as RankingCuration.
                return Raw(
                    type = parcel.readInt(),
                    referrerId = parcel.readString(),
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, which the Creator contract
             * allows.
             */
            override fun newArray(size: Int): Array<Raw?> {
                return arrayOfNulls(size)
            }
        }
    }

    //0: 지정안됨
    data object None : Referrer(0, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * None has no payload; the int 1 is only a placeholder, and NoneCreator must read exactly
         * one int back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Reads the placeholder without checking its value, which keeps the parcel
                // position aligned for whatever was written after it; the single None instance is
                // returned, so identity comparisons still hold after unparceling.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    //1: 라이브 채널
    data class Live(val contentId: String) : Referrer(1, contentId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only contentId is written. The type 1 comes from the class itself, and referrerId is the
         * same string, so the constructor restores both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
        }

        companion object CREATOR : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                // The !! holds for parcels written by writeToParcel, because contentId is a
                // non-null String; a null string at this position throws NullPointerException.
                return Live(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }
    }

    //2: VOD 상세
    data class Vod(val contentId: String) : Referrer(2, contentId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-string layout as Live, with type 2 supplied by the class.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
        }

        companion object CREATOR : Parcelable.Creator<Vod> {
            override fun createFromParcel(parcel: Parcel): Vod {
                // The parcel holds no type tag, so a Live parcel read with this creator would
                // yield a Vod with the same ID; the creator must match the writer's class.
                return Vod(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Vod?> {
                return arrayOfNulls(size)
            }
        }
    }

    //3: 클립 상세
    data class Clip(val contentId: String) : Referrer(3, contentId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Single-string layout; type 3 and referrerId both follow from contentId when the object
         * is rebuilt.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentId)
        }

        companion object CREATOR : Parcelable.Creator<Clip> {
            override fun createFromParcel(parcel: Parcel): Clip {
                return Clip(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Clip?> {
                return arrayOfNulls(size)
            }
        }
    }

    //4: 채널 상세
    data class Profile(val userId: String) : Referrer(4, userId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * userId doubles as referrerId; the type 4 is not stored.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
        }

        companion object CREATOR : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // Non-null read, as for Live, since userId is a required String.
                return Profile(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

    }

    //5: 최신 릴리즈
    object Discover : Referrer(5, null) {
        /**
         * Discover is a plain object rather than a data object, so its toString is the default
         * one; parceling works the same way as for None.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Discover> = DiscoverCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder int only; type 5 and the null referrerId are fixed by the object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object DiscoverCreator : Parcelable.Creator<Discover> {
            override fun createFromParcel(parcel: Parcel): Discover {
                // Discards the placeholder and returns the shared Discover instance.
                parcel.readInt()
                return Discover
            }

            override fun newArray(size: Int): Array<Discover?> {
                return arrayOfNulls(size)
            }
        }
    }

    //6: 실시간 스토어
    object Store : Referrer(6, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = StoreCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder int only; type 6 is fixed by the object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object StoreCreator : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                // Consumes the placeholder so the parcel position stays aligned, then returns the
                // shared Store instance.
                parcel.readInt()
                return Store
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

    //7: 탐색 or 검색
    data class Search(override val referrerId: String?) : Referrer(7, referrerId) {
        /**
         * The no-argument form sets referrerId to null, so Search() equals Search(null).
         */
        constructor() : this(null)

        override fun describeContents(): Int {
            return 0
        }

        /**
         * referrerId may be null, and writeString records that. createFromParcel then gets null
         * from readString, so Search() comes back as Search().
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(referrerId)
        }

        companion object CREATOR : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                return Search(parcel.readString())
            }

            override fun newArray(size: Int): Array<Search?> {
                return arrayOfNulls(size)
            }
        }
    }

    //9: 그립 명령
    data object GripCommand : Referrer(9, null) {
        /**
         * The type codes are not contiguous: this one is 9, and no variant here uses 8, so type
         * reports the code given to the constructor, not a declaration position.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GripCommand> = GripCommandCreator

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int only, read back and discarded by GripCommandCreator.
            dest.writeInt(1)
        }

        object GripCommandCreator : Parcelable.Creator<GripCommand> {
            override fun createFromParcel(parcel: Parcel): GripCommand {
                parcel.readInt()
                return GripCommand
            }

            override fun newArray(size: Int): Array<GripCommand?> {
                return arrayOfNulls(size)
            }
        }
    }

    //10: 리뷰
    data object Review : Referrer(10, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = ReviewCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for the payload-free type 10 variant.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object ReviewCreator : Parcelable.Creator<Review> {
            override fun createFromParcel(parcel: Parcel): Review {
                // Discards the placeholder and returns the shared Review instance.
                parcel.readInt()
                return Review
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }
    }

    //15: 시청기록
    data object MyHistory : Referrer(15, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<MyHistory> = MyHistoryCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for type 15; MyHistoryCreator consumes it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object MyHistoryCreator : Parcelable.Creator<MyHistory> {
            override fun createFromParcel(parcel: Parcel): MyHistory {
                parcel.readInt()
                return MyHistory
            }

            override fun newArray(size: Int): Array<MyHistory?> {
                return arrayOfNulls(size)
            }
        }
    }

    //17: 원픽 리스트
    data object MyWish : Referrer(17, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<MyWish> = MyWishCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for type 17; MyWishCreator consumes it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object MyWishCreator : Parcelable.Creator<MyWish> {
            override fun createFromParcel(parcel: Parcel): MyWish {
                parcel.readInt()
                return MyWish
            }

            override fun newArray(size: Int): Array<MyWish?> {
                return arrayOfNulls(size)
            }
        }
    }

    //20: 액티비티
    data object Activity : Referrer(20, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<Activity> = ActivityCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for type 20; ActivityCreator consumes it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object ActivityCreator : Parcelable.Creator<Activity> {
            override fun createFromParcel(parcel: Parcel): Activity {
                parcel.readInt()
                return Activity
            }

            override fun newArray(size: Int): Array<Activity?> {
                return arrayOfNulls(size)
            }
        }
    }

    //22: 나 탭
    data class MyTab(override val referrerId: String?) : Referrer(22, referrerId) {
        /**
         * The no-argument form gives a null referrerId, as in Search.
         */
        constructor() : this(null)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Nullable string layout, identical to Search but under type 22.
            dest.writeString(referrerId)
        }

        companion object CREATOR : Parcelable.Creator<MyTab> {
            override fun createFromParcel(parcel: Parcel): MyTab {
                return MyTab(parcel.readString())
            }

            override fun newArray(size: Int): Array<MyTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    //26: 랭킹 큐레이션 탭
    data class RankingCuration(val tagSeq: Long) : Referrer(26, tagSeq.toString()) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the Long itself, not the derived string. For example, tagSeq 42 is stored as 42L,
         * and createFromParcel rebuilds referrerId "42" through the constructor's toString.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(tagSeq)
        }

        companion object CREATOR : Parcelable.Creator<RankingCuration> {
            override fun createFromParcel(parcel: Parcel): RankingCuration {
                // readLong pairs with writeLong; there is no null case because tagSeq is a
                // primitive.
                return RankingCuration(parcel.readLong())
            }

            override fun newArray(size: Int): Array<RankingCuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    //32: 스토리
    data class Story(val storyId: String) : Referrer(32, storyId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * storyId also serves as referrerId under type 32; only the string is stored.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(storyId)
        }

        companion object CREATOR : Parcelable.Creator<Story> {
            override fun createFromParcel(parcel: Parcel): Story {
                // The !! relies on storyId being a non-null String when it was written.
                return Story(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Story?> {
                return arrayOfNulls(size)
            }
        }
    }

    //33: 숏츠
    data class Shorts(val shortsId: String) : Referrer(33, shortsId) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * shortsId also serves as referrerId under type 33.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortsId)
        }

        companion object CREATOR : Parcelable.Creator<Shorts> {
            override fun createFromParcel(parcel: Parcel): Shorts {
                // The !! relies on shortsId being non-null when it was written.
                return Shorts(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Shorts?> {
                return arrayOfNulls(size)
            }
        }
    }

    //34: 피드 팔로잉
    data object RallaVex : Referrer(34, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<RallaVex> = RallaVexCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for type 34; RallaVexCreator reads it back and discards it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object RallaVexCreator : Parcelable.Creator<RallaVex> {
            override fun createFromParcel(parcel: Parcel): RallaVex {
                parcel.readInt()
                return RallaVex
            }

            override fun newArray(size: Int): Array<RallaVex?> {
                return arrayOfNulls(size)
            }
        }
    }
    //39: 피드 추천
    data object FeedRecommend : Referrer(39, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedRecommend> = FeedRecommendCreator

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Placeholder for type 39, the last code declared here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        object FeedRecommendCreator : Parcelable.Creator<FeedRecommend> {
            override fun createFromParcel(parcel: Parcel): FeedRecommend {
                // Consumes the placeholder and returns the shared FeedRecommend instance.
                parcel.readInt()
                return FeedRecommend
            }

            override fun newArray(size: Int): Array<FeedRecommend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
