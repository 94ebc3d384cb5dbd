package app.content.mapping;

import app.hashtag.HashtagClickHandler;

import Fz.l_2;

import Py.g_2;

import rz.I_2;

/** Click action adapter that forwards label clicks. */
public final class LabelClickAction implements g_2<I_2> {
    public final l_2 $callback;
    public final String $name;

    public LabelClickAction(String name, HashtagClickHandler callback) {
        this.$callback = callback;
        this.$name = name;
    }

    @Override
    public final void accept(I_2 unit) {
        // The event value is ignored, and the callback always receives the label name given at
        // construction.
        this.$callback.invoke_2(this.$name);
    }
}
