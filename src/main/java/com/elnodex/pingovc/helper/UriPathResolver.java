package com.elnodex.pingovc.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image Uri into a file path the avatar screens can compress and upload.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    /**
     * A file Uri gives its own path. A content Uri (the gallery picker's result) is copied into the
     * app's cache directory and the copy's path is returned. Any other Uri, or content that cannot
     * be opened, gives "". A failed copy throws IOException.
     */
    public static String getFilePath(Context context, Uri uri) throws IOException {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            return path != null ? path : "";
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return "";
        }
        ContentResolver resolver = context.getContentResolver();
        InputStream input = resolver.openInputStream(uri);
        if (input == null) {
            return "";
        }
        // The copy keeps the picked type's extension, so the upload can tell its MIME type.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
        try {
            OutputStream output = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return copy.getAbsolutePath();
    }
}
