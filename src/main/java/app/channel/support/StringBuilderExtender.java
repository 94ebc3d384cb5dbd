/*
 * Rebuilds a Cue from a Bundle in apply. It restores the text with its font, colour and style
 * spans, the alignments, the bitmap, position, size, window and shadow settings. Each optional
 * field is read only when its key is present, so absent keys keep the builder's defaults. The
 * class also serves as an extractor factory, a codec ranking that prefers OMX.google names, a
 * listener whose invoke only null-checks, and a host for two collection and string helpers.
 */
package app.channel.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import Ft.CueFunction;
import app.selvovio.ExtractorsFactory;
import app.selvovio.Extractor;
import P3.DefaultExtractor;
import N2.CommentListPresenter;
import b3.ListLoader;
import b3.CodecInfo;
import d4.AbstractItemBinding;
import M2.Cue;
import M2.StyleSpan;
import M2.ColorSpan;
import M2.FontSpan;
import M2.SpanFields;

public final class StringBuilderExtender implements CueFunction, ExtractorsFactory, CommentListPresenter.Callback, ListLoader.Listener {
    /**
     * Returns a new empty set with initial capacity i, not the set that was just added to.
     */
    public static HashSet addAndCreateSet(HashSet hashSet, AbstractItemBinding.Item item, int i) {
        hashSet.add(item);
        return new HashSet(i);
    }

    /**
     * Appends the four strings in order, and any null appears as "null".
     */
    public static void appendFour(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    @Override
    public Extractor[] createExtractors() {
        // A new array and a new extractor are created on every call.
        return new Extractor[]{new DefaultExtractor()};
    }

    @Override
    public Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        String textKey = Cue.FIELD_TEXT;
        Cue.Builder builder = new Cue.Builder();
        CharSequence charSequence = bundle.getCharSequence(Cue.FIELD_TEXT);
        // Without text, the spans are not read at all and the builder keeps its default text.
        if (charSequence != null) {
            builder.text = charSequence;
            // Spans are set on a SpannableString copy, which then replaces the plain text.
            ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(Cue.FIELD_SPANS);
            if (parcelableArrayList != null) {
                Spannable valueOf = SpannableString.valueOf(charSequence);
                for (Bundle bundle2 : parcelableArrayList) {
                    int i = bundle2.getInt(SpanFields.FIELD_START);
                    int i2 = bundle2.getInt(SpanFields.FIELD_END);
                    int i3 = bundle2.getInt(SpanFields.FIELD_FLAGS);
                    // The type defaults to -1, which matches no branch, so an untyped span is
                    // dropped. Type 1 becomes a font span, 2 a colour span and 3 a style span.
                    int i4 = bundle2.getInt(SpanFields.FIELD_TYPE, -1);
                    // Types 1 and 2 read from this nested bundle, so if it is missing they throw
                    // NullPointerException.
                    Bundle bundle3 = bundle2.getBundle(SpanFields.FIELD_BUNDLE);
                    if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 == 3) {
                                // setSpan throws IndexOutOfBoundsException when start or end lies
                                // outside the text.
                                valueOf.setSpan(new StyleSpan(), i, i2, i3);
                            }
                        } else {
                            valueOf.setSpan(new ColorSpan(bundle3.getInt(ColorSpan.FIELD_COLOR), bundle3.getInt(ColorSpan.FIELD_START), bundle3.getInt(ColorSpan.FIELD_END)), i, i2, i3);
                        }
                    } else {
                        // requireNonNull makes a font span without a name fail rather than carry a
                        // null name.
                        valueOf.setSpan(new FontSpan(Objects.requireNonNull(bundle3.getString(FontSpan.FIELD_NAME)), bundle3.getInt(FontSpan.FIELD_SIZE)), i, i2, i3);
                    }
                }
                builder.text = valueOf;
            }
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
        if (alignment != null) {
            builder.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
        if (alignment2 != null) {
            builder.multiRowAlignment = alignment2;
        }
        // A parcelled Bitmap takes precedence, and the raw bytes are decoded only when there is
        // none. decodeByteArray returns null for undecodable data.
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.FIELD_BITMAP);
        if (bitmap != null) {
            builder.bitmap = bitmap;
        } else {
            byte[] byteArray = bundle.getByteArray(Cue.FIELD_BITMAP_DATA);
            if (byteArray != null) {
                builder.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        // The line and its type are restored only together: if either key is missing, both keep
        // their defaults.
        if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
            builder.line = bundle.getFloat(Cue.FIELD_LINE);
            builder.lineType = bundle.getInt(Cue.FIELD_LINE_TYPE);
        }
        if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(Cue.FIELD_LINE_ANCHOR);
        }
        if (bundle.containsKey(Cue.FIELD_TEXT_SIZE)) {
            builder.textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE);
        }
        if (bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
            builder.textSizeType = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE);
        }
        // Position and anchor likewise need both keys.
        if (bundle.containsKey(Cue.FIELD_POSITION) && bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) {
            builder.position = bundle.getFloat(Cue.FIELD_POSITION);
            builder.positionAnchor = bundle.getInt(Cue.FIELD_POSITION_ANCHOR);
        }
        if (bundle.containsKey(Cue.FIELD_WIDTH)) {
            builder.width = bundle.getFloat(Cue.FIELD_WIDTH);
        }
        if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT);
        }
        if (bundle.containsKey(Cue.FIELD_WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(Cue.FIELD_WINDOW_COLOR);
            builder.windowColorSet = true;
        }
        // The flag overrides the earlier true. For example, a colour key present with the flag
        // false or absent leaves windowColor set but windowColorSet false.
        if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false;
        }
        if (bundle.containsKey(Cue.FIELD_SHADOW_TYPE)) {
            builder.shadowType = bundle.getInt(Cue.FIELD_SHADOW_TYPE);
        }
        if (bundle.containsKey(Cue.FIELD_SHADOW_RADIUS)) {
            builder.shadowRadius = bundle.getFloat(Cue.FIELD_SHADOW_RADIUS);
        }
        return builder.build();
    }

    /**
     * For example, OMX.google.mp3.decoder gives 1, while c2.android names and every other name
     * give 0.
     */
    @Override
    public int codecPriority(Object obj) {
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void invoke(Object obj) {
        ((V2.PlaybackListener) obj).getClass();
    }
}
