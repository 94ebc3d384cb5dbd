/*
 * Fetches one follower-list page at the given cursor and passes it, with the user id and cursor,
 * to MoreListHandler.
 */
package app.feed3

import io.reactivex.rxjava3.core.Completable

class EntryPagingLoader(private val userRepositoryImpl: UserRepositoryImpl,private val type:String,private val sort:String,private val userId:Long) : (Long)->Completable{
    override fun invoke(cursor: Long): Completable {
        // ignoreElement drops the handled value, so callers see only completion or error.
        return userRepositoryImpl.userApi.getFollowerList(type,sort,cursor)
            .flatMap(MoreListHandler(userRepositoryImpl,userId,cursor))
            .ignoreElement()
    }

}
