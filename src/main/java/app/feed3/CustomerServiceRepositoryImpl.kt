package app.feed3

import api.contentqna.CustomerServiceApi
import app.boot.ChannelBoot
import app.data.CountApi
import app.mapper.CustomerServiceInfoMapper
import app.prefs2.CustomerServicePrefs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * The customer service repository (`CountApi`): the contact details (`common/contactus`) kept in
 * [CustomerServicePrefs], and the count of unread customer service chat messages that Channel
 * Talk reports through [ChannelBoot.badgeCallback].
 */
class CustomerServiceRepositoryImpl(
    private val customerServiceApi: CustomerServiceApi,
    private val customerServicePrefs: CustomerServicePrefs,
    private val customerServiceInfoMapper: app.mapper2.CustomerServiceInfoMapper,
) : CountApi {

    /** The last badge count; 0 until Channel Talk reports one, so badge streams combining it can emit. */
    private val badgeCount = BehaviorProcessor.createDefault(0)

    init {
        ChannelBoot.badgeCallback = { count -> badgeCount.onNext(count) }
    }

    /** The stored contact details (EMPTY until [countCache] has stored them), as `CustomerServiceInfo`. */
    override fun fetchCount(): Flowable<Any> = Flowable
        .fromPublisher(customerServicePrefs.customerServiceInfo.asObservable().toFlowable(io.reactivex.BackpressureStrategy.LATEST))
        .map { CustomerServiceInfoMapper.map(it) }

    override fun observeCount(): Flowable<Int> = badgeCount

    /** Fetches the contact details and stores them, so [fetchCount] emits them. */
    override fun countCache(): Completable = customerServiceApi.getCustomerServiceInfo()
        .map { customerServiceInfoMapper.map(it) }
        .doOnSuccess { customerServicePrefs.customerServiceInfo.set(it) }
        .ignoreElement()
}
