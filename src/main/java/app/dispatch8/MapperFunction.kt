/*
 * Gathers many unrelated conversions behind one ValueFunction. The public invoke casts the input
 * to the type tied to kind and routes it to a private overload or helper. The conversions shape
 * reactive streams (a delay, Firestore document changes), inflate view bindings, check lifecycle
 * state, unwrap Optionals, and crop and composite bitmaps. The only state is kind, so one instance
 * is fixed to one conversion. An input that does not match its kind throws ClassCastException.
 */
package app.dispatch8

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.dispatch2.LambdaAdapter
import answer.input.nav.MappingFunction
import app.callbacks.DispatchingFunction
import app.collections.ListUtils
import app.convert.toOptional
import app.feature.adapters.SwitchFunctionAdapter
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import app.functions.ValueFunction
import app.handlers.ResultMapper
import app.lists.IntFieldStarter
import app.livestate.LiveStreamerErrorState
import timber.log.Timber as Logger
import app.main.navigation.LoadMoreType
import app.model7.ActivatedProduct
import app.model7.CouponCountInfo
import app.model7.GalnoTo
import app.optionals.StringConcatHelper
import app.reactive.Observable
import app.reactive.operators.FilteredObservable
import app.reactive.operators.MappedObservable
import app.reactive.schedulers.SchedulerProvider
import app.reactive.sources.DataFactory
import app.ui.binding.BaseTitleBinding
import app.ui.binding.SimpleBaseBinding
import app.ui.binding.TitleTextBinding
import app.wrappers.JavaFunctionWrapper
import shopping.ShoppingInfo
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.database.entities.CouponCountInfoEntity
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.database.views.LiveView
import show.grip.data.firestore.entity.GroupPurchaseFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.game.GameViewModel
import java.util.Optional
import java.util.concurrent.TimeUnit

class MapperFunction(private val kind: Int) : ValueFunction {
  // Several small lambdas share this class; kind selects which one runs.
  override fun invoke(input: Any): Any {
    // Kinds 0 and 25 both negate a Boolean, by different overloads. Any kind not listed casts the
    // input to Unit and yields REFRESH.
    return when (kind) {
      0 -> invoke(input as Boolean)
      1 -> (input as CharSequence).trim().toString()
      2 -> invoke(input as Observable<*>)
      3 -> inflateTitleText(input as ViewGroup)
      4 -> inflateSimpleBase(input as ViewGroup)
      5 -> invoke(input as QuerySnapshot)
      6 -> invoke(input as DocumentSnapshot)
      7 -> invoke(input as LiveStreamerErrorState)
      8 -> (input as Long).toString()
      9 -> mapOptional(input as Optional<Any>)
      10 -> invoke(input as GalnoTo)
      11 -> StringConcatHelper.resolve(input as Optional<*>, "it")
      12 -> secondAsString(input as Pair<*, *>)
      13 -> isResumedAndActive(input as Pair<Lifecycle.State, Boolean>)
      14 -> invoke(input as Long)
      15 -> invoke(input as Throwable)
      16 -> invoke(input as Optional<*>)
      17 -> invoke(input as ShoppingInfo)
      18 -> invoke(input as CommentEntryResponse)
      19 -> invoke(input as CouponCountInfoEntity)
      20 -> invoke(input as MoreListEntity)
      21 -> isResumed(input as Pair<*, Lifecycle.State>)
      22 -> isEmptySentinel(input as Optional<*>)
      23 -> inflateBaseTitle(input as ViewGroup)
      24 -> invoke(input as ContentKeyWithCover)
      25 -> invert(input as Boolean)
      26 -> IntFieldStarter.fromList("it", input as List<*>)
      27 -> invoke(input as LiveView)
      28 -> invoke(input as Pair<Bitmap, Bitmap>)
      else -> invoke(input as Unit)
    }
  }

  private fun invoke(bool: Boolean): Boolean = !bool

  private fun invoke(observable: Observable<*>): Any {
    // Shifts each emission 100 ms later, delivered on the scheduler from
    // SchedulerProvider.mainThread().
    return observable.delay(100L, TimeUnit.MILLISECONDS, SchedulerProvider.mainThread())
  }

