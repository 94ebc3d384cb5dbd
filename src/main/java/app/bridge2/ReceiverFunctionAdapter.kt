/*
 * Gathers seven one-argument operations behind one FunctionReferenceImpl-based Function1. They are
 * an entity upsert, a bitrate log, an in-app billing connect-failure handler, a deduplicated
 * impression log, phone-auth error reporting, a camera-facing switch and a comment index lookup.
 * Constructors record the receiver, owner, member name, JVM signature and a kind code, and invoke
 * casts the input and receiver per kind and runs the body. Kinds 0 and 1 have their own
 * constructors and the rest use the generic one. There, kind 2 takes the fallback
 * InAppBilling.onConnectFailed metadata, and kind 6 is handled by invoke's else branch.
 */
package app.bridge2

import app.data.dao.WelriViaDao
import camera.settings.CameraSettingsHolder
import co.dalleno.android.streamer.model.Progress
import co.dalleno.inapp.billing.InAppBilling
import co.dalleno.inapp.billing.model.InAppBillingError
import app.hometab.log.HomeTabLogType
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import comment.list.CommentListViewModel
import galnoto.GalnoToLogger
import timber.log.Timber as Logger
import show.grip.data.database.entities.WelriViaEntryEntity
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any> {
    // Selects which bound function reference this instance stands for.
    @JvmField
    val kind: Int

    constructor(dao: WelriViaDao) : super(
        1,
        dao,
        WelriViaDao::class.java, "upsert", "upsert(Lshow/grip/data/database/entities/WelriViaEntryEntity;)V", 0
    ) {
        kind = 0
    }

    constructor(logger: GalnoToLogger) : super(
        1,
        logger,
        GalnoToLogger::class.java, "sendStreamerViewBitrateLog", "sendStreamerViewBitrateLog(Lco/dalleno/android/streamer/model/Progress;)V", 0
    ) {
        kind = 1
    }

    /**
     * Codes 3 to 6 pick their owners explicitly, and any other code falls back to
     * InAppBilling.onConnectFailed, the operation invoke runs for kind 2.
     */
    constructor(receiver: Any, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            3 -> HomeTabViewModel::class.java
            4 -> PhoneNumberAuthViewModel::class.java
            5 -> CameraSettingsHolder::class.java
            6 -> CommentListViewModel::class.java
            else -> InAppBilling::class.java
        },
        when (kind) {
            3 -> "sendImpressionLog"
            4 -> "handleError"
            5 -> "setFrontFacingCamera"
            6 -> "indexOfComment"
            else -> "onConnectFailed"
        },
        when (kind) {
            3 -> "sendImpressionLog(Lco/dalleno/profile/ui/home/log/HomeTabLogType;)V"
            4 -> "handleError(Ljava/lang/Throwable;)V"
            5 -> "setFrontFacingCamera(Z)V"
            6 -> "indexOfComment(J)Lio/reactivex/Single;"
            else -> "onConnectFailed(Lco/dalleno/inapp/billing/model/InAppBillingError;)V"
        },
        0
    ) {
        this.kind = kind
    }

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val entity = input as WelriViaEntryEntity
                val dao = (receiver as WelriViaDao)
                dao.upsert(entity)
            }
            1 -> {
                val bitrate = input as Progress
                val logger = receiver as GalnoToLogger
                // This builds a four-line message. For example, liveId 42 with current 2500, min
                // 1000 and max 4000 gives "[liveId : 42]", "Bitrate changed : 2500", "Min :  1000"
                // and "Max :  4000", with two spaces after the last two colons.
                val msgHead = "[liveId : ${logger.liveId}]"
                val msgBitrateCurrent = "Bitrate changed : ${bitrate.current}"
                val msgBitrateMin = "Min :  ${bitrate.min}"
                val msgBitrateMax = "Max :  ${bitrate.max}"
                val msg = "$msgHead\n$msgBitrateCurrent\n$msgBitrateMin\n$msgBitrateMax"
                // A Timber tag applies only to the next log call, so it is set immediately before
                // each message, as in the other branches.
                Logger.Forest.tag("GalnoToTimberLogger")
                Logger.Forest.i(msg)
            }
            2 -> {
                val throwable = input as InAppBillingError
                val function = receiver as InAppBilling
                // Locking on the billing instance keeps the read, check and write of
                // connectionState from interleaving with other code holding the same lock.
                synchronized(function) {
                    Logger.Forest.tag("RxInAppBilling")
                    Logger.Forest.d("onConnectFailed error : $throwable state: ${function.connectionState.value.get()}")

                    // Only a change into DISCONNECTED emits anything. A repeated failure while
                    // already disconnected is logged, but it neither updates the state nor sends
                    // ConnectFailed again.
                    if (function.connectionState.value.get() != InAppBilling.ConnectionState.DISCONNECTED) {
                        function.connectionState
                            .accept(InAppBilling.ConnectionState.DISCONNECTED)
                        // The state change is published before the ConnectFailed event.
                        function.events.accept(InAppBilling.Event.ConnectFailed(throwable))
                    }
                }
                Unit
            }
            3 -> {
                val logType = input as HomeTabLogType
                val viewModel = receiver as HomeTabViewModel
                val id = logType.getId()
                // subscribedReservationIds works as a seen-set, so each id is logged at most once
                // per view model. A second log type with the same id does nothing.
                val set = viewModel.subscribedReservationIds
                if (!set.contains(id)) {
                    set.add(logType.getId())
                    val logger = viewModel.logger
                    // The analytics event is built from the log type and sent through the view
                    // model's logger.
                    val event = viewModel.analyticsLogger.create(logType)
                    logger.log(event)
                }
                Unit
            }
            4 -> {
                val throwable = input as Throwable
                val viewModel = receiver as PhoneNumberAuthViewModel
                Logger.Forest.tag("ModifyPhoneNumberVM")
                Logger.Forest.e(throwable)
                val errorMessageConverter = viewModel.errorMessageConverter
                // The throwable is logged first, then converted to a user-facing message and shown
                // as a top toast through commonBrabeLia.
                val asKotlinLabel = errorMessageConverter.getErrorMessage(throwable)
                viewModel.commonBrabeLia.showTopPrimaryToast(asKotlinLabel)
            }
            5 -> {
                val flag = input as Boolean
                val holder = receiver as CameraSettingsHolder
                // A null previewConfig throws UninitializedPropertyAccessException, the same
                // exception a lateinit read would raise, rather than skipping the camera change.
                val config = holder.previewConfig ?: throw UninitializedPropertyAccessException("lateinit property setFrontFacingCamera has not been initialized")
                config.repository.setFrontFacing(flag)
                Unit
            }
            else -> {
                // Going through Number lets any boxed numeric input, Int or Long, become the Long
                // id. The Single from indexOfComment is returned to the caller without being
                // subscribed here.
                val id = (input as Number).toLong()
                val viewModel = receiver as CommentListViewModel
                viewModel.indexOfComment(id)
            }
        }
    }
}
