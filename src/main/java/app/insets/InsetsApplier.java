/*
 * Plays two roles on one stored delegate. As an insets listener it sets the margins of the
 * delegate's view K from the incoming insets, and it creates, sizes, colors and shows or hides a
 * guard view S inside Q. As a provider it builds an m_2 from a context held by the delegate. The
 * insets path needs the delegate to be an f_2, while zza needs an i_2; the v_2.a_2 constructor
 * only adds a null check on its argument.
 */
package app.insets;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.b0_2;

import f2.N_2;
import f2.c0_2;
import f2.s0_2;
import f2.w_2;

import h.f_2;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import ut.i_2;
import ut.m_2;

import app.di.v_2;

public final class InsetsApplier implements w_2, vt.c_2 {
    public final Object delegate;

    public InsetsApplier(Object delegate) {
        this.delegate = delegate;
    }

    public InsetsApplier(v_2.a_2 delegate) {
        checkNotNull(1, delegate);
        this.delegate = delegate;
    }

    /**
     * Throws NullPointerException for a null argument, passing the index on for the message.
     */
    public static void checkNotNull(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(O3.c_2.g(index,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    @Override
    public s0_2 a(View v, s0_2 insets) {
        // The incoming top inset is kept so that the insets are rebuilt only when the top value
        // changes.
        int oldTop = insets.d();
        f_2 appCompatDelegate = (f_2) this.delegate;
        int paddingTop = insets.d();
        boolean showStatusGuard;
        // Only a K whose layout params carry margins can be adjusted; otherwise the guard is
        // hidden.
        if (appCompatDelegate.K != null && (appCompatDelegate.K.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) appCompatDelegate.K.getLayoutParams();
            boolean marginsChanged;
            // When K is hidden, any top margin is cleared and the guard stays off.
            if (!appCompatDelegate.K.isShown()) {
                if (lp.topMargin != 0) {
                    lp.topMargin = 0;
                    marginsChanged = true;
                } else {
                    marginsChanged = false;
                }
                showStatusGuard = false;
            } else {
                // The two rects are created once and reused on later calls. s0 is filled from the
                // insets, and t0 receives the local result.
                if (appCompatDelegate.s0 == null) {
                    appCompatDelegate.s0 = new Rect();
                    appCompatDelegate.t0 = new Rect();
                }
                Rect newInsets = appCompatDelegate.s0;
                Rect result = appCompatDelegate.t0;
                newInsets.set(insets.b(), insets.d(), insets.c(), insets.a());
                ViewGroup subDecor = appCompatDelegate.Q;
                Method computeFitSystemWindows = b0_2.a;
                // With no method handle, or if the call throws (which is only logged), s0 keeps
                // the raw inset values.
                if (computeFitSystemWindows != null) {
                    try {
                        computeFitSystemWindows.invoke(subDecor, newInsets, result);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int newTopMargin = newInsets.top;
                int newLeftMargin = newInsets.left;
                int newRightMargin = newInsets.right;
                WeakHashMap<View, c0_2> viewAnimators = N_2.a;
                s0_2 compatInsets = N_2.e_2.a(appCompatDelegate.Q);
                int compatInsetsLeft = compatInsets == null ? 0 : compatInsets.b();
                int compatInsetsRight = compatInsets == null ? 0 : compatInsets.c();
                // Margins are written only when one differs, so unchanged insets don't request a
                // new layout of K.
                marginsChanged = (lp.topMargin == newTopMargin && lp.leftMargin == newLeftMargin && lp.rightMargin == newRightMargin) ? false : true;
                if (marginsChanged) {
                    lp.topMargin = newTopMargin;
                    lp.leftMargin = newLeftMargin;
                    lp.rightMargin = newRightMargin;
                }
                Context context = appCompatDelegate.t;
                // The first positive top margin creates the guard. It is full width (-1 is
                // MATCH_PARENT), as tall as the margin, uses gravity 51 (top and left), starts
                // GONE (8), and is inset by Q's own side insets.
                if (newTopMargin > 0 && appCompatDelegate.S == null) {
                    View view2 = new View(context);
                    appCompatDelegate.S = view2;
                    view2.setVisibility(8);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, lp.topMargin, 51);
                    layoutParams2.leftMargin = compatInsetsLeft;
                    layoutParams2.rightMargin = compatInsetsRight;
                    appCompatDelegate.Q.addView(appCompatDelegate.S, -1, layoutParams2);
                } else {
                    // An existing guard follows the current top margin and side insets, and it is
                    // re-laid out only when one of them differs.
                    View view = appCompatDelegate.S;
                    if (view != null) {
                        ViewGroup.MarginLayoutParams lpTop = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        if (lpTop.height != lp.topMargin || lpTop.leftMargin != compatInsetsLeft || lpTop.rightMargin != compatInsetsRight) {
                            lpTop.height = lp.topMargin;
                            lpTop.leftMargin = compatInsetsLeft;
                            lpTop.rightMargin = compatInsetsRight;
                            appCompatDelegate.S.setLayoutParams(lpTop);
                        }
                    }
                }
                showStatusGuard = appCompatDelegate.S != null;
                // The color is chosen only while the guard is not yet VISIBLE (0), which is when
                // it is about to be shown.
                if (showStatusGuard && appCompatDelegate.S.getVisibility() != 0) {
                    // Guard color follows the light or dark status bar flag
                    View statusGuard = appCompatDelegate.S;
                    statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0 ? T1.b_2.getColor(context, 2131099654) : T1.b_2.getColor(context, 2131099653));
                }
                // With X false the guard takes the top space, so the top inset passed on is
                // zeroed; for example, 63 becomes 0.
                if (!appCompatDelegate.X && showStatusGuard) {
                    paddingTop = 0;
                }
            }
            if (marginsChanged) {
                appCompatDelegate.K.setLayoutParams(lp);
            }
        } else {
            showStatusGuard = false;
        }
        // Any existing guard gets its visibility set on every call, including the branches where K
        // is missing or hidden, where it becomes GONE.
        if (appCompatDelegate.S != null) {
            appCompatDelegate.S.setVisibility(showStatusGuard ? 0 : 8);
        }
        // The insets are rebuilt only when the top changed, keeping the left, right and bottom
        // values.
        if (oldTop != paddingTop) {
            insets = insets.f(insets.b(), paddingTop, insets.c(), insets.a());
        }
        // The possibly adjusted insets go to N_2.i along with the view, and its result is
        // returned.
        return N_2.i(v, insets);
    }

    @Override
    public Object zza() {
        // The delegate must be an i_2 whose a.a holds the context; a null context throws instead
        // of building m_2.
        Context context = (Context) ((i_2) (vt.c_2) this.delegate).a.a;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new m_2(context);
    }
}
