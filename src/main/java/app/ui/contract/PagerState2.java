/*
 * Pager bindings split by direction: Consumer getters accept pushed selection, page, scroll, count
 * and offset values, while typed LiveData exposes fragments, items, enabled state, index, and
 * start and end Long values.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public interface PagerState2 {
    Consumer<Unit> getPagerSelection();
    Consumer<Unit> getPagerPage();
    LiveData<List<Object>> getPagerFragments();
    Consumer<Unit> getPagerScroll();
    Consumer<Unit> getPagerCount();
    LiveData<Boolean> isPagerEnabled();
    LiveData<Integer> getPagerIndex();
    LiveData<List<FragmentInfo>> getPagerItems();
    Consumer<Integer> getPagerOffset();
    LiveData<Long> getPagerStart();
    LiveData<Long> getPagerEnd();
}
