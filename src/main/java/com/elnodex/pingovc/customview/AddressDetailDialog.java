/*
 * Shows one ApplyAddressModel, passed in the fragment arguments, as a full-screen dialog and lets
 * the user act on it. Once the view exists, onViewCreated makes the window full-screen,
 * loadArguments fills in the address name, phone, contact label and optional requirement text, and
 * bindClickListeners wires four views to small listener classes. Those listeners call back into
 * the dialog through getAddressModel, getListener and dialPhone. Views are fetched through a
 * per-fragment id cache that onDestroyView empties.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.ApplyAddressModel;
import com.elnodex.pingovc.model.ContactModel;

import java.util.HashMap;

import jobz.mainactivity.R;

public final class AddressDetailDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Receives the model when the select button is tapped; if it stays null, that button does
     * nothing.
     */
    private AddressSelectListener listener;
    /**
     * Set from the ADDRESS_KEY argument in loadArguments; stays null before that or when the key
     * is absent.
     */
    private ApplyAddressModel addressModel;
    // Views looked up by id, filled on first access
    private HashMap viewCache;

    // Lets the click listeners reach the private dial method
    public static final void dialPhone(AddressDetailDialog addressDialog, String phone) {
        addressDialog.dial(phone);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
     * startActivity needs the fragment to be attached to an activity.
     */
    private final void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Must run after the view is created, because findCachedView returns null before that and
     * setOnClickListener would then fail. The close icon and the container only dismiss, the
     * select button reports the model to the listener, and the phone text dials.
     */
    private final void bindClickListeners() {
        ((ImageView) findCachedView(ViewIds.imvClose)).setOnClickListener(new AddressDetailCloseListener(this));
        ((PingoButton) findCachedView(ViewIds.btnSelectAddress)).setOnClickListener(new SelectAddressClickListener(this));
        ((FrameLayout) findCachedView(ViewIds.layoutContainer)).setOnClickListener(new AddressDetailContainerListener(this));
        ((PingoTextView) findCachedView(ViewIds.tvPhoneNumber)).setOnClickListener(new PhoneClickListener(this));
    }

    private final void loadArguments() {
        // Nothing is filled in unless the arguments hold ADDRESS_KEY; REQUIREMENT_KEY is only read
        // inside that branch, so a requirement without an address is ignored.
        if (getArguments() != null) {
            if (getArguments().containsKey("ADDRESS_KEY")) {
                addressModel = (ApplyAddressModel) getArguments().getParcelable("ADDRESS_KEY");

                Button btnSelectAddress = (PingoButton) findCachedView(ViewIds.btnSelectAddress);
                ApplyAddressModel model = addressModel;
                AddressModel address;
                String name;
                // Any null along model, address or name yields an empty string, so the button text
                // is never set to null.
                if (model == null || (address = model.getAddress()) == null || (name = address.getName()) == null) {
                    name = "";
                }
                btnSelectAddress.setText(name);

                TextView tvPhoneNumber = (PingoTextView) findCachedView(ViewIds.tvPhoneNumber);
                ApplyAddressModel phoneModel = addressModel;
                ContactModel contact;
                String phone;
                // Same null fallback for the contact phone; PhoneClickListener reads it again from
                // the model at click time instead of from the view.
                if (phoneModel == null || (contact = phoneModel.getContact()) == null || (phone = contact.getPhone()) == null) {
                    phone = "";
                }
                tvPhoneNumber.setText(phone);

                TextView tvContactPerson = (PingoTextView) findCachedView(ViewIds.tvContactPerson);
                ApplyAddressModel labelModel = addressModel;
                ContactModel labelContact;
                String label;
                // The contact's label fills tvContactPerson, with the same empty-string fallback.
                if (labelModel == null || (labelContact = labelModel.getContact()) == null || (label = labelContact.getLabel()) == null) {
                    label = "";
                }
                tvContactPerson.setText(label);

                // The requirement is set as given, null included; when the key is absent, setText
                // is not called on tvRequire.
                if (getArguments().containsKey("REQUIREMENT_KEY")) {
                    String requirement = getArguments().getString("REQUIREMENT_KEY");
                    TextView tvRequire = (PingoTextView) findCachedView(ViewIds.tvRequire);
                    tvRequire.setText(requirement);
                }
            }
        }
    }

    /**
     * Ids are boxed as Integer keys. On a miss, the view is looked up in the fragment's root and
     * stored; while there is no root, the method returns null and caches nothing. A null returned
     * by findViewById is stored too, but it reads as a miss, so it is looked up again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void setListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the map but drops every entry, so views from a destroyed hierarchy are not returned
     * after the view is recreated.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final ApplyAddressModel getAddressModel() {
        return addressModel;
    }

    public final AddressSelectListener getListener() {
        return listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: dialog without title
        setStyle(1, R.style.DefaultDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_interview_address_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here keeps it from holding the old views once the hierarchy is torn
        // down.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Arguments are loaded before listeners are bound; both reach views through the cache,
        // which now has a root to search.
        loadArguments();
        bindClickListeners();
    }

    /**
     * Called with the loaded model when the select button is tapped; the dialog stays open after
     * the call.
     */
    public interface AddressSelectListener {
        void onAddressSelected(ApplyAddressModel address);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
