/*
 * Turns a tap on a carousel photo into a full-screen image viewer: it collects the link of each
 * document in the tapped list and opens the viewer at the tapped position.
 * CompanyIntroductionFragment sets it on the photo adapter in initData.
 */
package com.elnodex.pingovc.view.ui.companydetails.introduction;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.model.DocumentModel;
import com.elnodex.pingovc.adapter.DocumentAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoClickListener implements DocumentAdapter.DocumentListener {
    final CompanyIntroductionFragment fragment;

    PhotoClickListener(CompanyIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDocumentClick(DocumentModel doc, ArrayList<DocumentModel> images, int selectedIndex) {
        // A null list opens nothing.
        if (images != null) {
            ArrayList<String> list = new ArrayList<>();
            Iterator<DocumentModel> iterator = images.iterator();

            while(iterator.hasNext()) {
                DocumentModel item = iterator.next();
                String link = item.getLink();
                list.add(link);
            }

            ArrayList<String> image = list;
            // An empty list of links opens nothing; selectedIndex is passed on unchanged, which
            // works because the links keep the order of images.
            if (image.size() != 0) {
                ActivityNavigator.Companion navigator = ActivityNavigator.Companion;
                FragmentActivity activity = this.fragment.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }

                navigator.openImageViewer(activity, image, selectedIndex);
            }
        }
    }
}
