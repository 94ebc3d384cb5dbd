/*
 * Packs many small one-argument lambdas into a single (Any?) -> Any? type: invoke casts its
 * argument to what the chosen kind expects and returns a mapped value, a Boolean test result or
 * Unit. The wrong argument type for a kind throws ClassCastException, and any kind not listed,
 * negatives included, formats a Long count.
 */
package app.inject.apppush

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.api.EndPoint
import app.cast.CastEventBase
import app.cast.SelectionEvent
import app.collection.ListChangeEvent
import app.filter.FilterItem
import app.input.UiEvent
import app.model7.GalnoTo
import app.model.Profile
import app.streamer.LiveStreamerErrorState
import app.ui.binding.ItemRowBinding
import app.util.formatCount
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.BandBanner
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.shared.view.TimeDealTimerView
import java.util.concurrent.TimeUnit

// Holds several small lambda bodies; [kind] selects which one runs.
internal class MappingFunction2(val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
	// Only the type is checked; the error is dropped and Unit returned.
	0 -> {
		p1 as Throwable
		Unit
	}
	1 -> {
		val error = p1 as Throwable
		val logger = kN.a_2.a
		// Same two calls as kinds 17 and 20; only the tag string and the value handed to c differ.
		logger.k("ContentsPlayViewModel")
		logger.c(error)
		Unit
	}
	2 -> {
		val pair = p1 as Pair<*, *>
		// Uses equals, so Pair(1, 1) gives false and Pair(1, 2) gives true.
		pair.first != pair.second
	}
	3 -> {
		val deal = p1 as TimeDealTimerView.Deal
		// Epoch milliseconds: a deal ending at 1000 counts as over once the clock reads 1001.
		deal.endAt < System.currentTimeMillis()
	}
	4 -> {
		val parent = p1 as ViewGroup
		// attachToParent is false, so the parent only supplies context and layout params and the
		// caller adds the row.
		ItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
	}
	5 -> { (p1 as ListChangeEvent).type == ListChangeEvent.Type.ADDED }
	6 -> { (p1 as Jy.h_2).q(2000L, TimeUnit.MILLISECONDS) }
	7 -> {
		val state = p1 as LiveStreamerErrorState
		state is LiveStreamerErrorState.Failure
	}
	8 -> { (p1 as GalnoToViewModel.Tab) == GalnoToViewModel.Tab.INFORMATION }
	// A null location, a null address and an empty address all give false.
	9 -> { !(p1 as GalnoTo).location?.shortAddress.isNullOrEmpty() }
	10 -> { (p1 as ReviewDetail.Item).value }
	11 -> {
		val flag = p1 as Boolean
		flag
	}
	12 -> { !(p1 as Boolean) }
	// CAPTURE maps to 0, every other mode to 1.
	13 -> { if ((p1 as CaptureBelteFenScreen.CaptureMode) == CaptureBelteFenScreen.CaptureMode.CAPTURE) 0 else 1 }
	14 -> {
		val (first, second) = p1 as Pair<*, *>
		val profile = first as Profile
		// The name is returned only when the paired flag is true, otherwise an empty string.
		if (second as Boolean) profile.name else ""
	}
	// Zero and negative counts give false.
	15 -> { (p1 as Int) > 0 }
	16 -> { (p1 as FilterItem).value }
	17 -> {
		val error = p1 as Throwable
		val logger = kN.a_2.a
		logger.k("GameRepositoryImpl")
		logger.c(error)
		Unit
	}
	18 -> { (p1 as CommentListResponse).maxCommentSeq }
	19 -> { (p1 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED) }
	20 -> {
		val error = p1 as Throwable
		val logger = kN.a_2.a
		logger.k("MainNavViewModel")
		logger.c(RuntimeException("failed to load blockings", error))
		Unit
	}
	// Keeps the low 32 bits, so 4294967297L becomes 1.
	21 -> { (p1 as Long).toInt() }
	22 -> {
		val event: CastEventBase = p1 as SelectionEvent
		event.payload
	}
	23 -> { (p1 as GalnoTo).notices ?: emptyList() }
	24 -> {
		val flag = p1 as Boolean
		flag
	}
	25 -> {
		p1 as UiEvent
		Unit
	}
	26 -> {
		// Throws ClassCastException unless the end point is a Link.
		val endPoint = p1 as EndPoint
		(endPoint as EndPoint.Link).uri.toString()
	}
	27 -> {
		val banner = p1 as BandBanner
		// Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
		GradientDrawable(
			GradientDrawable.Orientation.LEFT_RIGHT,
			intArrayOf(Color.parseColor(banner.bgColor1), Color.parseColor(banner.bgColor2))
		)
	}
	28 -> { (p1 as Pair<*, *>).second }
	else -> { formatCount(p1 as Long, false) }
	}
}
