/*
 * Defines a closed set of command values that can be passed through an Android Parcel, each one
 * carrying only the data its case needs. Every case writes its fields in `writeToParcel`, and its
 * `CREATOR` reads them back in exactly the same order and with the same types. Any change to one
 * side must be mirrored on the other, or later fields are read from the wrong position. The
 * field-free cases write one marker int and return their single instance when read. The cases with
 * data encode a nullable Long as a flag int followed by the value, a Boolean as a 0/1 int, and an
 * enum as its constant name.
 */
package show.grip.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import co.dalleno.common.grip.logger.model.PageLogReferrer

/**
 * The annotation keeps each case and its members through code shrinking. The framework locates
 * each case's `CREATOR` field by reflection when it reads a parcel, so that field must not be
 * renamed or removed.
 */
@Keep
sealed class GripCommand : Parcelable {
  @Keep
  data object NoOp : GripCommand() {
    @JvmField val CREATOR: Creator<NoOp> = object : Creator<NoOp> {
      override fun createFromParcel(parcel: Parcel): NoOp {
        // Reads and discards the marker int that `writeToParcel` wrote, so the parcel's position
        // ends up after this value. It then returns the existing singleton rather than a copy, so
        // comparisons by identity still hold after the round trip.
        parcel.readInt()
        return NoOp
      }

      // Used by the framework for typed arrays. Slots start as null and are filled by
      // `createFromParcel`.
      override fun newArray(size: Int): Array<NoOp?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no case in this hierarchy writes file descriptors into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The int only takes up exactly one slot, which `createFromParcel` consumes. Its value is
      // never checked on read, but removing this write without also removing that read would shift
      // every value that follows.
      dest.writeInt(1)
    }
  }

  @Keep
  data object Feed : GripCommand() {
    /**
     * Uses the same one-int layout as `NoOp`: `createFromParcel` skips one int and returns the
     * singleton.
     */
    @JvmField val CREATOR: Creator<Feed> = object : Creator<Feed> {
      override fun createFromParcel(parcel: Parcel): Feed {
        parcel.readInt()
        return Feed
      }

      override fun newArray(size: Int): Array<Feed?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // This marker must stay paired with the single `readInt` in `Feed`'s creator.
      dest.writeInt(1)
    }
  }

