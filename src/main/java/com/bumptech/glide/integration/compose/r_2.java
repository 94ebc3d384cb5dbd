/*
 * Declares a contract with two drawing callbacks over DrawScope, Painter, Size, Float and
 * ColorFilter, and two methods that report through a Continuation2, one of them taking a
 * TransitionHolder.State.
 */
package com.bumptech.glide.integration.compose;

import coroutines.Continuation2;

import drawing.DrawScope;

import functions.Function5;

import geometry.Size;

import graphics.ColorFilter;

import kotlinbase.Unit;

import org.jetbrains.annotations.NotNull;

import app.painter.Painter;

import transition.TransitionHolder;

public interface r_2 {
    Function5<DrawScope, Painter, Size, Float, ColorFilter, Unit> a();

    // Suspending: the continuation receives the result.
    Object b(@NotNull TransitionHolder.State state, @NotNull Continuation2 continuation);

    // Suspending: the continuation receives the result.
    Object c(@NotNull Continuation2<? super Unit> continuation);

    @NotNull
    Function5<DrawScope, Painter, Size, Float, ColorFilter, Unit> d();

    /**
     * Factory interface: each build call returns an r_2; a_2 and a_3 in this package implement it.
     */
    interface a_2 {
        @NotNull
        r_2 build();
    }
}
