package app.json;

import app.model7.EntryTopicsHolder;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

/**
 * Reads an EntryTopicsHolder from an integer code through the companion's fromCode.
 */
public final class MediaFormatDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        EntryTopicsHolder.EntryTopicsHolderCompanion entryTopicsHolderCompanion = EntryTopicsHolder.Companion;
        int k = element.k();
        entryTopicsHolderCompanion.getClass();
        return EntryTopicsHolder.EntryTopicsHolderCompanion.fromCode(k);
    }
}
