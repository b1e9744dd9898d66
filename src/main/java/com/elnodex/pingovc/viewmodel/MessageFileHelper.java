package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.MessageModel;

import java.util.List;

public final class MessageFileHelper extends MessageViewModel {
    private String fileName = "";
    private String previewText = "";

    // Drops the last "-" segment of the stored name while keeping that segment's extension
    public final String getFileName() {
        MessageModel model = this.getMessage();
        String lastElement = "";
        String filePath;
        // A missing message or text is treated as "".
        if (model == null || (filePath = model.getMessage()) == null) {
            filePath = "";
        }

        List parts = e.g.f_2.a(filePath, new String[]{"-"}, false, 0, 6, null);
        // With fewer than two parts, the stored text is returned unchanged.
        if (parts.size() >= 2) {
            String fileNameWithoutExt = (String) parts.get(parts.size() - 1);
            List extensionParts = e.g.f_2.a(fileNameWithoutExt, new String[]{"."}, false, 0, 6, null);
            if (extensionParts.size() > 1) {
                lastElement = (String) extensionParts.get(extensionParts.size() - 1);
            }

            if (!e.g.f_2.a(lastElement)) {
                return e.g.f_2.a(filePath, "-" + fileNameWithoutExt, null, 2, null) + "." + lastElement;
            } else {
                filePath = e.g.f_2.a(filePath, "-" + fileNameWithoutExt, null, 2, null);
            }
        }

        return filePath;
    }

    public final String getPreviewText() {
        return "";
    }
}