  @Keep
  data object Activity : GripCommand() {
    /**
     * Uses the same marker-int layout as the other field-free cases.
     */
    @JvmField val CREATOR: Creator<Activity> = object : Creator<Activity> {
      override fun createFromParcel(parcel: Parcel): Activity {
        parcel.readInt()
        return Activity
      }

      override fun newArray(size: Int): Array<Activity?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Setting : GripCommand() {
    /**
     * Uses the same marker-int scheme; the value read back is ignored.
     */
    @JvmField val CREATOR: Creator<Setting> = object : Creator<Setting> {
      override fun createFromParcel(parcel: Parcel): Setting {
        parcel.readInt()
        return Setting
      }

      override fun newArray(size: Int): Array<Setting?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Schedule : GripCommand() {
    @JvmField val CREATOR: Creator<Schedule> = object : Creator<Schedule> {
      override fun createFromParcel(parcel: Parcel): Schedule {
        parcel.readInt()
        return Schedule
      }

      override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Order : GripCommand() {
    /**
     * Reading consumes one int and yields the shared `Order` instance.
     */
    @JvmField val CREATOR: Creator<Order> = object : Creator<Order> {
      override fun createFromParcel(parcel: Parcel): Order {
        parcel.readInt()
        return Order
      }

      override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object MyCoupons : GripCommand() {
    @JvmField val CREATOR: Creator<MyCoupons> = object : Creator<MyCoupons> {
      override fun createFromParcel(parcel: Parcel): MyCoupons {
        parcel.readInt()
        return MyCoupons
      }

      override fun newArray(size: Int): Array<MyCoupons?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Inquiry : GripCommand() {
    /**
     * Uses the same one-int round trip as `NoOp`.
     */
    @JvmField val CREATOR: Creator<Inquiry> = object : Creator<Inquiry> {
      override fun createFromParcel(parcel: Parcel): Inquiry {
        parcel.readInt()
        return Inquiry
      }

      override fun newArray(size: Int): Array<Inquiry?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Notice : GripCommand() {
    @JvmField val CREATOR: Creator<Notice> = object : Creator<Notice> {
      override fun createFromParcel(parcel: Parcel): Notice {
        parcel.readInt()
        return Notice
      }

      override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object Login : GripCommand() {
    /**
     * Reading back returns the `Login` singleton after skipping its one marker int.
     */
    @JvmField val CREATOR: Creator<Login> = object : Creator<Login> {
      override fun createFromParcel(parcel: Parcel): Login {
        parcel.readInt()
        return Login
      }

      override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object EmailAuth : GripCommand() {
    @JvmField val CREATOR: Creator<EmailAuth> = object : Creator<EmailAuth> {
      override fun createFromParcel(parcel: Parcel): EmailAuth {
        parcel.readInt()
        return EmailAuth
      }

      override fun newArray(size: Int): Array<EmailAuth?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object NotificationSetting : GripCommand() {
    /**
     * Uses the same marker-int layout; only the returned singleton differs.
     */
    @JvmField val CREATOR: Creator<NotificationSetting> = object : Creator<NotificationSetting> {
      override fun createFromParcel(parcel: Parcel): NotificationSetting {
        parcel.readInt()
        return NotificationSetting
      }

      override fun newArray(size: Int): Array<NotificationSetting?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object GalnoTo : GripCommand() {
    @JvmField val CREATOR: Creator<GalnoTo> = object : Creator<GalnoTo> {
      override fun createFromParcel(parcel: Parcel): GalnoTo {
        parcel.readInt()
        return GalnoTo
      }

      override fun newArray(size: Int): Array<GalnoTo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object KeywordSetting : GripCommand() {
    /**
     * Uses the same one-int layout as the other object cases.
     */
    @JvmField val CREATOR: Creator<KeywordSetting> = object : Creator<KeywordSetting> {
      override fun createFromParcel(parcel: Parcel): KeywordSetting {
        parcel.readInt()
        return KeywordSetting
      }

      override fun newArray(size: Int): Array<KeywordSetting?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  @Keep
  data object CategoryHome : GripCommand() {
    /**
     * `createFromParcel` skips the marker and returns the singleton, matching the single
     * `writeInt` below.
     */
    @JvmField val CREATOR: Creator<CategoryHome> = object : Creator<CategoryHome> {
      override fun createFromParcel(parcel: Parcel): CategoryHome {
        parcel.readInt()
        return CategoryHome
      }

      override fun newArray(size: Int): Array<CategoryHome?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  /**
   * Carries three values, written in this order: a serializable key, an optional comment sequence,
   * and a parcelable referrer. `createFromParcel` must read them back in that same order.
   */
  @Keep
  data class Content(
    val contentKeyWithCover: ContentKeyWithCover,
    val commentSeq: Long? = null,
    val referrer: PageLogReferrer
  ) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Written with Java serialization, so `ContentKeyWithCover` must be Serializable. The reader
      // casts the result of `readSerializable` back to it and throws if the type does not match.
      dest.writeSerializable(contentKeyWithCover)
      // Encodes the nullable Long as a presence flag. For example, a null value writes just 0,
      // while 42 writes 1 and then 42. The reader checks the flag before reading the long.
      if (commentSeq == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(commentSeq)
      }
      // `writeParcelable` stores the referrer's class name before its fields. This lets the reader
      // rebuild the concrete type using the class loader passed at read time.
      dest.writeParcelable(referrer, flags)
    }

    companion object {
      @JvmField val CREATOR: Creator<Content> = object : Creator<Content> {
        // Reads the fields in write order: the serializable key, the flag, the long only when the
        // flag is not 0, and then the referrer. The `!!` throws if a null referrer was read.
        override fun createFromParcel(parcel: Parcel): Content = Content(
          contentKeyWithCover = parcel.readSerializable() as ContentKeyWithCover,
          commentSeq = if (parcel.readInt() == 0) null else parcel.readLong(),
          referrer = parcel.readParcelable(Content::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class Followers(val userId: String, val sort: String?) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(userId)
      dest.writeString(sort)
    }

    companion object {
      @JvmField val CREATOR: Creator<Followers> = object : Creator<Followers> {
        // A null `userId` makes the `!!` throw here, while a null `sort` is accepted unchanged.
        override fun createFromParcel(parcel: Parcel): Followers = Followers(
          userId = parcel.readString()!!,
          sort = parcel.readString()
        )

        override fun newArray(size: Int): Array<Followers?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class Followings(val userId: String, val sort: String?) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(userId)
      dest.writeString(sort)
    }

    companion object {
      @JvmField val CREATOR: Creator<Followings> = object : Creator<Followings> {
        override fun createFromParcel(parcel: Parcel): Followings = Followings(
          userId = parcel.readString()!!,
          sort = parcel.readString()
        )

        override fun newArray(size: Int): Array<Followings?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class MainTab(val param: SwitchMainTabParam<*>) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(param, flags)
    }

    companion object {
      @JvmField val CREATOR: Creator<MainTab> = object : Creator<MainTab> {
        // Reads the parameter using the class loader of `MainTab`. A null result throws on the
        // `!!`.
        override fun createFromParcel(parcel: Parcel): MainTab = MainTab(
          param = parcel.readParcelable(MainTab::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<MainTab?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class Product(val productId: String, val referrer: Referrer) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(productId)
      dest.writeParcelable(referrer, flags)
    }

    companion object {
      @JvmField val CREATOR: Creator<Product> = object : Creator<Product> {
        // Both values are required on read: a null id or a null referrer throws on `!!`.
        override fun createFromParcel(parcel: Parcel): Product = Product(
          productId = parcel.readString()!!,
          referrer = parcel.readParcelable(Product::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * This is a plain class, not a data class, so two instances with the same `tab` are not equal
   * and print without their fields.
   */
  @Keep
  class ProductReview(
    val tab: String?
  ) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A null `tab` is written as a null string and read back as null.
      dest.writeString(tab)
    }

    /**
     * A named creator class; the companion's `CREATOR` holds a single instance of it, which the
     * framework uses like any anonymous creator.
     */
    class ProductReviewCreator : Creator<ProductReview> {
      override fun createFromParcel(parcel: Parcel): ProductReview = ProductReview(
        tab = parcel.readString()
      )

      override fun newArray(size: Int): Array<ProductReview?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField val CREATOR: Creator<ProductReview> = ProductReviewCreator()
    }
  }

  /**
   * This is a plain class like `ProductReview`, so equality is by identity. It writes `reviewSeq`
   * first and then the same flag-plus-long encoding that `Content` uses for its optional comment.
   */
  @Keep
  class ReviewDetail(
    val reviewSeq: Long,
    val commentSeq: Long? = null
  ) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(reviewSeq)
      // For example, `commentSeq = null` writes only 0, while 7 writes 1 followed by 7. The flag
      // decides whether a second long is read.
      if (commentSeq == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(commentSeq)
      }
    }

    class ReviewDetailCreator : Creator<ReviewDetail> {
      /**
       * `reviewSeq` is read first because it was written first. The flag read comes next, and the
       * optional long is read only when the flag is not 0.
       */
      override fun createFromParcel(parcel: Parcel): ReviewDetail = ReviewDetail(
        reviewSeq = parcel.readLong(),
        commentSeq = if (parcel.readInt() == 0) null else parcel.readLong()
      )

      override fun newArray(size: Int): Array<ReviewDetail?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField val CREATOR: Creator<ReviewDetail> = ReviewDetailCreator()
    }
  }

  @Keep
  data class StoreTag(val tagSeq: Long) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(tagSeq)
    }

    companion object {
      @JvmField val CREATOR: Creator<StoreTag> = object : Creator<StoreTag> {
        override fun createFromParcel(parcel: Parcel): StoreTag = StoreTag(
          tagSeq = parcel.readLong()
        )

        override fun newArray(size: Int): Array<StoreTag?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class CategoryContent(val categorySeq: Long) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(categorySeq)
    }

    companion object {
      @JvmField val CREATOR: Creator<CategoryContent> = object : Creator<CategoryContent> {
        override fun createFromParcel(parcel: Parcel): CategoryContent = CategoryContent(
          categorySeq = parcel.readLong()
        )

        override fun newArray(size: Int): Array<CategoryContent?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class DiscoverTag(val tagSeq: Long) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(tagSeq)
    }

    companion object {
      @JvmField val CREATOR: Creator<DiscoverTag> = object : Creator<DiscoverTag> {
        override fun createFromParcel(parcel: Parcel): DiscoverTag = DiscoverTag(
          tagSeq = parcel.readLong()
        )

        override fun newArray(size: Int): Array<DiscoverTag?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class StoreExhibition(val exhibitionSeq: Long) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(exhibitionSeq)
    }

    companion object {
      @JvmField val CREATOR: Creator<StoreExhibition> = object : Creator<StoreExhibition> {
        override fun createFromParcel(parcel: Parcel): StoreExhibition = StoreExhibition(
          exhibitionSeq = parcel.readLong()
        )

        override fun newArray(size: Int): Array<StoreExhibition?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class ReservationDetail(val reservationId: String) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(reservationId)
    }

    companion object {
      @JvmField val CREATOR: Creator<ReservationDetail> = object : Creator<ReservationDetail> {
        override fun createFromParcel(parcel: Parcel): ReservationDetail = ReservationDetail(
          reservationId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ReservationDetail?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Writes the user id and then the tab type's constant name. Storing the name rather than the
   * ordinal means reordering the enum's constants does not change what is read.
   */
  @Keep
  data class UserPage(
    val userId: String,
    val userPageTabType: UserPageTabType
  ) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(userId)
      // Written by name, so a renamed or removed constant makes `valueOf` throw
      // `IllegalArgumentException` when an older parcel is read.
      dest.writeString(userPageTabType.name)
    }

    companion object {
      @JvmField val CREATOR: Creator<UserPage> = object : Creator<UserPage> {
        // Reads the id string and then the name string, and turns the name back into the enum with
        // `valueOf`. Either string being null throws on `!!`.
        override fun createFromParcel(parcel: Parcel): UserPage = UserPage(
          userId = parcel.readString()!!,
          userPageTabType = UserPageTabType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<UserPage?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class WebUrl(val uri: Uri) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(uri, flags)
    }

    companion object {
      @JvmField val CREATOR: Creator<WebUrl> = object : Creator<WebUrl> {
        // Uses `WebUrl`'s class loader, and a missing `Uri` throws on `!!`.
        override fun createFromParcel(parcel: Parcel): WebUrl = WebUrl(
          uri = parcel.readParcelable(WebUrl::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<WebUrl?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Carries six values written in this order: the url string, `close` as an int, `theme` as its
   * name, and then `login`, `share` and `requireNotiCheck` as ints. The creator reads them in the
   * same order.
   */
  @Keep
  data class OpenUrl(
    val url: String,
    val close: Boolean,
    val theme: Theme,
    val login: Boolean,
    val share: Boolean,
    val requireNotiCheck: Boolean
  ) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
      // Each Boolean is written as 1 or 0, and the reader treats any value other than 0 as true.
      dest.writeInt(if (close) 1 else 0)
      // The theme is stored by constant name, and the reader restores it with `Theme.valueOf`,
      // which throws if the name no longer exists.
      dest.writeString(theme.name)
      dest.writeInt(if (login) 1 else 0)
      dest.writeInt(if (share) 1 else 0)
      dest.writeInt(if (requireNotiCheck) 1 else 0)
    }

    companion object {
      @JvmField val CREATOR: Creator<OpenUrl> = object : Creator<OpenUrl> {
        // Mirrors `writeToParcel` step by step. For example, close=true, theme=X, login=false,
        // share=true, requireNotiCheck=false is read as the ints 1, 0, 1, 0 around the name string
        // X.
        override fun createFromParcel(parcel: Parcel): OpenUrl = OpenUrl(
          url = parcel.readString()!!,
          close = parcel.readInt() != 0,
          theme = Theme.valueOf(parcel.readString()!!),
          login = parcel.readInt() != 0,
          share = parcel.readInt() != 0,
          requireNotiCheck = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<OpenUrl?> = arrayOfNulls(size)
      }
    }
  }

  @Keep
  data class ChatCustomerService(val chatId: String) : GripCommand() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(chatId)
    }

    companion object {
      @JvmField val CREATOR: Creator<ChatCustomerService> = object : Creator<ChatCustomerService> {
        // Throws on `!!` if the stored id string is null.
        override fun createFromParcel(parcel: Parcel): ChatCustomerService = ChatCustomerService(
          chatId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ChatCustomerService?> = arrayOfNulls(size)
      }
    }
  }
}
