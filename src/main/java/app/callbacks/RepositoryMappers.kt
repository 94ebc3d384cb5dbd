/*
 * Each instance is one small mapper chosen by kind at construction, used for stream transforms,
 * Firestore snapshot conversion, view inflation and dialog setup. invoke casts p1 to the type its
 * kind expects, so passing the wrong type throws ClassCastException before any work is done. Kinds
 * 9, 16 and 19 return upload2.Unit.INSTANCE, and 9 and 19 act on the argument first. The others
 * return a value computed from the input or a fixed value.
 */
package app.callbacks

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ViewHelper
import app.convert.getOrNull
import app.dispatch5.ColorIdSupplier
import app.firestore3.OptionalFunction
import app.main.navigation.LoadMoreType
import app.mapping.MultiCaseMapper
import app.model7.Like
import app.model7.Live
import app.model7.PersonalInfo
import app.model7.Profile2
import app.ui.binding.TwoTextBindingBase
import app.ui.binding.VideoBinding
import app.inputdialog.ArgumentMapper
import booster.domain.BoosterBannerDomain
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.common.type.UserType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import collections.CollectionUtils
import collections.EmptyLists
import collections.ListUtils
import app.dialog6.AlertDialogBuilder
import app.bridge2.ContentTypeProvider
import app.bridge2.ResourceSupplier
import docs.Snapshot
import lambdas.Function1
import lists.ListMapper
import timber.log.Timber
import media.PlaybackSettings
import optionals.OptionalMapper
import ping.PingSampleResponse
import profile.ProfileEditForm
import rx.Flowable
import shopping.ShoppingInfo
import show.grip.data.firestore.entity.PrivateGameFirestoreEntity
import show.grip.data.firestore.entity.ReceivedCouponFirestoreEntity
import show.grip.domain.model.Roulette
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.shared.view.TimeDealTimerView
import ui.rx.OptionalMapFunction
import upload2.Pair2
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Small single-expression lambdas; each instance dispatches by [kind].
 */
class RepositoryMappers(@JvmField val kind: Int) : Function1 {