  private fun invoke(querySnapshot: QuerySnapshot): Any {
    // Emits the snapshot's document changes one by one, keeps those that pass LambdaAdapter(11,
    // MappingFunction(5)), and maps the survivors through SwitchFunctionAdapter(14,
    // ResultMapper(6)).
    val documentChanges: List<DocumentChange> = querySnapshot.documentChanges
    val filtered = FilteredObservable(
        DataFactory.observableFrom(documentChanges), LambdaAdapter(11, MappingFunction(5)))
    return MappedObservable(filtered, SwitchFunctionAdapter(14, ResultMapper(6)))
  }

  /**
   * Long division truncates, so this drops the sub-second part. For example, 12345 / 1000 = 12,
   * and 12 * 1000 = 12000. Negative values truncate toward zero: -1500 becomes -1000.
   */
  private fun invoke(timer: Long): Long {
    // Kotlin first rounds down the result of this expression if you divide two long values;
    // manually multiply by SECOND after division
    return timer / SECOND * SECOND
  }

  private fun inflateTitleText(viewGroup: ViewGroup): TitleTextBinding {
    // Passing false for attach means the root is not added to viewGroup. The group only supplies
    // the context and the layout params.
    val inflater = LayoutInflater.from(viewGroup.context)
    return TitleTextBinding.inflate(inflater, viewGroup, false)
  }

  private fun inflateSimpleBase(viewGroup: ViewGroup): SimpleBaseBinding {
    val inflater = LayoutInflater.from(viewGroup.context)
    return SimpleBaseBinding.inflate(inflater, viewGroup, false)
  }

  private fun invoke(couponCountInfoEntity: CouponCountInfoEntity): CouponCountInfo {
    return CouponCountInfo(couponCountInfoEntity.applicable, couponCountInfoEntity.total)
  }

  private fun isResumedAndActive(
    isActivePair: Pair<Lifecycle.State, Boolean>
  ): Boolean {
    // Lifecycle.State.RESUMED is the highest state, so the first check passes only when the state
    // is exactly RESUMED.
    return isActivePair.first.isAtLeast(Lifecycle.State.RESUMED) && isActivePair.second
  }

  private fun isEmptySentinel(optionalRouletteRecord: Optional<*>):
      Boolean {
    // isPresent is checked first because get on an empty Optional throws NoSuchElementException.
    return optionalRouletteRecord.isPresent && optionalRouletteRecord.get() ==
        GameViewModel.Sentinel.EMPTY
  }

  private fun invoke(throwable: Throwable) {
    // Timber applies this tag only to the next log call, so it must come right before Logger.d.
    Logger.tag("RenteNixInfoManager")
    Logger.d("exception : $throwable")
  }

  private fun invoke(entity: LiveView): Optional<String> {
    return entity.liveEntity.region.toOptional()
  }

  private fun invoke(shoppingInfo: ShoppingInfo): Boolean {
    // True when the banner list has at least one entry.
    return !shoppingInfo.topBannerList.isEmpty()
  }

  private fun invoke(json: Optional<*>): String {
    // An empty Optional gives an empty string. A present value that is not an ActivatedProduct
    // throws ClassCastException.
    return if (json.isPresent) {
      (json.get() as ActivatedProduct).productId
    } else {
      ""
    }
  }

  private fun invoke(entity: MoreListEntity): Boolean {
    return entity.more
  }

  private fun invoke(entity: DocumentSnapshot): Any {
    // toObject returns null when the snapshot holds no document. That nullable result is what
    // toOptional receives.
    return entity.toObject(GroupPurchaseFirestoreEntity::class.java).toOptional()
  }

  private fun mapOptional(optionalIndelibleRecord: Optional<Any>): Any {
    // Optional.map runs the wrapped function only when a value is present. It yields an empty
    // Optional if the input is empty or if the function returns null.
    return optionalIndelibleRecord.map(JavaFunctionWrapper(DispatchingFunction(9)))
  }

  private fun invert(value: Boolean): Boolean {
    // Same result as !value, for example false gives true.
    return true != value
  }

