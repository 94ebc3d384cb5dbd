/*
 * Runs one of two single-argument jobs chosen by kind, and the three fields mean different things
 * in each branch. Kind 0 takes a user id, starts a default-template share and answers through a
 * SharerBiFunctionDispatcher callback. Any other kind takes a Firestore query result and returns a
 * Flowable that merges the latest stored message with the snapshot's messages.
 */
package functional.adapters

import app.raldanix.CaseSwitchFunction
import app.mapping.MultiCaseMapper
import app.firestore3.FirestoreRepository
import app.mapping.MultiCaseMapper as MapMultiCase
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.DefaultTemplate
import io.reactivex.rxjava3.core.Flowable
import show.grip.domain.model.Referrer

/**
 * 람다를 처리하기 위한 커스텀 Function1
 */
class Function1Dispatcher(val sharer: Any?, val template: Any?, val referrer: Any?, val kind: Int
) : Function1<Any?,Any?> {

  override fun invoke(p1: Any?): Any? {
    return when(kind) {
      0 -> {
        (p1 as String).let { userId: String ->
          val shareClient = ShareClient.instance
          (sharer as Sharer).let { sharer ->
            (referrer as Referrer?).let { referrer ->
              val params = if (referrer != null) Sharer.createCallbackArgs(userId, referrer) else null
              // Callback args are built only when a referrer exists. The cast just retypes the
              // kind-0 dispatcher so shareDefault accepts it as its callback.
              @Suppress("UNCHECKED_CAST")
              val callback = SharerBiFunctionDispatcher(sharer, 0) as (SharingResult?, Throwable?) -> Unit
              // 이게 Function2.invoke가 됨.
              shareClient.shareDefault(sharer.context, template as DefaultTemplate, params, callback)
            }
          }
        }
        Unit
      }

      else -> {
        (p1 as FirestoreRepository.QueryResult).let { r: FirestoreRepository.QueryResult ->
          val newMessages = Flowable.fromIterable(r.snapshot)
              .map(CaseSwitchFunction(26))
              .filter(MultiCaseMapper(20))
          // In this branch, template and referrer are the two strings for getMessagesCollection
          // and sharer must be the repository. template may be null, but referrer may not.
          val collection = (template as String?).let { f: String? ->
            (referrer as String).let { s: String ->
              (sharer as FirestoreRepository).getMessagesCollection(f, s)
            }
          }
          // A limit of 1L fetches one message. MapMultiCase is MultiCaseMapper under an alias,
          // used here as a map and above as a filter.
          Flowable.merge(
              FirestoreRepository.queryLatestMessages(collection, r.sorting, 1L).map(MapMultiCase(25)),
              newMessages)
        }
      }
    }
  }
}