    /**
     * Kinds above 28 reach the else branch, which returns the Boolean input unchanged.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ignored = p1 as upload2.Unit
                // Any Unit input maps to MORE, and the value itself is ignored.
                return LoadMoreType.MORE
            }
            1 -> {
                val profile = p1 as Profile2
                // Every user type other than GRIPPER yields true.
                return profile.userType != UserType.GRIPPER
            }
            2 -> {
                return ListMapper.map("it", p1 as List<*>)
            }
            3 -> {
                val parent = p1 as ViewGroup
                val layoutInflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")
                val view = ViewDataBinding.b0(layoutInflater, 2131558711, parent, false, null) as TwoTextBindingBase
                return view
            }
            4 -> {
                val snapshot = p1 as Snapshot
                // The cast is to a nullable type, so a snapshot that toObject turns into null
                // passes through as null instead of failing.
                return snapshot.toObject(PrivateGameFirestoreEntity::class.java) as PrivateGameFirestoreEntity?
            }
            5 -> {
                // flatMap keeps an empty Optional empty and otherwise returns whatever Optional
                // the mapping function produces.
                return (p1 as Optional<Any>).flatMap(OptionalMapFunction(0, ArgumentMapper(4)))
            }
            6 -> {
                val snapshot = p1 as Snapshot
                // ofNullable turns a null toObject result into an empty Optional instead of a null
                // value.
                return Optional.ofNullable(snapshot.toObject(ReceivedCouponFirestoreEntity::class.java))
            }
            7 -> {
                return (p1 as Flowable<*>).delay(2_000L, TimeUnit.MILLISECONDS)
            }
            8 -> {
                val optional = p1 as Optional<*>
                return getOrNull(optional) as TimeDealTimerView.Deal?
            }
            9 -> {
                val builder = p1 as AlertDialogBuilder
                builder.message(ContentTypeProvider(2))
                builder.secondaryButton(ResourceSupplier(2))
                // Message, secondary button and primary button are configured in that order on the
                // same builder, and the builder itself is not returned.
                builder.primaryButton(ColorIdSupplier(0), false)
                return upload2.Unit.INSTANCE
            }
            10 -> {
                val parent = p1 as ViewGroup
                val layoutInflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")
                val view = ViewDataBinding.b0(layoutInflater, 2131558447, parent, false, null) as VideoBinding
                return view
            }
            11 -> {
                val roulette = p1 as Roulette
                // A maxTicket of 0 or below gives false.
                return roulette.maxTicket > 0
            }
            12 -> {
                val response = p1 as WelriViaModel
                return response.state
            }
            13 -> {
                val maxSpeed = p1 as Long
                // toInt keeps only the low 32 bits, so values beyond Int range wrap; for example,
                // 4294967297L becomes 1.
                return maxSpeed.toInt()
            }
            14 -> {
                val value = p1 as Pair2
                val domain = value.first as BoosterBannerDomain
                val code = value.second as String
                // matches is true only when x_2.A(code) returns false and the banner id equals
                // code. Otherwise BoosterBannerType.of receives false.
                val matches = !kotlin.text.x_2.A(code) && domain.id == code
                return BoosterBannerType.of(domain, matches)
            }
            15 -> {
                val shoppingInfo = p1 as ShoppingInfo
                return shoppingInfo.friendInvitationDescription.orEmpty()
            }
            16 -> {
                val ignored = p1 as ProfileEditForm
                return upload2.Unit.INSTANCE
            }
            17 -> {
                return OptionalMapper.map(p1 as Optional<*>, "it")
            }
            18 -> {
                return (p1 as Boolean).not()
            }
            19 -> {
                val value = p1 as Pair2
                val holder = value.first as VideoPlayerView.PlayerHolder
                val speedValue = value.second as Float
                // Applies the speed to the holder's player as a new PlaybackSettings, such as 1.5f
                // taken from the pair's second element.
                holder.player.setPlaybackSettings(PlaybackSettings(speedValue))
                return upload2.Unit.INSTANCE
            }
            20 -> {
                return OptionalMapper.map(p1 as Optional<*>, "it")
            }
            21 -> {
                val personalInfo = p1 as PersonalInfo
                // A non-zero value is returned only when the email is not verified, and a verified
                // email gives 0.
                return if (!personalInfo.emailVerified) 2131231816 else 0
            }
            22 -> {
                val ignored = p1 as Live
                // A null notice list is replaced with EmptyLists.EMPTY.
                return ignored.noticeInformationList ?: EmptyLists.EMPTY
            }
            23 -> {
                val value = p1 as Pair2
                val owner = value.first as Like
                val otherUserId = value.second
                // The comparison uses equals through !=, so the second element need not be the
                // same instance to count as the same user.
                return owner.userId != otherUserId
            }
            24 -> {
                val value = p1 as Pair2
                val first = value.first as Pair2
                // The outer pair's second element is dropped, and only the nested first pair is
                // returned.
                return first
            }
            25 -> {
                val optionalSnapshot = p1 as Optional<Any>
                return optionalSnapshot.map(OptionalFunction(MultiCaseMapper(24)))
            }
            26 -> {
                val ch = (p1 as Char).toInt()
                // Accepts letters or digits plus three specific code points. Any other character,
                // such as a hyphen, gives false.
                return Character.isLetterOrDigit(ch) ||
                    ch == 44 ||
                    ch == 32 ||
                    ch == 35
            }
            27 -> {
                val response = p1 as PingSampleResponse
                // An empty sample list short-circuits to 1000.0 without logging, so only the
                // averaged path writes the log line.
                val averageMilliseconds = if (response.samples.isEmpty()) {
                    1_000.0
                } else {
                    // The value from sizeOrDefault is only the starting capacity of values. The
                    // list still starts empty and grows with each sample added.
                    val values = ArrayList<Double>(CollectionUtils.sizeOrDefault(response.samples, 10))
                    for (sample in response.samples) {
                        values.add(sample.timeMs)
                    }
                    val averageTimeMs = ListUtils.average(values)
                    val log = Timber
                    log.tag("StreamerRepository")
                    log.log("getAveragePingTimeMs averageTimeMs=$averageTimeMs")
                    averageTimeMs
                }
                return averageMilliseconds
            }
            28 -> {
                return ListMapper.map("history", p1 as List<*>)
            }
            else -> {
                val connected = p1 as Boolean
                return connected
            }
        }
    }
}
