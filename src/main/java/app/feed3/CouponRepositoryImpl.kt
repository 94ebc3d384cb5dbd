package app.feed3

import api.contentqna.CouponApi
import app.data.dao.CouponCountInfoDao
import app.data.AccountApi
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asFlowable
import app.model7.GiveableCouponInfo
import app.model7.GiveableCouponInfoList
import kotlinx.coroutines.flow.Flow
import show.grip.data.database.entities.CouponCountInfoEntity
import show.grip.data.api.apis.GiveCouponRequestBody

/**
 * Keeps two stores apart: per-content coupon counts live in the DAO and are observed from there,
 * while giveable coupons live only in memory in couponSubject. fetchAccount and
 * fetchAccountSettings only write; observers see changes through observeAccount and
 * observeAccounts. The giveable list is therefore lost with this instance and starts empty until
 * fetchAccountSettings succeeds.
 */
class CouponRepositoryImpl(
    private val couponApi: CouponApi,
    private val couponCountInfoDao: CouponCountInfoDao
) : AccountApi {

    /**
    * - 전달 가능한 쿠폰 정보를 보관하고, 쿠폰 정보가 갱신될 때 마다 새로운 이벤트를 방출하는 Subject
    */
    private val couponSubject: BehaviorSubject<GiveableCouponInfoList> = BehaviorSubject.create()

    /**
     * 특정 콘텐츠의 쿠폰 정보를 방출하는 [AccountApi].[observeAccount] 구현
     * - [couponCountInfoDao] 에서 특정 콘텐츠의 쿠폰 정보를 반환하는 [Flowable] 생성 후 반환
     * @param contentId 특정 콘텐츠 ID
     * @return 콘텐츠 ID에 해당하는 쿠폰 수를 관찰할 수 있는 [Flowable]
     */
    override fun observeAccount(contentId: String): Flowable<CouponCountInfoEntity> =
        (couponCountInfoDao
            .findByContentId(contentId) as Flow<CouponCountInfoEntity>).asFlowable()

    /**
     * 쿠폰 정보를 업데이트하는 [AccountApi].[fetchAccount] 구현
     * - 쿠폰 수 조회 ([getCouponCount]) -> 저장할 형태로 변환 -> 쿠폰 정보 저장 ([insert]) (Completable)
     * @param contentId 쿠폰 정보를 업데이트할 콘텐츠 ID
     * @return 쿠폰 정보 업데이트 작업을 나타내는 [Completable]
     */
    override fun fetchAccount(contentId: String): Completable =
        couponApi
            .getCouponCount(contentId)
            .map { CouponCountInfoEntity(contentId, it.applicable, it.total) }
            .flatMap { Single.fromCallable { couponCountInfoDao.insert(it) } }
            .ignoreElement()


    /**
     * 쿠폰을 전달하는 [AccountApi.updateAccount]의 구현
     * - 쿠폰 전달 API ([giveCoupon]) 호출
     * @param couponId 전달할 쿠폰의 ID
     * @param contentId 쿠폰을 전달할 콘텐츠의 ID
     * @param receiverId 쿠폰을 전달 받는 사용자의 ID
     *
     * @return 쿠폰 전달 작업을 나타내는 [Completable]
     */
    override fun updateAccount(couponId: String, contentId: String, receiverId: String): Completable =
        couponApi.giveCoupon(couponId, GiveCouponRequestBody(contentId, receiverId))

    /**
     * 전달할 수 있는 쿠폰 정보를 방출하는 [AccountApi.fetchAccountSettings]의 구현
     * - 전달 가능한 쿠폰 조회 API([getGiveableCoupons]) 호출 -> 조회된 쿠폰 정보를 [GiveableCouponInfoList]로 변환 -> [couponSubject]로 방출
     * @param userId 쿠폰을 소유한 사용자 ID
     * @return  전달 가능한 쿠폰 정보를 업데이트하는 [Completable]
     */
    override fun fetchAccountSettings(userId: String): Completable =
        couponApi
            .getGiveableCoupons(userId)
            .map { response ->
                GiveableCouponInfoList(
                    response.count,
                    response.coupons.map { coupon -> GiveableCouponInfo(coupon.couponId, coupon.title, coupon.remainCount, coupon.given) }
                )
            }
            .flatMap { couponInfoList -> Single.fromCallable { couponSubject.onNext(couponInfoList) } }
            .ignoreElement()


    /**
     * 쿠폰 정보를 감지하고 방출하는 [AccountApi.observeAccounts] 구현
     * - [CouponRepositoryImpl.couponSubject]의 새로운 이벤트 ([BackpressureStrategy.LATEST]) 발생마다 최신 쿠폰 정보 방출 (쿠폰 정보는 [CouponRepositoryImpl.fetchAccountSettings]에서 갱신)
     * @return 쿠폰 정보가 업데이트될 때마다 발생하는 이벤트를 포함하는 [Flowable]
     */
    override fun observeAccounts(): Flowable<Any> =
        couponSubject.toFlowable(BackpressureStrategy.LATEST).map { it }
}
