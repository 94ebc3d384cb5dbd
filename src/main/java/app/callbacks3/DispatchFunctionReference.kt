/*
 * Wraps one receiver object and an integer kind into a single one-argument function, so one class
 * can stand in for several different method references. The secondary constructors fix the kind
 * for four receiver types, while kinds 0, 1 and 5 must be set through the primary constructor.
 * Each branch of invoke casts both the receiver and the argument to the types it expects, so a
 * mismatched receiver, kind or argument throws ClassCastException.
 */
package app.callbacks3

import app.convert.IndexedListMapper
import app.convert.Mapper
import comment.list.CommentListViewModel
import live.streaming.usecase.StreamerProductFlow
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.galnoto.GalnoToViewModel

class DispatchFunctionReference(
	receiver: Any,
	val kind: Int,
) : Function1<Any, Any>   {

	private val receiver: Any?

	init {
		this.receiver = receiver
	}

	constructor(mapper: IndexedListMapper<*, *>) : this(mapper, 4)

	constructor(viewModel: EmailAuthViewModel) : this(viewModel, 2)

	constructor(viewModel: GalnoToViewModel) : this(viewModel, 3)

	constructor(viewModel: CommentListViewModel) : this(viewModel, 6)

	/**
	 * Any kind outside 0 to 5, including the 6 set by the CommentListViewModel constructor,
	 * reaches the else branch.
	 */
	override fun invoke(p1: Any) = when(kind) {
			0 -> {
				val e = p1 as Throwable
				(receiver as EditProfileViewModel).handleError(e)
			}
			1 -> {
				p1 as String
				(receiver as StreamerProductFlow).productRepository.updateProducts(p1)
					.toSingleDefault(p1)
			}
			2 -> {
				val e = p1 as Throwable
				(receiver as EmailAuthViewModel).handleError(e)
			}
			3 -> {
				val e = p1 as Throwable
				(receiver as GalnoToViewModel).handleError(e)
			}
			// Both casts are unchecked, so a wrong element type only fails later, where the
			// elements are used.
			4 -> (receiver as Mapper<List<Any>, List<Any>>).map(p1 as List<Any>)
			5 -> {
				val value = p1 as String
				(receiver as ObservableValue<String>).postValue(value)
				Unit
			}
			else -> {
				val e = p1 as Throwable
				(receiver as CommentListViewModel).handleError(e)
			}
		}

}
