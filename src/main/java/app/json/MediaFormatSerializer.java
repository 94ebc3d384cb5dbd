package app.json;

import app.model7.EntryTopicsHolder;

import com.google.gson.o_2;

import com.google.gson.p_2;

/**
 * Writes an EntryTopicsHolder as its integer code field.
 */
public final class MediaFormatSerializer implements p_2 {
    @Override
    public final o_2 serialize(Object obj) {
        return new o_2(Integer.valueOf(((EntryTopicsHolder) obj).code));
    }
}
