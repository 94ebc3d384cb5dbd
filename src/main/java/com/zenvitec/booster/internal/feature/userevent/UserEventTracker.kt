/*
 * Routes user events from SDK code to registered listeners and to a BI sender, with all state kept
 * in the companion. init builds one tracker, injects its sender and publishes it. track turns enum
 * keys into strings and dispatches the event, which always reaches listeners but reaches the BI
 * sender only after init has run. Page session listeners are kept per page and are told when that
 * page's session starts or ends.
 */
package com.zenvitec.booster.internal.feature.userevent

import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaPageSessionListener
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.internal.di.WelveViaComponent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

@BoosterBIScope
internal class UserEventTracker {

    @Inject
    internal lateinit var sendBIEvent: SendBIEvent

    private val eventValueMapper = EventValueMapper()

    companion object {
        // Volatile so that a tracker published by init on one thread is seen by dispatchEvent on
        // another.
        @Volatile
        internal var instance: UserEventTracker? = null
        internal val listeners = mutableListOf<UserEventListener>()

        private val pageSessionListenersMap =
            mutableMapOf<Page, CopyOnWriteArrayList<WelveViaPageSessionListener>>()

        @JvmStatic
        internal fun init(welveViaComponent: WelveViaComponent) {
            // The tracker is injected before it is assigned, so readers never see an instance
            // before inject has run on it.
            synchronized(this) {
                val tracker = UserEventTracker()
                welveViaComponent
                    .biComponent()
                    .build()
                    .inject(tracker)
                instance = tracker
            }
        }

        fun addPageSessionListener(page: Page, listener: WelveViaPageSessionListener) {
            // Creates the page's list on first use, and the entry stays in the map even after its
            // last listener is removed.
            if (pageSessionListenersMap[page] == null) {
                pageSessionListenersMap[page] = CopyOnWriteArrayList()
            }

            // Adding the same listener twice means it is called twice, and each remove drops only
            // one occurrence.
            pageSessionListenersMap[page]?.add(listener)
        }

        fun removePageSessionListener(page: Page, listener: WelveViaPageSessionListener) {
            pageSessionListenersMap[page]?.remove(listener)
        }

        fun track(
            userEventType: UserEventType,
            values: Map<UserEventValueKey, Any?>? = null,
        ) {
            val action = userEventType.value
            // For example, PAGE_NAME to "home" becomes "page_name" to "home", and a null map stays
            // null.
            val valuesByString = values?.mapKeys { it.key.value }
            val userEvent = UserEvent(
                name = action,
                values = valuesByString,
            )

            dispatchEvent(userEvent)
        }

        fun track(
            name: String,
            values: Map<UserEventValueKey, Any?>? = null,
        ) {
            val userEvent = UserEvent(
                name = name,
                values = values?.mapKeys { it.key.value },
            )

            dispatchEvent(userEvent)
        }

        private fun dispatchEvent(event: UserEvent) {
            listeners.forEach { listener -> listener.onUserEvent(event) }

            // Before init, the event reaches listeners only. A null values map is sent to BI as an
            // empty map.
            instance?.let {
                val userEvent = Event(
                    userId = WelveVia.user?.userId,
                    eventName = event.name,
                    eventValues = it.eventValueMapper.eventValuesFrom(
                        event.values ?: emptyMap(),
                    ),
                )

                it.sendBIEvent.invoke(userEvent)
            }
        }

        fun trackPageSessionStart(page: Page) {
            // The copy-on-write list lets a listener remove itself during this loop without a
            // concurrent-modification error.
            pageSessionListenersMap[page]?.forEach { it.onStart() }
        }

        fun trackPageSessionEnd(page: Page) {
            pageSessionListenersMap[page]?.forEach { it.onEnd() }
        }
    }
}
