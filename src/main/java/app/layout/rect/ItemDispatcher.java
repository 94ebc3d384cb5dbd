/*
 * Handles one comment list item, given a linked list of views.
 */
package app.layout.rect;

import comments.CommentListItemTypes;

import java.util.LinkedList;

public interface ItemDispatcher {
    void dispatch(CommentListItemTypes item, LinkedList views);
}
