/*
 * Selects one value from its input by kind, in the same way as ScreenMapper. The branches read
 * fields, test booleans, transform Optionals by delegating to other mapper classes, handle errors
 * and inflate ViewBindings. Kinds 0 to 28 each have their own branch, and any other kind takes the
 * navigation branch at the end. Each branch casts the input to the type it expects, so a mismatch
 * throws ClassCastException.
 */
package app.dispatch2

import app.callbacks.LiveStreamMappers
import app.convert.getOrNull
import app.convert.toOptional
import app.dispatch8.MapperFunction
import app.dispatch9.FunctionDispatcher
import app.model4.ContentPlayerModel
import app.model4.ContentRunnableModel
import app.model7.ActivatedProduct
import app.model7.AuthUser
import app.model7.CardEntryContentGrid
import app.model7.ConsumerProfile
import app.model7.ContentQnAEntry
import app.model7.CustomerServiceInfo
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.SmsAuthCode
import app.ui.binding.MediaBinding
import app.ui.binding.RecyclerListBinding2
import app.ui.binding.VideoCardBinding3
import adapter.BindingModelListAdapter
import co.dalleno.common.type.UserType
import app.util.BooleanUtils
import live.grip.data.auth.sign.model.response.GripLiveSignInResponse
import notification4.NotificationMapperFunction
import media.MediaLink
import show.grip.data.api.responses.SmsAuthCodeResponse
import show.grip.data.database.entities.MoreListEntity
import upload.UploadResultData
import app.galnoto.launch.LaunchResult
import java.util.Optional
import android.view.LayoutInflater
import android.view.ViewGroup

class SelectorFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as CustomerServiceInfo).telephone.toOptional()
        1 -> (value as GripLiveSignInResponse).authorizeCode
        2 -> (value as ContentQnAEntry).contentAndUser.content
        3 -> value as Boolean
        4 -> value as String
        5 -> (value as LaunchResult).likeIcon.value
        6 -> {
            val it = value as ViewGroup
            val inflater = LayoutInflater.from(it.context)
            // One BindingModelListAdapter serves both row types: ContentPlayerModel rows go
            // through LiveStreamMappers(12), and ContentRunnableModel rows go through
            // NotificationMapperFunction(9).
            RecyclerListBinding2.inflate(inflater, it, false).apply {
                this.recyclerView.apply {
                    adapter = BindingModelListAdapter().apply {
                        registerBindingModel(
                            ContentPlayerModel::class.java, LiveStreamMappers(12)
                        )
                        registerBindingModel(
                            ContentRunnableModel::class.java, NotificationMapperFunction(9)
                        )
                    }
                    setHasFixedSize(true)
                    itemAnimator = null
                }
            }
        }
        // Optional.map wraps the mapper's result with ofNullable, so a null result gives an empty
        // Optional; flatMap in kind 8 instead needs the mapper to return an Optional.
        7 -> (value as Optional<*>).map(FunctionDispatcher(9))
        8 -> (value as Optional<*>).flatMap(MapperFunction(6))
        // Follows the same steps as ScreenMapper kind 7 with a different message, and keeps the
        // throwable as the cause.
        9 -> (value as Throwable).let {
            kN.a_2.k("LiveFirestoreDataSource")
            kN.a_2.c(
                RuntimeException(
                    "privateGame error : ${(it as? com.google.firebase.firestore.c_2)?.a}", it
                )
            )
            Unit
        }
        10 -> (value as GalnoTo).publishedAt
        11 -> getOrNull(value as Optional<*>).let {
            BooleanUtils.orFalse((it as ActivatedProduct?)?.type?.isGroupBuying)
        }
        12 -> (value as GalnoTo).liveType.isRecordType
        // A let with an empty block returns Unit, so the throwable is consumed and nothing is
        // passed on.
        13 -> (value as Throwable).let {
            // Do no thing.
        }
        14 -> {
            val it = value as ViewGroup
            val inflater = LayoutInflater.from(it.context)
            MediaBinding.inflate(inflater, it, false)
        }
        15 -> (value as ConsumerProfile).userName
        16 -> (value as AuthUser).userType == UserType.ADMIN
        17 -> (value as Optional<*>).isPresent
        18 -> (value as String).length > 0
        19 -> {
            val it = value as ViewGroup
            val inflater = LayoutInflater.from(it.context)
            VideoCardBinding3.inflate(inflater, it, false).apply {
                // layoutParams is non-null here because inflating against a parent assigns params
                // from it; the override makes the card span the parent's width and size its height
                // to its content.
                this.root.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        // One item gives false; two or more give true.
        20 -> (value as List<*>).size > 1
        21 -> (value as MediaLink).url != null
        22 -> (value as MoreListEntity).more
        23 -> !(value as Boolean)
        24 -> (value as SmsAuthCodeResponse).let { SmsAuthCode(it.expiredAt) }
        25 -> (value as RenteNix).owner
        // Zero and negative values give false.
        26 -> (value as Long) > 0
        // Entries of other types are dropped rather than failing a cast, and the output keeps the
        // input order.
        27 -> (value as List<*>).filterIsInstance<CardEntryContentGrid>()
            .map { it.contentAndUser.content.contentKeyWithCover }
        28 -> (value as UploadResultData).path
        else -> {
            (value as androidx.navigation.l_2).b = true
            // Every kind outside 0 to 28 reaches this branch, which assigns b and returns Unit.
            Unit
        }
    }
}
