/*
 * Waits for the first member token, then fetches banners for the fixed userId and page.
 */
package app.usecase

import app.data.ContentFeedApi
import app.data.MemberRepository
import io.reactivex.rxjava3.core.Single

class GetWebPageUseCase2(
    private val webRepository: ContentFeedApi,
    private val loginRepository: MemberRepository,
    private val userId: String,
    private val page: Long
) : SingleUseCase<Unit, LinkKeyFlow> {

    override fun execute(param: Unit): Single<LinkKeyFlow> =
        loginRepository.fetchMemberToken().firstOrError().flatMap {
            // The token value is unused. A positive page is decremented, e.g. 3 becomes 2, while 0
            // or a negative page passes unchanged.
            webRepository.fetchBanners(userId, if (page > 0) page - 1 else page)
        }
}
