package app.json;

import com.google.gson.g_2;

import com.google.gson.h_2;

import com.google.gson.i_2;

import show.grip.domain.model.QnAType;

/**
 * Reads a QnAType from an integer code through findByCode; the result for an unknown code is
 * whatever findByCode returns.
 */
public final class QnATypeDeserializer implements h_2 {
    @Override
    public final Object a(i_2 element, g_2 context) {
        QnAType.Companion companion = QnAType.Companion;
        int k = element.k();
        companion.getClass();
        return QnAType.Companion.findByCode(k);
    }
}
