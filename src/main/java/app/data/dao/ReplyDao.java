/*
 * Abstract reply operations: insert an entity, and delete a reply or replace its content,
 * identified by comment id plus comment type.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.model7.CommentType;

import show.grip.data.database.entities.ReplyEntryEntity;

public abstract class ReplyDao {

    public abstract void insert(@NotNull ReplyEntryEntity replyEntryEntity);

    public abstract void deleteReply(long commentId, @NotNull CommentType commentType);

    public abstract void updateReply(long commentId, @NotNull CommentType commentType, @NotNull String content);
}
