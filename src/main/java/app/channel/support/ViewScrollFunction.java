/*
 * Bundles single-method adapters and helpers; kind selects what apply extracts from its input: a
 * channel id, a reaction count or a parse node's text. accept resets scroll position for app bars,
 * RecyclerViews, NestedScrollViews and WebViews. The remaining methods forward to library or API
 * calls, or build strings, maps and presenters.
 */
package app.channel.support;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.annimon.stream.function.Function;
import com.dordavel.org.antlr.v4.runtime.tree.TerminalNode;
import rx.functions.Func1;

import io.channel.plugin.android.model.api.Channel;

import b3.Consumer1;
import b3.ListLoader;
import N2.CommentListPresenter;
import p1.AnnotatedString;
import Py.Consumer2;
import v1.Mode;
import v1.Presenter;
import v1.UserEntryDao;

import java.util.HashMap;
import java.util.List;

public final class ViewScrollFunction implements CommentListPresenter.Callback, Consumer1, Function, Func1, Consumer2, UserEntryDao {
    /**
     * In apply, 4 selects the channel id and 5 the reaction count; any other value, including the
     * 2 set by the second constructor, reads terminal node text.
     */
    public final int kind;

    public ViewScrollFunction(int i) {
        this.kind = i;
    }

    /**
     * Ignores both arguments and fixes kind at 2, so apply treats its input as a TerminalNode.
     */
    public ViewScrollFunction(V2.PlaybackListener.EventInfo eventInfo, W2.MediaEvents.LoadData loadData) {
        this.kind = 2;
    }

    public static String concat(String s, String s1) {
        return new StringBuilder(s).append(s1).toString();
    }

    /**
     * The ints are boxed as Integer values; if s equals s1, the second put replaces the first.
     */
    public static void putTwo(int i, HashMap map, String s, int i1, String s1) {
        map.put(s, i);
        map.put(s1, i1);
    }

    /**
     * Runs the query and closes it at once, discarding its result, then reports whether
     * write-ahead logging is enabled.
     */
    public static boolean queryAndCheck(f4.Database database, String s) {
        database.query(s).close();
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void invoke(Object obj) {
        ((V2.PlaybackListener) obj).getClass();
    }

    @Override
    public List loadList(String str, boolean isForwardScroll, boolean skip) throws ListLoader.LoadException {
        return ListLoader.load(str, isForwardScroll, skip);
    }

    // Scrolls the given view back to its top.
    @Override
    public void accept(Object obj) {
        View view = (View) obj;
        if (view instanceof AppBarLayout) {
            ((AppBarLayout) view).setExpanded(true);
        }
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // canScrollVertically(-1) is true only when content lies above, so a view already at
            // the top gets no smooth scroll.
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
        if (view instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            if (nestedScrollView.canScrollVertically(-1)) {
                // The deltas are the negated current offsets; for example, scrollY 300 gives dy
                // -300, which lands at 0 on both axes.
                nestedScrollView.v(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY(), false);
            }
        }
        if (view instanceof WebView) {
            ((WebView) view).scrollTo(0, 0);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return ((Channel) obj).getId();
            case 5:
                return ((Reaction) obj).getCount();
            default:
                return ((TerminalNode) obj).getText();
        }
    }

    @Override
    public Presenter createPresenter(AnnotatedString annotatedString) {
        // Every presenter gets the default mode.
        return new Presenter(annotatedString, Mode.Companion.DEFAULT);
    }

    @Override
    public Object call(Object obj) {
        return Api.b((UserChatsRepo) obj);
    }
}
