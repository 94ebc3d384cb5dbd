/*
 * Packs three callbacks into one two-argument function object, each returning a result for its
 * kind. Kind 0 builds a contents-play view model from a UserContentsPlayNavDestFragment's
 * navigation arguments. Kind 1 logs a tap on a content's user and then selects that user in a
 * shared view model. Any other kind builds a product-list dialog view model from a
 * ProductListDialogFragment. The owner, p1 and p2 are cast to whatever the chosen branch expects,
 * so the caller must pass matching types.
 */
package app.viewmodel.initializer

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import analytics.LogEvent
import app.nav.args2.LazyViewModel
import app.productlist.ProductListDialogFragmentArgs
import contents.ContentItem
import morecontents.MoreContentsViewModel
import show.grip.presentation.contentproductlist.ProductListDialogFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragmentArgs

/**
 * Several callbacks sharing one function object; [kind] selects which one runs on [owner].
 */
class ViewModelInitializer(val owner:Any?,val kind:Int):Function2<Any?,Any?,Any>
{
    /**
     * Kind 0 and the default branch return the object made by a factory; kind 1 returns Unit. Each
     * `as` cast throws ClassCastException at run time if the argument has another type.
     */
    override operator fun invoke(p1:Any?,p2:Any?):Any
    {
        return when(kind)
        {
            0->{
                val lifecycleHandle=p1 as LifecycleHandle
                val savedStateHandle=p2 as SavedStateHandle

                val fragment=owner as UserContentsPlayNavDestFragment
                // args.value is read three times below to get userId, initialContent and referrer.
                val args=LazyViewModel(UserContentsPlayNavDestFragmentArgs::class,
                    UserContentsPlayNavDestFragment.FragmentArgumentsSupplier(fragment))
                val userId=args.value.params.userId
                val initialContent=args.value.params.initialContent
                val referrer=args.value.params.referrer
                val viewModelFactory=fragment.contentsPlayViewModelFactory
                // The paging use case is created from the same user and initial content that are
                // passed to the view model factory.
                val pagingUseCase=fragment.userContentsPlayPagingUseCaseFactory.create(userId,initialContent)

                // The three nulls and two trues are fixed positional arguments, so any change to
                // the factory's create parameter order must be mirrored here.
                viewModelFactory.create(pagingUseCase,fragment.toastViewModel.value,lifecycleHandle,savedStateHandle,initialContent,null,null,null,true,true,referrer)
            }
            1->{
                val item=p1 as ContentItem
                val index=p2 as Int

                val viewModel=owner as MoreContentsViewModel
                // The log data is built from both the item and its index, so the logged event
                // carries the tapped position.
                val data=viewModel.createItemLogData(item,index)
                viewModel.gripLogger.log(LogEvent(
                    pageName = "more_contents",
                    sectionName = "list",
                    itemName = "content.user",
                    data = data
                ))
                val userId=item.user.id
                viewModel.recommendedContentSharedViewModel.selectUser(userId)
                // Unit is returned explicitly so that this branch still produces a value for the
                // Any return type.
                Unit
            }
            else->{
                // This branch runs for every kind other than 0 and 1, so an unexpected kind ends
                // up here and fails on these casts unless the types happen to match.
                val lifecycleHandle=p1 as LifecycleHandle
                val savedStateHandle=p2 as SavedStateHandle

                val fragment=owner as ProductListDialogFragment
                val args=LazyViewModel(ProductListDialogFragmentArgs::class,
                    ProductListDialogFragment.ArgumentsGetter(fragment))
                fragment.productListDialogViewModelFactory.create(
                    fragment.productSharedViewModel.value,
                    fragment.inAppReviewViewModel.value,
                    fragment.commonBrabeLiaViewModel.value,
                    fragment.webFlowDialogNavigatorViewModel.value,
                    fragment.belteFenSharedViewModel.value,
                    lifecycleHandle,
                    savedStateHandle,
                    args.value.contentKey,
                    args.value.referrer,
                    args.value.fromLive,
                    args.value.expanded)
            }
        }

    }

}
