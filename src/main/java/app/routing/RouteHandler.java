/*
 * Contract with two operations: resolveRoute yields a MappedObservable, and handleRequest builds a
 * Cursor2 from three arguments, all annotated NotNull.
 */
package app.routing;

import observable.MappedObservable;

import discover.DiscoverItemModel;

import cursor.Cursor2;

import comment.CommentListItemTypes;

import device.DeviceIdentifier;

import org.jetbrains.annotations.NotNull;

public interface RouteHandler {
    @NotNull
    MappedObservable resolveRoute();

    @NotNull
    Cursor2 handleRequest(@NotNull CommentListItemTypes cg, @NotNull DiscoverItemModel card, @NotNull DeviceIdentifier sdk);
}
