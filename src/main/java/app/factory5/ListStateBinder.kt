/*
 * Adapts two suspending UI-state handlers to one two-argument function object. The constructor
 * used fixes the bound receiver and `_arity`, and invoke casts the state and receiver to match.
 * Each call runs its suspending body straight on the caller's continuation, so the collector
 * resumes when the body ends or suspends. The tag path sets a header title and submits paging
 * data. The user-list path sets a count title, attaches a three-column grid and its flow
 * collectors on the first content, then submits one of two paging lists.
 */
package app.factory5

import androidx.recyclerview.widget.GridLayoutManager
import callbacks.BindingCallback
import co.dalleno.shorts.R
import extensions.PagingAdapterFlows
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.launchIn
import app.effects.TagShortsListUiState
import app.shorts.tag2.TagShortsListBindingDeps
import app.shorts.calvira.CalviRaListUiState
import shorts.user.list.CalviRaListHandler
import shorts.user.list.CalviRaListViews

class ListStateBinder : FunctionReferenceImpl, (Any?, Any?) -> Any? {

    // 0: bound to the tag list binder, 1: bound to the user list binder
    val _arity: Int

    /**
     * Arity 2 counts the state and the continuation of the suspending onChanged method that the
     * descriptor strings name on the receiver.
     */
    constructor(receiver: TagShortsListBindingDeps) : super(
        2,
        receiver,
        TagShortsListBindingDeps::class.java,
        "onChanged",
        "onChanged(Lco/dalleno/shorts/ui/list/tag/model/TagShortsListUiState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ) {
        _arity = 0
    }

    constructor(receiver: CalviRaListViews) : super(
        2,
        receiver,
        CalviRaListViews::class.java,
        "onChanged",
        "onChanged(Lco/dalleno/shorts/ui/list/user/model/CalviRaListUiState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ) {
        _arity = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 is the caller's continuation; the result is Unit or COROUTINE_SUSPENDED
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<Unit>
        // receiver is the object passed to the superclass constructor, so its type depends on
        // which constructor ran.
        val target = receiver
        // Any `_arity` other than 0 takes the user-list path.
        return when (_arity) {
            // startCoroutineUninterceptedOrReturn runs the lambda on the current thread without
            // dispatching. If submitData suspends, it returns COROUTINE_SUSPENDED and the caller's
            // continuation is resumed later.
            0 -> suspend { doInvoke0(p1 as TagShortsListUiState, target as TagShortsListBindingDeps) }
                .startCoroutineUninterceptedOrReturn(continuation)
            else -> suspend { doInvoke(p1 as CalviRaListUiState, target as CalviRaListViews) }
                .startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    companion object {
        @JvmStatic
        private suspend fun doInvoke0(
            state: TagShortsListUiState,
            recv: TagShortsListBindingDeps,
        ) {
            val title = state.title
            // A blank title, such as "" or "  ", keeps whatever header text is already shown.
            if (!title.isBlank()) {
                recv.bindingProvider().header.titleView.text = title
            }
            // submitData can suspend, so the title is set before it.
            recv.shortsAdapter.submitData(state.pagingList)
        }

        @JvmStatic
        private suspend fun doInvoke(
            state: CalviRaListUiState,
            recv: CalviRaListViews,
        ) {
            // Loading leaves the views untouched; only LoadContent changes them.
            when (state) {
                CalviRaListUiState.Loading -> {
                    // do nothing
                }
                is CalviRaListUiState.LoadContent -> {
                    val total = state.total
                    val scopeProv = recv.viewLifecycleScope
                    val ui = recv.bindingProvider

                    // A total of 0 skips the title; a total of 42 gives the count_views string, a
                    // space and "42".
                    if (total != 0L) {
                        ui().header.titleView.text =
                            ui().root.context.getString(R.string.count_views) + " " + total
                    }
                    // hasMore picks myAdapter with myPagingList; otherwise yourAdapter gets
                    // yourPagingList, and the setup is the same in both branches.
                    if (state.hasMore) {
                        val rv = ui().recyclerView
                        val adapter = recv.myAdapter
                        // A null adapter marks the first content for this RecyclerView, so the
                        // grid and both collectors are attached only once; later states only
                        // submit new data.
                        if (rv.adapter == null) {
                            rv.layoutManager = GridLayoutManager(rv.context, 3)
                            rv.adapter = adapter

                            val binding = ui()
                            // Both flows are launched in the view lifecycle scope and so end with
                            // it; the binding is fetched again through ui() for each collector.
                            PagingAdapterFlows.loadStateFlow(adapter, BindingCallback(binding, 3))
                                .launchIn(scopeProv())
                            val handlerBinding = ui()
                            PagingAdapterFlows.eventFlow(adapter, CalviRaListHandler(0, recv, handlerBinding))
                                .launchIn(scopeProv())
                        }
                        adapter.submitData(state.myPagingList)
                    } else {
                        val rv = ui().recyclerView
                        val adapter = recv.yourAdapter
                        if (rv.adapter == null) {
                            rv.layoutManager = GridLayoutManager(rv.context, 3)
                            rv.adapter = adapter

                            val binding = ui()
                            PagingAdapterFlows.loadStateFlow(adapter, BindingCallback(binding, 3))
                                .launchIn(scopeProv())
                            val handlerBinding = ui()
                            PagingAdapterFlows.eventFlow(adapter, CalviRaListHandler(0, recv, handlerBinding))
                                .launchIn(scopeProv())
                        }
                        adapter.submitData(state.yourPagingList)
                    }
                }
            }
        }
    }
}
