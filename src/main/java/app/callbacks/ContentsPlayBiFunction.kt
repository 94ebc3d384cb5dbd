/*
 * Runs one of two callbacks chosen by kind, casting owner and both arguments to the types that
 * branch expects, so a mismatched kind, owner or argument throws ClassCastException. Kind 0 takes
 * a content entry and a Boolean and has the exhibition view model's navigator open that content
 * with no product id. Any other kind takes lifecycle and saved-state handles and builds a
 * contents-play view model for the history fragment, using the initial content and referrer from
 * its navigation arguments.
 */
package app.callbacks

import app.model7.ContentAndUserEntry
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import com.google.gson.internal.e_2
import app.data.SubscriptionApi
import app.usecase.ContentKeyCoverStreamUseCase
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavArgs
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment

class ContentsPlayBiFunction(val owner:Any?,val kind:Int):Function2<Any,Any,Any>{
    override fun invoke(t:Any,u:Any):Any{
        return when(kind){
            0-> run{
                val content=t as ContentAndUserEntry
                val liked=u as Boolean
                val self=owner as ContentExhibitionViewModel
                // The null third argument means no product id, whereas ExhibitionCouponBiFunction
                // passes the entry's product id here.
                self.navigator.openContent(self.exhibitionId,content.content.contentKeyWithCover,null)
                // Gives back Unit because the Any return type still needs a value.
                Unit
            }
            else-> run{
                val lifecycle=t as LifecycleHandle
                val savedState=u as SavedStateHandle
                val self=owner as MyHistoryContentsPlayNavDestFragment
                // The lambda supplies the fragment's arguments bundle, and requireArguments throws
                // IllegalStateException when none were set.
                val args=T3.f_2(MyHistoryContentsPlayNavArgs::class){ self.requireArguments() }
                val content=args.value.param.initialContent
                val referrer=args.value.param.referrer
                val viewModelFactory=self.contentsPlayViewModelFactory
                val pagingUseCaseFactory=self.myHistoryContentsPlayPagingUseCaseFactory
                val repository=(pagingUseCaseFactory.a as oz.a_2).get() as SubscriptionApi
                e_2.a(1,repository)
                e_2.a(2,content)
                // The use case is built from the repository taken out of the paging use case
                // factory and from the same initial content that is passed to create.
                val useCase=ContentKeyCoverStreamUseCase(repository, content)
                // The view model that create returns is the result of this branch.
                viewModelFactory.create(useCase,self.toastViewModel.value,lifecycle,savedState,content,null,null,null,false,true,referrer)
            }
        }
    }
}