  private fun isResumed(isActivePair: Pair<*, Lifecycle.State>):
      Boolean {
    // Only the lifecycle state in second is checked; first is ignored.
    return isActivePair.second.isAtLeast(Lifecycle.State.RESUMED)
  }

  private fun secondAsString(pair: Pair<*, *>): String {
    // Throws ClassCastException if second is not a String, and also if it is null, because the
    // cast is non-null.
    return pair.second as String
  }

  /**
   * Center-crops the first bitmap to the second's aspect ratio, scales it to the second's size,
   * then draws the second on top. Both inputs end up recycled, so the caller must not touch them
   * afterwards.
   */
  private fun invoke(pair: Pair<Bitmap, Bitmap>): Bitmap {
    val srcBget = pair.first
    val srcCget = pair.second
    val srcCgetHeight = srcCget.height
    val srcCgetWidth = srcCget.width
    val viewRatio = srcBget.width / srcBget.height.toFloat()
    val imageRatio = srcCgetWidth / srcCgetHeight.toFloat()
    val resizedSrcAget: Bitmap
    // The first bitmap is relatively wider, so its sides are cut. For example, 1000x500 (ratio
    // 2.0) against 400x400 (ratio 1.0) gives a width of 500*400/400 = 500 and an offset of
    // (1000-500)/2 = 250.
    if (viewRatio > imageRatio) {
      val cuttedBitmapWidth = srcBget.height * srcCgetWidth / srcCgetHeight.toFloat()
      val cutSize = ((srcBget.width - cuttedBitmapWidth) / 2).toInt()
      resizedSrcAget = Bitmap.createBitmap(srcBget, cutSize, 0, cuttedBitmapWidth.toInt(),
          srcBget.height)
    } else if (viewRatio < imageRatio) {
      val cuttedBitmapHeight = srcBget.width * srcCgetHeight / srcCgetWidth.toFloat()
      val cutSize = ((srcBget.height - cuttedBitmapHeight) / 2).toInt()
      resizedSrcAget = Bitmap.createBitmap(srcBget, 0, cutSize, srcBget.width,
          cuttedBitmapHeight.toInt())
    } else {
      // With equal ratios no crop is needed, so the original is reused.
      resizedSrcAget = srcBget
    }

    // true enables bilinear filtering while scaling.
    val scaledSrcAget = Bitmap.createScaledBitmap(resizedSrcAget, srcCget.width, srcCget.height, true)
    val canvas = Canvas(scaledSrcAget)
    // Drawn at the origin at native size, so it covers the whole scaled background wherever it is
    // opaque.
    canvas.drawBitmap(srcCget, 0f, 0f, null)

    srcCget.recycle()
    // createScaledBitmap may hand back its source when the size already matches
    if (srcBget !== scaledSrcAget) srcBget.recycle()
    // Frees the intermediate crop unless it is the bitmap being returned.
    if (resizedSrcAget !== scaledSrcAget) resizedSrcAget.recycle()

    return scaledSrcAget
  }

  private fun invoke(response: CommentEntryResponse): Long {
    // Falls back to 0 when entryOrNull yields no reply.
    return ListUtils.entryOrNull(response.replyList)?.commentSeq ?: 0L
  }

  private fun invoke(keyWithCover: ContentKeyWithCover) {
  }

  private fun invoke(unit: Unit): LoadMoreType {
    // The input carries no data; the result is always REFRESH.
    return LoadMoreType.REFRESH
  }

  private fun inflateBaseTitle(viewGroup: ViewGroup): BaseTitleBinding {
    val inflater = LayoutInflater.from(viewGroup.context)
    return BaseTitleBinding.inflate(inflater, viewGroup, false)
  }

  /**
   * True only for the Failed subtype; every other error state gives false.
   */
  private fun invoke(err: LiveStreamerErrorState): Boolean = err is LiveStreamerErrorState.Failed

  private fun invoke(liveCate: GalnoTo): Any = liveCate.likeCount

  private companion object {
    /**
     * Milliseconds per second, used by the rounding in the Long overload.
     */
    const val SECOND = 1000L
  }
}
