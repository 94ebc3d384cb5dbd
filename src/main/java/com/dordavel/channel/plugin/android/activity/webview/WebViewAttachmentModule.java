/*
 * Bridges WebView file-upload requests to an Android content picker. getIntentChooser stores the
 * page's callback and builds a GET_CONTENT intent, and handleResult later answers that callback
 * with the picked URI or with null. At most one callback is held at a time.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

public class WebViewAttachmentModule {
    /**
     * The pending upload callback, set by getIntentChooser and cleared once handleResult answers
     * it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    // Entry points called by the stream operations in getMimeTypesFromAcceptTypes()
    public static boolean isNotEmpty(String string) {
        return lambda$getMimeTypesFromAcceptTypes$1(string);
    }

    public static String[] newStringArray(int size) {
        return lambda$getMimeTypesFromAcceptTypes$2(size);
    }

    public static String toMimeType(String acceptType) {
        return lambda$getMimeTypesFromAcceptTypes$0(acceptType);
    }

    private String[] getMimeTypesFromAcceptTypes(String[] acceptTypes) {
        String[] mimeTypes = Stream.of(acceptTypes).map(WebViewAttachmentModule::toMimeType).filter(WebViewAttachmentModule::isNotEmpty).toArray(WebViewAttachmentModule::newStringArray);
        return mimeTypes.length == 0 ? new String[]{"*/*"} : mimeTypes;
    }

    private static boolean lambda$getMimeTypesFromAcceptTypes$1(String string) {
        if (string == null || string.isEmpty()) {
            return false;
        }
        return true;
    }

    private static String lambda$getMimeTypesFromAcceptTypes$0(String acceptType) {
        return acceptType.startsWith(".") ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(acceptType.substring(1)) : acceptType;
    }

    public Intent getIntentChooser(@NonNull ValueCallback<Uri[]> filePathCallback, @NonNull String[] acceptTypes) {
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        // A callback that is still pending is answered with null before it is replaced, so the
        // earlier request does not stay open.
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        return new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType("*/*").putExtra("android.intent.extra.MIME_TYPES", getMimeTypesFromAcceptTypes(acceptTypes));
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        Uri uri2 = null;
        if (data != null) {
            uri = data.getData();
        } else {
            uri = null;
        }
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        if (valueCallback != null) {
            // Only request code 4000 with RESULT_OK and a non-null data URI counts as a pick;
            // anything else, including cancellation, answers null. Only the single getData URI is
            // passed on.
            if (requestCode == 4000 && resultCode == Activity.RESULT_OK && uri != null) {
                uri2 = uri;
            }
            if (uri2 != null) {
                valueCallback.onReceiveValue(new Uri[]{uri});
            } else {
                valueCallback.onReceiveValue(null);
            }
            // Cleared so that a later result cannot answer the same callback twice.
            this.filePathCallback = null;
        }
    }

    private static String[] lambda$getMimeTypesFromAcceptTypes$2(int it) {
        return new String[it];
    }
}
