package app.model4

import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.flipper.DepthPageTransformer
import android.view.LayoutInflater
import app.ui.binding.BaseImageBinding
import com.jakewharton.rxrelay3.Relay
import adapter.BindingModelListAdapter
import app.ui.binding.PagerBinding

object PagerBinder {

    @JvmStatic
    fun setup(viewBinding: PagerBinding) {
        // The first child of the pager is taken to be its RecyclerView; if it has no children,
        // first() throws NoSuchElementException.
        with(viewBinding.pager) {
            adapter = BindingModelListAdapter().apply {
                // Banner pages (R8 callback case 6: the banner image binding).
                registerBindingModel(ThreeStringState::class.java) { parent ->
                    BaseImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }
            // The transformer is set before the inner RecyclerView is reached, on the same pager.
            setPageTransformer(DepthPageTransformer())
            (children.first() as RecyclerView).setHasFixedSize(true)
        }
    }

    /**
     * Model of a banner pager include: the pages ([pagerOwner], the rows whose clicks report back
     * through [getPagerStore]; [pageState] the same pages without it), the current page
     * ([pageIndex], fed by [getPagerSource]), the "page / count" title ([pageTitle]) and whether
     * that title shows ([isVisible]: there are pages).
     */
    interface PagerViewModel {
        val pageState: LiveData<out List<Any?>>
        val pagerOwner: LiveData<out List<Any?>>
        val pageIndex: LiveData<Int>
        val pageTitle: LiveData<CharSequence>
        val isVisible: LiveData<Boolean>

        fun getPagerSource(): Relay<Int>

        fun getPagerStore(): Relay<Any>
    }
}
