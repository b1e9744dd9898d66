/*
 * Shows a list of DocumentModel items in photo_item rows. Each DocumentViewHolder owns one
 * DocumentItemViewModel that bind fills with the document, the full list and its position before
 * passing it to the layout binding. A DocumentClickListener on the row root reads those three
 * values back at click time and forwards them to the DocumentListener the holder got when it was
 * created, so setListener only reaches holders created afterwards.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.model.DocumentModel;
import com.elnodex.pingovc.viewmodel.DocumentItemViewModel;

import java.util.ArrayList;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {
    private DocumentListener listener;
    /**
     * Null until setDocuments runs; getItemCount then reports 0, so no row is bound against a null
     * list.
     */
    private ArrayList<DocumentModel> documents;


    public final void setListener(DocumentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // throwNpe throws a NullPointerException, so binding while the list is null fails here.
        if (documents == null) {
            Intrinsics.throwNpe();
        }
        DocumentModel photo = documents.get(position);
        ArrayList<DocumentModel> docs = this.documents;
        if (docs == null) {
            Intrinsics.throwNpe();
        }
        holder.bind(photo, docs, position);
    }


    /**
     * Stores the caller's list without notifying the adapter, so rows already on screen are not
     * refreshed by this call.
     */
    public final void setDocuments(ArrayList<DocumentModel> documents) {
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        int count;
        if (documents == null) {
            count = 0;
        } else {
            if (documents == null) {
                Intrinsics.throwNpe();
            }

            count = documents.size();
        }

        return count;
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding view = DataBindingUtil.inflate(inflater, R.layout.photo_item, parent, false);

        return new DocumentViewHolder(view, listener);
    }

    public static interface DocumentListener {
        void onDocumentClick(DocumentModel document, ArrayList<DocumentModel> documents, int index);
    }



    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final DocumentListener getListener() {
            return listener;
        }

        private DocumentListener listener;

        public final void bind(DocumentModel doc, ArrayList<DocumentModel> docs, int position) {
            Intrinsics.checkParameterIsNotNull(doc, "doc");
            Intrinsics.checkParameterIsNotNull(docs, "docs");
            this.documentViewModel.setDocument(doc);
            this.documentViewModel.setDocuments(docs);
            this.documentViewModel.setIndex(position);
            // setVariable returns false and binds nothing if id 8 is not a variable of the
            // inflated layout.
            this.binding.setVariable(8, this.documentViewModel);
        }



        private ViewDataBinding binding;

        public DocumentViewHolder(ViewDataBinding viewDataBinding, DocumentListener listener) {
            super(viewDataBinding.getRoot());
            Intrinsics.checkParameterIsNotNull(viewDataBinding, "viewDataBinding");

            this.binding = (ViewDataBinding)viewDataBinding;
            this.listener = listener;
            // One click listener per holder; since it reads the view model on each click, it
            // reports whatever the latest bind stored.
            viewDataBinding.getRoot().setOnClickListener(new DocumentClickListener(this));
        }

        private final DocumentItemViewModel documentViewModel = new DocumentItemViewModel();

        public final DocumentItemViewModel getDocumentViewModel() {
            return this.documentViewModel;
        }
    }


}
