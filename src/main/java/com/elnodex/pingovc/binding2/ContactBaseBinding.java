/*
 * Abstract holder for the views of a contact card: an avatar, a certificate image, a container and
 * four text views, plus the CompanyFollowState that ContactBinding stores and binds. The
 * constructor only keeps the views it is given and never touches item.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.CompanyFollowState;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactBaseBinding extends ViewDataBinding {



    public final CircleImageView avatarImage;

    public final ImageView certificateImage;

    public final LinearLayout container;

    public final PingoTextView firstText;

    public final PingoTextView secondText;

    public final PingoTextView thirdText;

    public final PingoTextView fourthText;

    /**
     * This constructor leaves it null; ContactBinding.setItem assigns it.
     */
    protected CompanyFollowState item;

    protected ContactBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CircleImageView avatarImage, ImageView certificateImage, LinearLayout container, PingoTextView firstText, PingoTextView secondText, PingoTextView thirdText, PingoTextView fourthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.certificateImage = certificateImage;

        this.container = container;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;

        this.fourthText = fourthText;
    }
}
