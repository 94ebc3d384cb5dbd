/*
 * Packs many unrelated one-argument conversions into one Function1. The constructor's kind picks
 * the conversion once, and every invoke applies it. Results differ in type by kind: Boolean, Unit,
 * copied entities, streams, an inflated binding or strings. Callers therefore cast each result to
 * the type their kind yields.
 */
package app.factory.holder

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.mapper.ClickEventMapper
import app.activation.ActivationController
import adapter.BindingModelListAdapter
import app.common.ViewHelper
import app.common2.DensityUtils
import app.convert.toOptional
import app.datastore.LiveDataMapper
import app.domain.ProfileTabType
import app.handlers.KindMapper
import app.helpers.StringConcatHelper
import timber.log.Timber as Logger
import app.main.navigation.LoadMoreType
import app.model7.CustomerServiceInfo
import app.model7.GalnoTo
import app.navigation5.NavDestination
import app.reactive.EventStream
import app.reactive.empty.EmptyObservable
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.shorts.model.ShortsPlayerState
import app.ui.binding.ListFooterBinding
import app.ui.contract.InputFieldState
import com.google.firebase.firestore.FirebaseFirestoreException
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.R
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.database.views.GalnoToView
import show.grip.data.prefs.entities.AuthSessionPrefEntity
import show.grip.data.prefs.entities.AuthTokenPrefEntity
import show.grip.presentation.galnoto.GalnoToPhase

/**
 * Shared mapping function whose transformation is chosen by [kind].
 */
class MappingFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each kind casts the input to its own type; a wrong input type throws ClassCastException.
     * Kinds with no branch use the last case, which expects a GalnoTo.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        // Returns a copy whose token is replaced by AuthTokenPrefEntity.EMPTY, with the other
        // fields kept as they were.
        0 -> { val e = obj as AuthSessionPrefEntity; e.copy(authToken = AuthTokenPrefEntity.EMPTY) }
        // For example, 0 gives false, while 5 or -3 give true.
        1 -> { val n = obj as Int; n != 0 }
        2 -> { val d = obj as NavDestination; d !is NavDestination.ExternalBrowser }
        // Only checks that the input is a String. The result is always Unit, as with kind 19.
        3 -> { val t = obj as String; Unit }
        4 -> { val l = obj as List<*>; l.isNotEmpty() }
        5 -> { val s = obj as String; s.isNotEmpty() }
        6 -> {
            val viewGroup = obj as ViewGroup
            val from = ViewHelper.inflaterFrom(viewGroup, "it", "from(...)", "inflater")
            // Inflated with attachToRoot false, so the caller must attach the binding's root
            // itself.
            val binding = DataBindingUtil.inflate<ListFooterBinding>(from, R.layout.base_handler_list_footer, viewGroup, false)
            val recyclerView = binding.recyclerView
            val modelListAdapter = BindingModelListAdapter()
            modelListAdapter.registerBindingModel(InputFieldState::class.java, LiveDataMapper(12))
            recyclerView.setAdapter(modelListAdapter)
            // Three spacing entries go into the lookup. The middle one is built from 10 dp
            // converted to pixels, and the other two use the default space info.
            val spaceInfoLookup = GridSpaceLookup()
            val info = SpacingItemDecoration.defaultSpaceInfo
            spaceInfoLookup.putSpaceInfo(-1, -101, info)
            spaceInfoLookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(10), 0, 6, 0))
            spaceInfoLookup.putSpaceInfo(-101, -1, SpacingItemDecoration.defaultSpaceInfo)
            val itemDecoration = SpacingItemDecoration(spaceInfoLookup, false)
            binding.recyclerView.addItemDecoration(itemDecoration)
            binding
        }
        7 -> { val s = obj as ShortsPlayerState; s.copy(playlist = null) }
        // Kinds 8 and 11 run the same conversion.
        8 -> StringConcatHelper.optionalValue(obj as Optional<*>, "it")
        9 -> {
            // A null or non-Firestore throwable gives a null code, so the logged message reads
            // "lastMessage error : null". The throwable is kept as the cause, and Unit is
            // returned.
            val t = obj as Throwable?
            val forest = Logger.Forest
            forest.tag("LiveFirestoreDataSource")
            val msg = "lastMessage error : " + (t as? FirebaseFirestoreException)?.code
            forest.e(RuntimeException(msg, t))
            Unit
        }
        10 -> (obj as EventStream).delay(2000L, TimeUnit.MILLISECONDS)
        11 -> StringConcatHelper.optionalValue(obj as Optional<*>, "it")
        12 -> { val p = obj as GalnoToPhase; p == GalnoToPhase.FINISHED }
        13 -> {
            val s = obj as Lifecycle.State
            // RESUMED must be tested first, because a RESUMED state also passes
            // isAtLeast(STARTED). So RESUMED maps to ACTIVATE, STARTED to SEMI_ACTIVATE, and
            // CREATED or lower to DEACTIVATE.
            when {
                s.isAtLeast(Lifecycle.State.RESUMED) -> ActivationController.State.ACTIVATE
                s.isAtLeast(Lifecycle.State.STARTED) -> ActivationController.State.SEMI_ACTIVATE
                else -> ActivationController.State.DEACTIVATE
            }
        }
        // Optional.map leaves an empty Optional empty and maps only a present value.
        14 -> (obj as Optional<*>).map(KindMapper(1, ClickEventMapper(13)))
        15 -> { val s = obj as String; s.isNotEmpty() }
        16 -> {
            val b = obj as Boolean
            // True yields an empty stream, and false yields a 5 second timer.
            if (b) EmptyObservable.INSTANCE else EventStream.timer(5L, TimeUnit.SECONDS)
        }
        17 -> { val e = obj as MoreListEntity; e.cursor }
        // A null email becomes the empty string, so this kind never returns null.
        18 -> { val i = obj as CustomerServiceInfo; i.email ?: "" }
        19 -> { val t = obj as ProfileTabType; Unit }
        20 -> { val v = obj as GalnoToView; toOptional(v.galnoToEntity.region) }
        // Same test as kind 2: true for every destination except an ExternalBrowser one.
        21 -> { val d = obj as NavDestination; d !is NavDestination.ExternalBrowser }
        // Ignores the Unit input and always returns REFRESH.
        22 -> { val u = obj as Unit; LoadMoreType.REFRESH }
        // True only for the pair (false, true). For example, (true, true) and (false, false) both
        // give false.
        23 -> { val (hasNew, newest) = obj as Pair<Boolean, Boolean>; !hasNew && newest }
        else -> { val c = obj as GalnoTo; c.accUserCount.toString() }
    }
}
