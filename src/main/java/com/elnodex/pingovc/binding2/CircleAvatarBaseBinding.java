/*
 * Abstract base that holds a NotificationItemViewModel and six views of a notification row: a
 * circular avatar, two icons, a container and two text views. The constructor only stores the
 * views it is given; subclasses map them from the layout and write to them.
 */
package com.elnodex.pingovc.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.viewmodel.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleAvatarBaseBinding extends ViewDataBinding {

    /**
     * Set by a subclass through setItem and read in its executeBindings; it is null until then.
     */
    protected NotificationItemViewModel item;
    public final CircleImageView avatarImage;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final RelativeLayout containerLayout;
    public final PingoTextView titleText;
    public final PingoTextView subtitleText;

    protected CircleAvatarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CircleImageView avatarImage
        , ImageView iconFirst
        , ImageView iconSecond
        , RelativeLayout containerLayout
        , PingoTextView titleText
        , PingoTextView subtitleText
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
