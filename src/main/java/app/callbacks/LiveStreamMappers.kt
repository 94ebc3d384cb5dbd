/*
 * Each instance maps one input to one output according to the kind picked at construction, so one
 * class supplies many small callbacks for stream operators, view inflation and dialog builders.
 * invoke casts p1 to the type that kind expects and throws ClassCastException when the caller
 * passes anything else. Kinds 1, 7 and 10 act on the argument or the log and return
 * upload2.Unit.INSTANCE. The others return a value.
 */
package app.callbacks

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ViewHelper
import app.compose.TextMapper
import app.convert.toOptional
import app.dispatch5.ColorIdSupplier
import app.handlers.TimerMapper
import app.main.navigation.LoadMoreType
import app.main.navigation.LongConverter
import app.model7.ContentCategoryEntry
import app.model7.ContentQnAEntry
import app.model7.Live
import app.model7.RenteNix
import app.nav.args2.FlagPair
import app.ui.binding.ItemImageTextBinding
import app.ui.binding.VideoItemBinding4
import booster.domain.BoosterBannerDomain
import booster.domain.BoosterBannerKind
import co.dalleno.common.ui.widget.player.VideoPlayerView
import collections.CoverMapper
import collections.ListUtils
import app.dialog6.AlertDialogBuilder
import dialog.DialogContent
import filter.apply.ItemStateProvider
import lambdas.Function1
import timber.log.Timber
import ranges.CornerUtil
import rx.Flowable
import shopping.ShoppingInfo
import show.grip.data.api.responses.ServiceTermsResponse
import show.grip.data.database.views.LiveView
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.beltefen.model.BelteFenImage
import stream.model.UploadCoverImageResultModel
import stream.model.ValidateCoverImageResultModel
import upload2.Pair2
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Small single-expression lambdas; each instance dispatches by [kind].
 */
class LiveStreamMappers(@JvmField val kind: Int) : Function1 {

    /**
     * Kinds above 28 all reach the else branch, which expects a Pair2 whose second element is a
     * Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as String
                // The string is cast but not otherwise used, so any string yields INITIAL.
                return LoadMoreType.INITIAL
            }
            1 -> {
                val param = p1 as FlagPair
                // Mutates the passed FlagPair in place, so the caller sees firstFlag set to true
                // after the call.
                param.firstFlag = true
                return upload2.Unit.INSTANCE
            }
            2 -> {
                val entry = p1 as ContentQnAEntry
                // The entry is only type-checked. The returned Flowable is built so that true is
                // placed ahead of a false delayed by 5000 ms.
                return Flowable.just(false).delay(5000L, TimeUnit.MILLISECONDS).startWith(true)
            }
            3 -> {
                val x = p1 as Float
                // Doubles x before passing it with bounds 0f and 1f. For example, 0.3 is passed as
                // 0.6, while 0.5 and above are passed as 1.0 or more.
                return CornerUtil.clamp(2f * x, 0f, 1f)
            }
            4 -> {
                val value = p1 as String
                return value.toString()
            }
            5 -> {
                val result = p1 as ValidateCoverImageResultModel
                // A code of 0 yields a null error message. Any other code, such as 3, carries
                // result.message forward alongside the path.
                val errorMessage = if (result.code != 0) result.message else null
                return UploadCoverImageResultModel(result.path, errorMessage)
            }
            6 -> {
                val parent = p1 as ViewGroup
                val layoutInflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")
                val view = ViewDataBinding.b0(layoutInflater, 2131559151, parent, false, null) as ItemImageTextBinding
                return view
            }
            7 -> {
                val error = p1 as Throwable
                // Only errors of type c_2 supply a code. For every other Throwable, code is null
                // and the logged message reads putInCart error : null.
                val code = if (error is com.google.firebase.firestore.c_2) error.a else null
                val log = Timber
                log.tag("LiveFirestoreDataSource")
                log.error(RuntimeException("putInCart error : $code", error))
                return upload2.Unit.INSTANCE
            }
            8 -> {
                val value = p1 as Flowable<*>
                return value.delay(2_000L, TimeUnit.MILLISECONDS)
            }
            9 -> {
                val progress = p1 as Optional<Any>
                // An empty Optional stays empty, and a present value is mapped through the
                // TimerMapper that wraps TextMapper(9).
                return progress.map(TimerMapper(TextMapper(9)))
            }
            10 -> {
                val builder = p1 as AlertDialogBuilder
                builder.message(DialogContent(1))
                builder.primaryButton(ColorIdSupplier(0), false)
                return upload2.Unit.INSTANCE
            }
            11 -> {
                val response = p1 as ReviewDetail
                return response.maxCommentSeq
            }
            12 -> {
                val parent = p1 as ViewGroup
                val layoutInflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")
                val view = ViewDataBinding
                    .b0(layoutInflater, 2131559230, parent, false, null) as VideoItemBinding4
                return view
            }
            13 -> {
                val info = p1 as Live
                return info.followCoupon
            }
            14 -> {
                val filter = p1 as Filter
                // Filters that do not implement ItemStateProvider report level 0.
                return if (filter is ItemStateProvider) {
                    (filter as ItemStateProvider).getLevel()
                } else 0
            }
            15 -> {
                val image = p1 as BelteFenImage
                return image.uri
            }
            16 -> {
                val response = p1 as WelriViaModel
                return response.info.value
            }
            17 -> {
                val it = p1 as VideoPlayerView.PlayerProgress
                return it.progress
            }
            18 -> {
                return LongConverter.convert(p1 as Long, false)
            }
            19 -> {
                val info = p1 as BoosterBannerDomain
                // Any kind other than UNKNOWN counts as true.
                return info.kind != BoosterBannerKind.UNKNOWN
            }
            20 -> {
                val model = p1 as RenteNix
                return model.owner
            }
            21 -> {
                val info = p1 as ShoppingInfo
                // Width and height are joined with a colon, so 320 and 180 give 320:180. When
                // userGrade is null, both sides render as null, giving null:null.
                return (info.userGrade?.imageWidth).toString() + ':' + info.userGrade?.imageHeight
            }
            22 -> {
                val ids = p1 as List<*>
                return toOptional(ListUtils.firstOrNull(ids))
            }
            23 -> {
                val response = p1 as LiveView
                return toOptional(response.liveEntity.region)
            }
            24 -> {
                val info = p1 as ServiceTermsResponse
                return info.agreed
            }
            25 -> {
                val value = p1 as Long
                // Only -1 is treated as absent. Every other value, including 0, maps to true.
                return value != -1L
            }
            26 -> {
                val text = p1 as String
                return !kotlin.text.x_2.A(text)
            }
            27 -> {
                val category = p1 as ContentCategoryEntry
                return ListUtils.plus(CoverMapper.listOfOne(category), category.children)
            }
            28 -> {
                val loading = p1 as Boolean
                return loading
            }
            else -> {
                // Returns the negation of the pair's second element. A second element that is not
                // a Boolean throws at the cast.
                val pair = p1 as Pair2
                return !(pair.second as Boolean)
            }
        }
    }
}
