package app.feed3

import api.contentqna.ShoppingApi
import app.common2.toBufferedFlowable
import app.content.mapping.ValueMapper
import app.data.NotificationApi
import app.datastore.FilterStateHolder
import app.dispatch2.DispatchFunction
import app.dispatch2.SwitchActionFunction
import app.dispatch10.FunctionAdapter3
import app.rentenix.viewmodel.MappingDispatcher
import app.rentenix.viewmodel.PredicateFunctionAdapter

class ShoppingInfoRepositoryImpl(
    val shoppingApi: ShoppingApi,
    val shoppingInfoCacheDao: FilterStateHolder,
) : NotificationApi {
    /**
     * Builds on the unread stream and maps each emitted value once more.
     */
    override fun observeNotifications(): Vy.P_2<*, *> {
        val mappedSwitchFlow = observeUnreadNotifications()

        val cb =
            MappingDispatcher(
                10,
                ValueMapper(24)
            )
        return Vy.P_2(mappedSwitchFlow, cb)
    }

    override fun fetchNotifications(): Uy.l_2<*> {
        // Each fetched result is handed to SwitchActionFunction case 14, which returns a
        // completable; the whole chain completes when that work finishes.
        val shoppingInfo = shoppingApi.fetchShoppingInfo()
        val flatMapCompletable =
            SwitchActionFunction(this, 14)

        val adapter = FunctionAdapter3(
            29,
            flatMapCompletable
        )
        val flatMapCompletable2 =
            Zy.k_2(shoppingInfo, adapter)

        return Uy.l_2(flatMapCompletable2)
    }

    /**
     * Deferred: SettingsAction runs only when the completable is subscribed.
     */
    override fun fetchNotificationSettings(): Uy.i_2 = Uy.i_2(SettingsAction(this, 0))

    override fun observeUnreadNotifications(): Vy.P_2<*, *> {
        // Subscription to the filter subject is moved onto the given scheduler, so cache reads
        // happen off the caller's thread.
        val asFlow =
            shoppingInfoCacheDao.filterSubject.subscribeOn(
                kz.a_2.c
            )

        val cb =
            BlockUser(3, ShoppingInfoMapper)
        // Each cached value passes through ShoppingInfoMapper, so subscribers see domain models,
        // never cache rows.
        return Vy.P_2(asFlow.toBufferedFlowable(), cb)
    }

    override fun fetchUnreadCount(): Uy.l_2<*> {
        // The fetched cache goes to DispatchFunction case 17 for this repository before
        // completion.
        return Uy.l_2(
            Zy.k_2(
                shoppingApi.fetchShoppingCache(),
                PredicateFunctionAdapter(
                    6,
                    DispatchFunction(
                        this,
                        17
                    )
                )
            )
        )
    }
}
