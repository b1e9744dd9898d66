/*
 * Derives display text for a file message from the stored message string: getFileName strips the
 * trailing "-" segment, and getPreviewText always returns "".
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.MessageModel;

import java.util.List;

import kotlin.text.StringsKt;

public final class MessageFileHelper extends MessageViewModel {
    private String fileName = "";
    private String previewText = "";

    // Drops the last "-" segment of the stored name while keeping that segment's extension
    public final String getFileName() {
        MessageModel model = this.getMessage();
        String lastElement = "";
        String filePath;
        if (model == null || (filePath = model.getMessage()) == null) {
            filePath = "";
        }

        // "cv-a1b2.pdf" splits to "cv" and "a1b2.pdf" and gives "cv.pdf"; "cv-a1b2" has no
        // extension and gives "cv"; a name without "-" is returned unchanged.
        List parts = StringsKt.split(filePath, new String[]{"-"}, false, 0);
        if (parts.size() >= 2) {
            // Holds the whole last segment, extension included.
            String fileNameWithoutExt = (String) parts.get(parts.size() - 1);
            List extensionParts = StringsKt.split(fileNameWithoutExt, new String[]{"."}, false, 0);
            if (extensionParts.size() > 1) {
                lastElement = (String) extensionParts.get(extensionParts.size() - 1);
            }

            // A trailing dot, as in "cv-x.", leaves a blank extension, so only the segment is
            // removed and "cv" results.
            if (!StringsKt.isBlank(lastElement)) {
                return StringsKt.substringBeforeLast(filePath, "-" + fileNameWithoutExt, filePath) + "." + lastElement;
            } else {
                filePath = StringsKt.substringBeforeLast(filePath, "-" + fileNameWithoutExt, filePath);
            }
        }

        return filePath;
    }

    public final String getPreviewText() {
        return "";
    }
}
