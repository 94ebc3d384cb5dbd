package app.ui.contract;

import androidx.lifecycle.LiveData;
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;
import kotlin.Unit;
import consumer.Consumer2;

import java.util.List;

/**
 * Pager state; the Unit consumers carry signals with no payload, while the LiveData fields carry
 * the pager's data.
 */
public interface PagerState2 {
    Consumer2<Unit> getPagerSelection();
    Consumer2<Unit> getPagerPage();
    LiveData<List<Object>> getPagerFragments();
    Consumer2<Unit> getPagerScroll();
    Consumer2<Unit> getPagerCount();
    LiveData<Boolean> isPagerEnabled();
    LiveData<Integer> getPagerIndex();
    LiveData<List<FragmentInfo>> getPagerItems();
    Consumer2<Integer> getPagerOffset();
    /**
     * Start and end are Long values published separately, so both may be observed at once.
     */
    LiveData<Long> getPagerStart();
    LiveData<Long> getPagerEnd();
}
