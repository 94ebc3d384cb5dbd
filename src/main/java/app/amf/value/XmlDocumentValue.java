package app.amf.value;

import app.channel.support.ViewScrollFunction;

import org.jetbrains.annotations.NotNull;

/**
 * AMF value that carries an XML document as a string.
 */
public final class XmlDocumentValue extends BaseInjector {
    @Override
    @NotNull
    public final AmfValueType getType() {
        return AmfValueType.XML_DOCUMENT;
    }

    @Override
    @NotNull
    public final String toString() {
        // The prefix only labels the printed text; value is held by the superclass.
        return ViewScrollFunction.concat("AmfXmlDocument value: ", value);
    }

    public XmlDocumentValue(String str) {
        super(str);
    }
}
