/*
 * Holds a shared type token for Entry, built as an anonymous subclass so the Entry type argument
 * is kept in the subclass's generic superclass.
 */
package app.sorting;

import model.Entry;

import org.jetbrains.annotations.NotNull;

import typeref.TypeHolder;

public final class TypeTokens {
    @NotNull
    public static final TypeHolder.Token<Entry> entryType = new TypeHolder.Token<Entry>() {};
}
