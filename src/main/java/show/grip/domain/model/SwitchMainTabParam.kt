/*
 * Sealed family of parcelable arguments that pick a main tab. Each subclass fixes its MainTabType
 * through the base constructor and carries its own extra fields. Each subclass writes its fields
 * in writeToParcel and reads them back, in the same order, in its creator object. Its CREATOR
 * field exposes that creator so Android can rebuild the object. MyPage nests a
 * SwitchMyPageTabParam behind a presence flag and hands the nested bytes to that class's own
 * parcel code.
 */
package show.grip.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class SwitchMainTabParam<T>(
    open val type: MainTabType
) : Parcelable {
    @Keep
    data class Discover(
        val isSignInRequired: Boolean = false,
        val goToAllLive: Boolean = false,
        val inviteCode: String = ""
    ) : SwitchMainTabParam<Unit>(MainTabType.DISCOVER) {
        override fun describeContents(): Int = 0

        /**
         * Booleans go out as the ints 1 or 0. The creator reads these values back in exactly this
         * order, so adding or reordering a field means changing both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isSignInRequired) 1 else 0)
            dest.writeInt(if (goToAllLive) 1 else 0)
            dest.writeString(inviteCode)
        }

        object DiscoverParcelCreator : Parcelable.Creator<Discover> {
            override fun createFromParcel(parcel: Parcel): Discover {
                // Any nonzero int decodes as true. The non-null assertion holds because inviteCode
                // is non-null and writeToParcel always writes it.
                return Discover(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Discover?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Discover> = DiscoverParcelCreator
        }
    }

    @Keep
    data class Feed(val tab: String?, val tagSeq: Int?, val viewMode: String?, val index: Int?) :
        SwitchMainTabParam<Unit>(MainTabType.FEED) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tab)
            // nullable ints are written as a presence flag followed by the value
            if (tagSeq == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(tagSeq)
            }
            dest.writeString(viewMode)
            if (index == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(index)
            }
        }

        object FeedParcelCreator : Parcelable.Creator<Feed> {
            override fun createFromParcel(source: Parcel): Feed {
                // Reads mirror the write order: tab, flag with tagSeq, viewMode, flag with index.
                // For tagSeq = null and index = 5, the parcel holds tab, 0, viewMode, 1, 5. The 0
                // yields null without a second read, and index becomes 5.
                return Feed(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Feed?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Feed> = FeedParcelCreator
        }
    }

    @Keep
    data class MyPage(
        val switchMyPageTabParam: SwitchMyPageTabParam?
    ) : SwitchMainTabParam<SwitchMyPageTabParam>(MainTabType.MY_PAGE) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The leading 0 or 1 tells the creator whether nested bytes follow. Without it the
            // reader could not tell an absent param from present data.
            if (switchMyPageTabParam == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                switchMyPageTabParam.writeToParcel(dest, flags)
            }
        }

        object MyPageParcelCreator : Parcelable.Creator<MyPage> {
            override fun createFromParcel(parcel: Parcel): MyPage {
                // Calls the nested class's CREATOR directly, so the bytes must match what
                // SwitchMyPageTabParam.writeToParcel produced.
                val myStoreTabParam =
                    if (parcel.readInt() == 0) null else SwitchMyPageTabParam.CREATOR.createFromParcel(
                        parcel
                    )
                return MyPage(myStoreTabParam)
            }

            override fun newArray(size: Int): Array<MyPage?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MyPage> = MyPageParcelCreator
        }
    }

    @Keep
    data class Store(val url: String? = null) : SwitchMainTabParam<Unit>(MainTabType.STORE) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null url goes through the Parcel string methods and comes back as null.
            dest.writeString(url)
        }

        object StoreParcelCreator : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel.readString())
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Store> = StoreParcelCreator
        }
    }
}
