/*
 * Bundles many unrelated callbacks in one Function1. [caseId] picks the branch, which casts
 * [target] and the argument to the types that branch needs and then acts on them. Some branches
 * work for side effects and return Unit. Others build and return a value, such as a list, a string
 * or a composed stream object. A target or argument of the wrong type throws ClassCastException.
 */
package app.rx.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.net.Uri
import android.view.View
import composers.IndexedMapper
import factories.CaseFactory
import app.feed3.MultiKindFunctionAdapter
import functionwrappers.IndexedFunctionWrapper
import app.handsup.HandsUpAnimatorListener
import dialog.commonConfirmDialog
import app.common2.EventUtils
import lifecycleutils.FragmentScopes
import timber.log.Timber as Logger
import app.deferred.MenuCardItem
import app.model7.PersonalInfo
import apierror.ApiException
import reactiveops.ComposedValue
import reactiveops.MappedValue
import app.live.adapter.StreamerRepository
import app.callbacks6.ScreenActionFunction
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.WebCallbackData
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import streamops.MappedObservable
import uriactions.UriAction

// Callback whose work is picked by [caseId]; [target] is the object it acts on.
class SwitchFunction(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (caseId) {
      0 -> {
        val item: WebCallbackData = p1 as WebCallbackData
        with(target as WebFlowViewModel) {
          // The item is dispatched together with the view model's own groupId and nodeId.
          webFlowManager.dispatch(groupId, nodeId, item)
        }
        Unit
      }
      1 -> {
        // The cast only checks that the argument is Unit or null; its value is not used.
        p1 as Unit?
        EventUtils.send((target as ContentPlayProductsViewModel).refreshSignal)
        Unit
      }
      2 -> {
        val it: Uri = p1 as Uri
        with(target as ContentPlayProductsViewModel2) {
          // Builds the value from the parsed scheme of the Uri and a UriAction holding the same
          // Uri, and returns it to the caller.
          ComposedValue(
              MappedValue(schemeParser.parse(it), IndexedMapper(25, CaseFactory(21))),
              MultiKindFunctionAdapter(19, UriAction(it, 1))
          )
        }
      }
      3 -> {
        val it: List<MessageFirestoreEntity> = p1 as List<MessageFirestoreEntity>
        // Maps every entity through the repository's messageMapper, so an empty list yields an
        // empty list. The list cast does not check element types, so a wrong element fails only
        // when it is passed to toMessage.
        it.map((target as StreamerRepository).messageMapper::toMessage)
      }
      4 -> {
        // Fades in the hands-up view, then the root layout.
        val handsUpView = (target as HandsUpResultFragment).binding
            .whoHandsUp
        val handsUpAnim = ObjectAnimator.ofPropertyValuesHolder(
            handsUpView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
          duration = 400
        }

        val rootView = (target as HandsUpResultFragment).binding
            .rootLayout
        val rootAnim = ObjectAnimator.ofPropertyValuesHolder(
            rootView,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
          duration = 400
        }

        AnimatorSet().apply {
          // With playSequentially, the root animation starts only after the 400 ms hands-up fade
          // ends, so the sequence takes 800 ms in all. The listener is added before start, so it
          // receives the set's events.
          playSequentially(handsUpAnim, rootAnim)
          addListener(HandsUpAnimatorListener(target as HandsUpResultFragment))
        }.start()
        Unit
      }
      5 -> {
        val it: PersonalInfo = p1 as PersonalInfo
        with(target as PersonalInfoViewModel) {
          // Returns the address, or an empty string when it is null. The view model is not
          // otherwise used, but a wrong target still fails the cast.
          it.address.orEmpty()
        }
      }
      6 -> {
        val it: Throwable = p1 as Throwable
        with(target as PhoneNumberAuthViewModel) {
          // Only an ApiException with status 429 blocks further code requests and clears the auth
          // code. Every error, 429 included, is then logged and shown as a toast.
          if (it is ApiException && it.statusCode == 429) {
            canRequestCodeSubject.onNext(false)
            authCode.postValue("")
          }

          // Timber's tag applies only to the next log call, so it must come right before Logger.e.
          Logger.tag("ModifyPhoneNumberVM")
          Logger.e(it)
          commonBrabeLia.showToast(
              errorMessageConverter.getErrorMessage(it)
          )
        }
        Unit
      }
      7 -> {
        // True gives a one-element list with the entry's videoUrl, and false gives an empty list.
        // target is cast only in the true branch, and a null argument throws on the Boolean cast.
        if ((p1 as Boolean) == true) listOf((target as ContentEntry).videoUrl) else emptyList()
      }
      8 -> {
        p1 as Boolean
        with(target as MenuCardItem) {
          // The Boolean argument is captured in the ScreenActionFunction that is passed along with
          // the shouldPlayVideo source.
          MappedObservable(shouldPlayVideo, IndexedFunctionWrapper(16, ScreenActionFunction(p1, 3)))
        }
      }
      else -> {
        (target as CreateReservationNavDestFragment).run {
          // Any id not matched above, negative ones included, opens the confirm dialog in the
          // fragment's scope, passing a BlockUser built on this fragment.
          commonConfirmDialog(FragmentScopes.scopeOf(this), null, BlockUser(this, 10))
        }
        Unit
      }
    }
  }
}
