package app.data.dao;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import app.model7.CommentType;

import show.grip.data.database.entities.CommentEntryEntity;

/**
 * Comment entries are addressed by entryId together with CommentType, like replies in ReplyDao.
 */
public abstract class CommentEntryDao {

    public abstract void updateCommentEntryContent(long entryId, @NotNull CommentType commentType, @Nullable String content);

    public abstract void deleteCommentEntry(long entryId, @NotNull CommentType commentType);

    public abstract void insertCommentEntry(@NotNull CommentEntryEntity entryEntity);
}
