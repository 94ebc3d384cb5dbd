package app.model4

import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.flipper.DepthPageTransformer
import app.mappers.ListItemMapperSet
import app.stream.Consumer2
import app.stream.Flow2
import adapter.BindingModelListAdapter
import app.binding8.PagerBinding

object PagerBinder {

    @JvmStatic
    fun setup(viewBinding: PagerBinding) {
        // The first child of the pager is taken to be its RecyclerView; if it has no children,
        // first() throws NoSuchElementException.
        with(viewBinding.pager) {
            adapter = BindingModelListAdapter().apply {
                registerBindingModel(ListItemModel::class.java, ListItemMapperSet(6))
            }
            // The transformer is set before the inner RecyclerView is reached, on the same pager.
            setPageTransformer(DepthPageTransformer())
            (children.first() as RecyclerView).setHasFixedSize(true)
        }
    }

    interface PagerViewModel {
        val pageState: androidx.lifecycle.U_2
        val pagerOwner: androidx.lifecycle.U_2
        val pageIndex: LiveData<Int>
        val pageTitle: LiveData<CharSequence>
        val pageSource: Flow2
        val pageStore: Consumer2
    }
}
