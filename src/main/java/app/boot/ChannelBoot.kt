/*
 * Runs one process-wide boot of the ChannelIO messenger and hands each boot result to every caller
 * waiting on it. Callers go through boot, which builds a BootConfig from a BootConfigExt and,
 * under one lock, either starts a boot or queues the callback behind a running boot of the same
 * config. performBoot sets the state to Booting and gives ChannelIO an adapter whose result is
 * applied only if that exact config is still the one booting, so late answers from replaced boots
 * are dropped. ChannelListener reads the callback fields to forward badge and push-click events.
 */
package app.boot

import show.grip.R

import android.app.Activity
import android.content.Context

import co.dalleno.common.type.UserType

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.User

import timber.log.Timber as Logger

object ChannelBoot {

    /**
     * Guards state and pendingCallbacks; every read and write of them in the shown code sits
     * inside synchronized(lock).
     */
    private val lock = Any()
    private var state: BootState = BootState.Idle
    /**
     * Callers waiting on the current boot; filled by performBoot and by same-config calls, and
     * emptied only when the boot still current reports back.
     */
    private val pendingCallbacks = mutableListOf<ResultCallback>()

    var pendingBoot: BootConfigExt? = null
    /**
     * Receives the unread count forwarded by ChannelListener; while null, badge changes go
     * nowhere.
     */
    var badgeCallback: ((Int) -> Unit)? = null
    /**
     * Decides whether a push click was handled; ChannelListener reports false when this is null.
     */
    var pushClickCallback: ((String) -> Boolean)? = null

    fun boot(bootConfigExt: BootConfigExt, resultCallback: ResultCallback) {
        synchronized(lock) {
            val current = state.bootConfig
            // Configs are compared by their serialized JSON rather than by identity, so two
            // separately built but equal configs count as the same boot.
            val target = buildConfig(bootConfigExt)
            when (state) {
                // Booted starts a fresh boot just like Idle, so calling again after a success
                // boots again instead of answering at once.
                BootState.Idle, is BootState.Booted -> performBoot(target, resultCallback)
                is BootState.Booting -> {
                    // Same config already booting: wait for that result instead of booting again
                    if (current?.toJson() == target.toJson()) {
                        pendingCallbacks.add(resultCallback)
                    } else {
                        // A different config while booting starts another boot, and earlier
                        // waiters stay queued for the result of the latest boot.
                        performBoot(target, resultCallback)
                    }
                }
            }
        }
    }

    /**
     * A null profile passes null to setProfile, and a null properties map leaves the profile with
     * only its name.
     */
    private fun buildConfig(bootConfigExt: BootConfigExt): BootConfig {
        return BootConfig.create(bootConfigExt.pluginKey)
            .setMemberId(bootConfigExt.memberId)
            .setProfile(
                bootConfigExt.profile?.let {
                    Profile.create()
                        .setName(it.name)
                        .also { profile ->
                            it.properties?.forEach { (key, value) ->
                                profile.setProperty(key, value)
                            }
                        }
                }
            )
    }

    private fun performBoot(bootConfig: BootConfig, resultCallback: ResultCallback) {
        // JVM monitors are reentrant, so this works both on its own and when reached from boot,
        // which already holds lock.
        synchronized(lock) {
            state = BootState.Booting(bootConfig)
            pendingCallbacks.add(resultCallback)
        }
        // Called outside the inner block, but when reached from boot it still runs while boot
        // holds lock.
        ChannelIO.boot(
            bootConfig,
            BootCallbackAdapter(
                object : ResultCallback {
                    override fun onSuccess() {
                        synchronized(lock) {
                            // Example: config X booting with waiters A and B, then C asks for Y;
                            // X's success finds Booting(Y), a different object, and is dropped,
                            // and Y's later success calls A, B and C.
                            if (state !is BootState.Booting || state.bootConfig !== bootConfig) return@synchronized
                            state = BootState.Booted(bootConfig)
                            pendingCallbacks.forEach { it.onSuccess() }
                            pendingCallbacks.clear()
                        }
                    }

                    override fun onError(throwable: RuntimeException) {
                        synchronized(lock) {
                            if (state !is BootState.Booting || state.bootConfig !== bootConfig) return@synchronized
                            // Returning to Idle lets the next boot call start over instead of
                            // queueing behind a dead boot.
                            state = BootState.Idle
                            pendingCallbacks.forEach { it.onError(throwable) }
                            pendingCallbacks.clear()
                        }
                    }
                },
            ),
        )
    }

    class BootCallbackAdapter(
        private val callback: ResultCallback,
    ) : BootCallback {
        override fun onComplete(
            bootStatus: BootStatus,
            user: User?,
        ) {
            // Only SUCCESS counts as success; any other status becomes an error whose message is
            // the status name, and user is never read.
            when (bootStatus) {
                BootStatus.SUCCESS -> callback.onSuccess()
                else -> callback.onError(RuntimeException(bootStatus.name))
            }
        }
    }

    /**
     * Leaves pluginKey at its default and sends the user name both as the profile name and as the
     * nickName property.
     */
    fun createBootConfigExt(userName: String, userId: String, adminUrl: String, memberType: String): BootConfigExt {
        return BootConfigExt(
            memberId = userId,
            profile = ProfileExt(
                name = userName,
                properties = mapOf(
                    "nickName" to userName,
                    "memberType" to memberType,
                    "adminLink" to adminUrl,
                ),
            ),
        )
    }

    /**
     * Maps each listed user type to its localized label string from resources.
     */
    fun getUserTypeLabel(userType: UserType, context: Context): String = when (userType) {
        UserType.ADMIN -> context.getString(R.string.s_chatbot_opencahtting_member_type_admin)
        UserType.CONSUMER -> context.getString(R.string.s_chatbot_opencahtting_member_type_consumer)
        UserType.PRODUCER -> context.getString(R.string.s_chatbot_opencahtting_member_type_producer)
        UserType.GRIPPER -> context.getString(R.string.s_chatbot_opencahtting_member_type_gripper)
        UserType.GUEST -> context.getString(R.string.s_chatbot_opencahtting_member_type_guest)
    }

    /**
     * Opens the messenger on the given activity once the boot succeeds; a failed boot is only
     * logged.
     */
    fun bootAndShow(
        activity: Activity,
        bootConfigExt: BootConfigExt,
    ) {
        val callback =
            object : ResultCallback {
                override fun onSuccess() {
                    ChannelIO.showMessenger(activity)
                }

                override fun onError(throwable: RuntimeException) {
                    Logger.tag("ChannelIOExt").e(throwable)
                }
            }
        boot(bootConfigExt, callback)
    }
}
