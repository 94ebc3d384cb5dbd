/*
 * Dispatches one callback by kind against a captured target. The callbacks cover profile
 * refreshes, rendering category content state, building item view models, filling analytics
 * fields, posting replies and opening product options. Each branch casts the target and the
 * argument to the types it needs, so a wrong pairing throws ClassCastException. Kind 7 posts the
 * same ProductOptionsDialogFragmentArgs type that kind 6 takes to show the dialog.
 */
package navigation2

import actions.ViewModelAction
import analytics.AnalyticsEvent
import android.view.View
import callbacks.ViewModelCallback
import app.category.contents.CategoryContentsViewModel
import app.common2.EventUtils
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.toBufferedFlowable
import comment.list.CommentListViewModel
import contents.ContentState
import databinding.ListScreenBinding
import app.functional.CallbackDispatcher
import app.ui.contract.ItemViewModel
import functions.ViewModelFunction
import app.hometab.log.HomeTabLogType
import app.model7.ContentAndUserEntry
import app.model7.ProductEntry
import app.product.options.ProductOptionsDialogFragmentArgs
import show.grip.domain.model.Referrer
import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment
import show.grip.presentation.comment.content.CommentViewModel
import show.grip.presentation.contents.UserProfileViewModel
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import app.usecase.ReplyCommentUseCase.Param
import usercontents.CombineFunction
import usercontents.ItemIndexMapper
import usercontents.ItemLongTapHandler
import usercontents.ItemTapHandler
import java.util.concurrent.TimeUnit

// Runs one of several small callbacks, chosen by kind, against the captured target.
class ProductTagHandler(
	val target: Any?,
	val kind: Int
) : Function1<Any, Any> { 
	
	override operator fun invoke(p1: Any) = when (kind) {
			0 ->{ val value = p1 as Boolean
			val viewModel = target as UserProfileViewModel
			// True posts an event. False posts the view model's current userId into userIds again.
			if (value) {
				EventUtils.postEvent(viewModel.events)
			}
			else
			{viewModel.userIds.postValue(viewModel.userId)}
			Unit}
			
			1 ->{val state = p1 as ContentState
        	
val isContent = state is ContentState.Content
val fragment = target as CategoryContentsNavDestFragment


// Only Content feeds the adapter and only Error shows a toast. Loading changes nothing here except
// the visibilities below.
if (isContent) {
	
	fragment.contentsAdapter.submitList(
		(state as ContentState.Content).items
	)
} else if (state is ContentState.Error) {
	fragment.toastViewModel.value.setLabel(
		state .message
		)
}
val binding=fragment
.requireBinding() as ListScreenBinding
binding
.loadingProgressBar.visibility= if (state.isLoading) {
	View.VISIBLE
} else {
	View.GONE
}
binding.categoryRecyclerView.visibility = if (state.hasItems) {
	View.VISIBLE
} else {
	View.GONE
}
binding.emptyView
.visibility= if (state.isEmpty) {
	View.VISIBLE
} else {
	View.GONE
}
Unit

						 										 	}
						 										 	2 ->{p1 as My.c_2
						 										 	(target as CategoryContentsViewModel).contentsState.postValue(ContentState.Loading)}
						 										 	
						 										 	3 -> {
						 										 		val entries = p1 as List<ContentAndUserEntry>
						 										 	// Each entry becomes an ItemViewModel. Its tap
						 										 	// handler, long-tap handler and index mapper all
						 										 	// carry the entry's position i in the incoming list.
						 										 	entries.mapIndexed{i , it ->
						 										 		val viewModel = target as UserContentsViewModel
val userIds = viewModel.userIdSource.get()



 val indexedContents = toBufferedFlowable (viewModel.contents).map (ItemIndexMapper(i))
val combined=Jy.h_2.combineLatest(userIds,indexedContents,CombineFunction())

val onTap=ItemTapHandler(viewModel,i)
val dispatcher=CallbackDispatcher(viewModel,27)
val onLongTap = ItemLongTapHandler(viewModel,
	 i)
// distinctBy keeps the first item for each key and drops later ones, so the indexes of the kept
// items can skip numbers.
ItemViewModel(viewModel.lifecycleHandle,combined,it,null,false,true,onTap,dispatcher,onLongTap)}.distinctBy{it.key}}
											 	
											 	4 -> {val builder = p1
														 as AnalyticsEvent.Builder
														 (target as HomeTabLogType.ReservationLogType.ReservationItemLogType)
														 .let {
														 	
														 	// Copies the reservation id and the index from the
														 	// target log type onto the builder, changing the
														 	// builder in place.
														 	builder.reservationId=it.reservationId
														 	builder.index=it.index
														 }
														 
											 	}
											 	
											 	5-> {val pair = p1
													 as Pair<String,Long>
													 
											 	// The pair holds the text first and the id second,
											 	// while Param takes the id first.
											 	val text =  pair.first
												 val param=pair.second
												 val viewModel=target as CommentListViewModel
												 Zy.i_2(
												 	Zy.k_2(
												 		Zy.m_2(
												 			viewModel.addReply
												 			.execute(Param(param,text)).e(200L,TimeUnit.MILLISECONDS),
												 			ViewModelAction(viewModel,6)
												 		),
												 		ViewModelFunction(viewModel,28)
												 	),
												 	ViewModelCallback(viewModel,5)
												 ).m(0)
											 	}
											 	6 -> {
											 		// The dialog is shown with a null tag, through the
											 		// fragment manager that
											 		// hideOnUserStayPauseFragmentManager returns for the
											 		// target.
											 		ProductOptionsDialogFragment.Factory.newInstance(p1 as ProductOptionsDialogFragmentArgs)
		.show(hideOnUserStayPauseFragmentManager(target as ProductTagNavDestFragment), null)
											 	}
											 	7->{val product = p1 as ProductEntry
											 	(target as ProductTagNavViewModel).itemClicks.postValue(ProductOptionsDialogFragmentArgs(
														product.productId,
														Referrer.Store
														))
	}
												
												else -> {p1 as Unit
												val viewModel=target as CommentViewModel
												// The value built here is returned to the caller and
												// is not subscribed in this branch.
												viewModel.isLoggedIn.startWith(Unit).firstOrError()}
											 	}
											 	
											 	
											 	
											 	
											 	}
