/*
 * A string-backed AmfString subclass: the stored text comes from the superclass, createReader
 * always returns BooleanOperator.XML_DOCUMENT, and toString puts a fixed label before getValue.
 */
package app.amf.value;

import amf.AmfString;
import amf.BooleanOperator;

import org.jetbrains.annotations.NotNull;

public final class XmlDocumentValue extends AmfString {
    @Override
    @NotNull
    public final BooleanOperator createReader() {
        return BooleanOperator.XML_DOCUMENT;
    }

    @Override
    @NotNull
    public final String toString() {
        return "AmfXmlDocument value: " + getValue();
    }

    public XmlDocumentValue(String str) {
        super(str);
    }
}
