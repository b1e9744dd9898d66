/*
 * Full-screen dialog fragment that shows one phone number, and optionally a contact name, both
 * taken from its arguments. onViewCreated first binds the close icon, the number button and the
 * container to the listener classes in this package, then fills the views from the
 * "PHONE_NUMBER_KEY" and "CONTACT_NAME_KEY" arguments. Views are looked up through findCachedView,
 * a map from id to view that is emptied in onDestroyView. Tapping the number button opens the
 * dialer through accessDialPhoneNumber and then calls the optional listener. The close icon and
 * the container both dismiss the dialog.
 */
package com.elnodex.pingovc.customview;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;

import jobz.mainactivity.R;
import com.elnodex.pingovc.ViewIds;

public final class PhoneNumberDialogFragment extends BaseDialogFragment
{
    /**
     * Optional callback that SelectPhoneNumberClickListener reads after dialing; while it is null
     * no one is notified.
     */
    private OnPhoneNumberSelectedListener listener;
    /**
     * Starts as "" so the select button does nothing until bindArguments stores a non-blank
     * number.
     */
    private String phoneNumber;
    private HashMap viewCache;
    public static final Companion Companion = new Companion();
    
    public PhoneNumberDialogFragment() {
        this.phoneNumber = "";
    }
    
    /**
     * Static bridge that lets SelectPhoneNumberClickListener in this package reach the private
     * dialPhoneNumber.
     */
    public static final void accessDialPhoneNumber(final PhoneNumberDialogFragment fragment, final String phoneNumber) {
        fragment.dialPhoneNumber(phoneNumber);
    }
    
    private final void dialPhoneNumber(final String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
        // "5551234" becomes the URI "tel:5551234".
        final Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        this.startActivity(intent);
    }
    
    /**
     * Needs the fragment's view to exist; if getView returned null, findCachedView would return
     * null and these casts would end in a NullPointerException.
     */
    private final void setClickListeners() {
        ((ImageView)this.findCachedView(ViewIds.imvClose)).setOnClickListener((View.OnClickListener)new CloseButtonClickListener(this));
        ((PingoButton)this.findCachedView(ViewIds.btnSelectPhoneNumber)).setOnClickListener((View.OnClickListener)new SelectPhoneNumberClickListener(this));
        ((FrameLayout)this.findCachedView(ViewIds.layoutContainer)).setOnClickListener((View.OnClickListener)new ContainerClickListener(this));
    }
    
    /**
     * Copies the arguments into the views; each key is handled only if it is present in the
     * bundle.
     */
    private final void bindArguments() {
        if (this.getArguments() != null) {
            final Bundle arguments = this.getArguments();
            if (arguments.containsKey("PHONE_NUMBER_KEY")) {
                final Bundle arguments2 = this.getArguments();
                String phoneNumber;
                // A key that is present but holds null becomes "", so getPhoneNumber never returns
                // null.
                if (arguments2 == null || (phoneNumber = arguments2.getString("PHONE_NUMBER_KEY")) == null) {
                    phoneNumber = "";
                }
                this.phoneNumber = phoneNumber;
                final PingoButton pingoButton = (PingoButton)this.findCachedView(ViewIds.btnSelectPhoneNumber);
                pingoButton.setText((CharSequence)this.phoneNumber);
            }
            final Bundle arguments3 = this.getArguments();
            // A null contact name is passed straight to setText, which leaves the text view empty.
            if (arguments3.containsKey("CONTACT_NAME_KEY")) {
                final Bundle arguments4 = this.getArguments();
                String string;
                if (arguments4 != null) {
                    string = arguments4.getString("CONTACT_NAME_KEY");
                }
                else {
                    string = null;
                }
                final PingoTextView pingoTextView = (PingoTextView)this.findCachedView(ViewIds.tvContactPerson);
                pingoTextView.setText((CharSequence)string);
            }
        }
    }
    
    /**
     * Looks a view up by id through the map, which is created on first use. On a miss it searches
     * the fragment's view and stores the result; for example the first call for imvClose runs
     * findViewById and later calls return the stored view. It returns null when the fragment has
     * no view yet.
     */
    public View findCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View)this.viewCache.get(n)) == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(n);
            // A null result from findViewById is also stored, but the next get returns null too,
            // so that id is searched again.
            this.viewCache.put(n, view);
        }
        return view;
    }
    
    @Override
    public void clearCachedViews() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public final OnPhoneNumberSelectedListener getListener() {
        return this.listener;
    }
    
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
    
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE, themed by R.style.DefaultDialog.
        this.setStyle(1, R.style.DefaultDialog);
    }
    
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_job_phone_number, viewGroup, false);
    }
    
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map after the view is destroyed keeps a later view from being served views
        // from the old hierarchy.
        this.clearCachedViews();
    }
    
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = this.getDialog();
        // full-screen dialog window
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both steps look up views through findCachedView, so they can only run once the view
        // exists, which is the case here.
        this.setClickListeners();
        this.bindArguments();
    }
    
    /**
     * Receives the number that was just sent to the dialer.
     */
    public interface OnPhoneNumberSelectedListener
    {
        void onPhoneNumberSelected(final String p0);
    }
    
    /**
     * Holder with no members; the static Companion field is its only instance.
     */
    public static final class Companion
    {
        private Companion() {
        }
    }
}
