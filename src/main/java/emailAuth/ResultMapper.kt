/*
 * Small mapping functions selected by kind. Each branch casts its input to one expected type and
 * returns a derived value, such as an inflated view binding, a Firestore entity, a flag, a number
 * or a range. An input of the wrong type throws ClassCastException. Any kind above 22 falls
 * through to the final branch, which expects a GalnoToViewModel.Progress.
 */
package emailAuth

import android.view.LayoutInflater
import android.view.ViewGroup
import booleans.orFalse
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.messaging.RemoteMessage
import com.dordavel.channel.plugin.android.ChannelIO
import app.ui.binding.CircleAvatarItemBinding
import app.ui.binding.ImageOnlyBinding
import app.convert.getOrNull
import app.convert.orZero
import java.util.Optional
import app.model4.AnimatedListBinder
import app.model7.ActivatedProduct
import app.model7.LikeIcon
import app.model7.ProductEntry
import app.navigation5.NavDestination
import app.main.navigation.LoadMoreType
import push.PushType
import app.shorts.model.ShortsPlayerState
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.LiveUserBadgesFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.galnoto.GalnoToViewModel

internal class ResultMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                // True for zero or less, e.g. 0 and -5 give true and 1 gives false.
                return p0 as Long <= 0L
            }
            1 -> {
                p0 as ViewGroup

                return p0.let {
                    LayoutInflater.from(it.context)
                }.let {
                    AnimatedListBinder.inflate(it, p0)
                }
            }
            2 -> {
                p0 as ViewGroup

                return p0.context
                    .let(LayoutInflater::from)
                    .let {
                        // Passes false explicitly, as branch 17 does, while branch 1 uses the
                        // two-argument inflate.
                        ImageOnlyBinding.inflate(it, p0, false)
                    }
            }
            3 -> {
                return (p0 as ShortsPlayerState)
                    .let {
                        // Returns a copy with videoUrls cleared and leaves the incoming state as
                        // it was.
                        it.copy(videoUrls = null)
                    }
            }
            4 -> {
                return (p0 as List<*>)
                    .isNotEmpty()
            }
            5 -> {
                return (p0 as DocumentChange)
                    .document
                    .toObject(MessageFirestoreEntity::class.java)
            }
            6 -> {
                // toObject yields null when the document does not exist, so the result is wrapped
                // in an Optional instead of being returned bare.
                return (p0 as DocumentSnapshot)
                    .toObject(LiveUserBadgesFirestoreEntity::class.java)
                    .let { Optional.ofNullable(it) }
            }
            7 -> {
                // An empty Optional or a null productId both map to an empty string.
                return (p0 as Optional<*>)
                    .getOrNull()?.let {
                        it as ReviewDetail.ReviewProduct
                        it.productId
                    }.let {
                        it ?: ""
                    }
            }
            8 -> {
                return (p0 as List<*>)
                    .map { (it as LikeIcon).imageUrl }
            }
            9 -> {
                return (p0 as FilterWithIntensity).intensity
            }
            10 -> {
                return p0 as Boolean
            }
            11 -> {
                p0 as Pair<*, *>

                // Mirroring mode forces the volume to 0f; otherwise the numeric second value is
                // used, e.g. (false, 0.8) gives 0.8f and (true, 0.8) gives 0f.
                val isMirroringMode = p0.first as Boolean
                val masterVolume = (p0.second as Number).toFloat()

                return if (isMirroringMode) 0f else masterVolume
            }
            12 -> {
                // An empty Optional or a null product type yields false through orFalse.
                return (p0 as Optional<*>)
                    .getOrNull()
                    .let {
                        it as ActivatedProduct?
                    }?.productType?.isStoreFirstPurchase.orFalse()
            }
            13 -> {
                return (p0 as RemoteMessage)
                    .let {
                        // The Channel check runs first, so a message that also has the
                        // uninstall-tracking key still counts as CHANNEL_TALK. Only that case
                        // returns true.
                        when {
                            p0.data.let { map ->
                                ChannelIO.isChannelPushNotification(map)
                            } -> PushType.CHANNEL_TALK

                            p0.data.containsKey(
                                "af-uinstall-tracking"
                            ) -> PushType.APPSFLYER_UNINSTALL_TRACKING

                            else -> PushType.GRIP
                        }
                    }.let {
                        it == PushType.CHANNEL_TALK
                    }
            }
            14 -> {
                return (p0 as MoreListEntity)
                    .more
            }
            15 -> {
                return (p0 as MoreListEntity)
                    .cursor
            }
            16 -> {
                // The cast checks the input type, and the branch returns Unit.
                p0 as ProductEntry
                return Unit
            }
            17 -> {
                return (p0 as ViewGroup)
                    .context
                    .let(LayoutInflater::from)
                    .let {
                        CircleAvatarItemBinding.inflate(it, p0, false)
                    }
            }
            18 -> {
                return (p0 as List<*>)
                    .isNotEmpty()
            }
            19 -> {
                // Every Unit signal maps to LoadMoreType.MORE.
                return (p0 as Unit)
                    .let {
                        LoadMoreType.MORE
                    }
            }
            20 -> {
                // Any destination other than ExternalBrowser throws at the inner cast.
                return (p0 as NavDestination)
                    .let {
                        it as NavDestination.ExternalBrowser
                    }
                    .uri
                    .toString()
            }
            21 -> {
                return (p0 as NavDestination)
                    .let {
                        it as NavDestination.ExternalBrowser
                    }
                    .uri
                    .toString()
            }
            22 -> {
                return (p0 as List<*>)
                    .let {
                        // Missing or null elements become 0, so an empty list gives 0..0, and [3]
                        // gives 3..0, which contains no values.
                        IntRange(
                            (it.getOrNull(0) as Int?).orZero(),
                            (it.getOrNull(1) as Int?).orZero()
                        )
                    }
            }
            else -> {
                return (p0 as GalnoToViewModel.Progress)
                    .position.toInt()
            }
        }
    }
}
