/*
 * Prepares a recycler view for game results and declares the LiveData contract a host exposes to
 * such a list. setupBannerList installs a fresh GameResultAdapter and a spacing decoration whose
 * table is keyed by pairs of integers. Content and Host meet BannerListHost by pointing its two
 * labels at their own fields.
 */
package app.ui.contract

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.dp
import app.gameresult.GameResultAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.ui.binding.RecyclerBinding4

object BannerListSetup {

    @JvmStatic
    fun setupBannerList(viewBinding : RecyclerBinding4) {
        viewBinding.recyclerView.apply {
            val adapter = GameResultAdapter()
            this.adapter = adapter
            // There are three entries. The -101/-101 pair gets 1dp of space drawn with a drawable
            // resource, and the two pairs that mix -1 with -101 get 12dp of plain space.
            val decorationSpaces = GridSpaceLookup().apply {
                putSpaceInfo(
                    -101,
                    -101,
                    SpacingItemDecoration.SpaceInfo(
                        1.dp,
                        2131231521
                    )
                )
                putSpaceInfo(
                    -1,
                    -101,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 12f.dp
                    )
                )
                putSpaceInfo(
                    -101,
                    -1,
                    SpacingItemDecoration.SpaceInfo(
                        _space = 12f.dp
                    )
                )

            }
            // Each call builds a new adapter and adds another decoration, so calling this twice on
            // one binding stacks the spacing.
            val decoration = SpacingItemDecoration<LinearLayoutManager>(
                decorationSpaces,
                false
            )
            addItemDecoration(decoration)
        }
    }

    interface BannerListHost {

        val primaryLabel: MutableLiveData<Int>
        val secondaryLabel: MutableLiveData<List<Any>>
        val isVisible: MutableLiveData<Boolean>
    }

    /** A host under the draw result's names: the list's background colour and its rows. */
    interface Content : BannerListHost {
        val defaultDrawable: MutableLiveData<Int>
        val items: MutableLiveData<out List<Any>>

        /**
         * Both overrides return the very LiveData objects they read, so a value posted under
         * either name reaches observers of both.
         */
        override val primaryLabel: MutableLiveData<Int> get() = defaultDrawable
        @Suppress("UNCHECKED_CAST")
        override val secondaryLabel: MutableLiveData<List<Any>> get() = items as MutableLiveData<List<Any>>
    }
    /** A host under the hands-up result's names: the list's border colour and its rows. */
    interface Host : BannerListHost {
        val hasBorderColor: MutableLiveData<Int>
        val items: MutableLiveData<out List<Any>>

        override val primaryLabel: MutableLiveData<Int> get() = hasBorderColor
        @Suppress("UNCHECKED_CAST")
        override val secondaryLabel: MutableLiveData<List<Any>> get() = items as MutableLiveData<List<Any>>
    }
}
