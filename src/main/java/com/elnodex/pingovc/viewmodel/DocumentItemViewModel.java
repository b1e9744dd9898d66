/*
 * Holds one document for a list item, together with the full document list and the item's position
 * in it, which callers read back unchanged through getDocuments and getIndex. The image URL is the
 * only value derived here.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.DocumentModel;

import java.util.ArrayList;

public final class DocumentItemViewModel extends BaseViewModel {

    private DocumentModel document;
    private ArrayList<DocumentModel> documents;
    /**
     * -1 means no position has been set yet.
     */
    private int index = -1;

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setDocument(DocumentModel photo) {
        this.document = photo;
    }

    public final void setDocuments(ArrayList<DocumentModel> documents) {
        this.documents = documents;
    }

    public final DocumentModel getDocument() {
        return document;
    }

    public final String getImageUrl() {
        // Appends a width cap to the document link, so a link x becomes x?maxW=600; with no
        // document the result is an empty string.
        return document != null ? document.getLink() + "?maxW=" + "600" : "";
    }

    public final ArrayList<DocumentModel> getDocuments() {
        return documents;
    }

    public final int getIndex() {
        return index;
    }
}
