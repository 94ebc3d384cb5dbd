/*
 * Records which page is active and reports that page's length in milliseconds together with a URL.
 * It writes pageIndex into loadState, looks the page up in the list source, converts its seconds
 * to milliseconds and passes the result to onDuration.
 */
package app.jaltetix.view;

import androidx.compose.runtime.MutableIntState;
import app.convert.BundleValueReader;
import app.jaltetix.model.VideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import list.ListSource;

public final class DurationReporter implements Function0 {
    public final int pageIndex;
    public final ListSource pageCache;
    public final VideoItem pageInfo;
    public final Function2 onDuration;
    public final MutableIntState loadState;

    public DurationReporter(int pageIndex, ListSource listSource, VideoItem videoItem, Function2 onDuration, MutableIntState loadState) {
        this.pageIndex = pageIndex;
        this.pageCache = listSource;
        this.pageInfo = videoItem;
        this.onDuration = onDuration;
        this.loadState = loadState;
    }

    @Override
    public final Object invoke() {
        MutableIntState loadState = this.loadState;
        int index = this.pageIndex;
        loadState.setIntValue(index);
        VideoItem videoItem = (VideoItem) this.pageCache.get(index);
        // A page missing from the source hands null to readLong, and the result of that case is
        // left to readLong. A page of 90 seconds becomes 90000 ms.
        long durationMs = BundleValueReader.readLong(videoItem != null ? Long.valueOf(videoItem.durationSeconds) : null) * 1000;
        // The URL is taken from the captured pageInfo, while the duration comes from the item
        // fetched by index.
        String str = this.pageInfo.url;
        Long valueOf = Long.valueOf(durationMs);
        this.onDuration.invoke(str, valueOf);
        return Unit.INSTANCE;
    }
}
