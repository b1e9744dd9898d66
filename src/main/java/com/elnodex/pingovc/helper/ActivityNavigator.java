/*
 * Starts the app's screens from anywhere in the UI code. Each method builds an explicit Intent for
 * one activity class and attaches that screen's extras under fixed string keys. It then starts the
 * screen either plainly from a Context or for a result from an Activity. All behavior lives on the
 * single Companion instance, and the static methods at the end only forward to it. Only some
 * methods have a static form; openMain, for one, must be called through Companion. No intent flags
 * are set anywhere, so the given Context must be able to start an activity as it is.
 */
package com.elnodex.pingovc.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elnodex.pingovc.model.AddressModel;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.model.QuestionModel;
import com.elnodex.pingovc.view.ui.account.ExpectedPositionActivity;
import com.elnodex.pingovc.view.ui.account.UpdateAccountActivity;
import com.elnodex.pingovc.view.ui.addressdetail.AddressDetailsActivity;
import com.elnodex.pingovc.view.ui.bonus.BonusActivity;
import com.elnodex.pingovc.view.ui.chatdetail.ChatDetailsActivity;
import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity;
import com.elnodex.pingovc.view.ui.cv.CVActivity;
import com.elnodex.pingovc.view.ui.cv.CVInformationActivity;
import com.elnodex.pingovc.view.ui.cv.QuestionActivity;
import com.elnodex.pingovc.view.ui.imageviewer.ImageViewerActivity;
import com.elnodex.pingovc.view.ui.invitefriend.InviteFriendActivity;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.login.InputProfileInfoActivity;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.elnodex.pingovc.view.ui.setting.LanguageActivity;
import com.elnodex.pingovc.view.ui.setting.SettingActivity;
import com.elnodex.pingovc.view.ui.term.TermAndConditionActivity;
import com.elnodex.pingovc.view.ui.userlocation.UserLocationActivity;
import com.elnodex.pingovc.view.ui.video.VideoPlayerActivity;
import com.elnodex.pingovc.view.ui.wallet.WalletActivity;

import java.util.ArrayList;

public final class ActivityNavigator {
    /**
     * Sole instance; the private constructor keeps any other from being made, and the static
     * bridges below call through it.
     */
    public static final Companion Companion = new Companion();

    public final static class Companion {
        private Companion() {
        }

        /**
         * Starts a fresh MainActivity with no extras, unlike openMainWithItem, which adds itemType
         * and itemId.
         */
        public final void openMain(Context context) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
        /**
         * Takes an Activity rather than a Context because the wallet screen's result comes back to
         * that activity's onActivityResult tagged with requestCode; the caller picks the code and
         * must check for it there.
         */
        public final void openWallet(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, WalletActivity.class), requestCode);
        }

        public final void openLanguage(Context context) {
            context.startActivity(new Intent(context, LanguageActivity.class));
        }

        public final void openSettings(Context context) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }

        public final void openCvInformation(Context context) {
            context.startActivity(new Intent(context, CVInformationActivity.class));
        }

        public final void openTerms(Context context) {
            context.startActivity(new Intent(context, TermAndConditionActivity.class));
        }

        public final void openInviteFriend(Context context) {
            context.startActivity(new Intent(context, InviteFriendActivity.class));
        }

        public final void openExpectedPosition(Context context) {
            context.startActivity(new Intent(context, ExpectedPositionActivity.class));
        }

        public final void openUpdateAccount(Context context) {
            context.startActivity(new Intent(context, UpdateAccountActivity.class));
        }

        /**
         * The company id travels as a String extra under COMPANY_ID_KEY; a null id is stored as a
         * null extra rather than skipped.
         */
        public final void openCompanyDetails(Context context, String companyId) {
            Intent intent = new Intent(context, CompanyDetailsActivity.class);
            intent.putExtra("COMPANY_ID_KEY", companyId);
            context.startActivity(intent);
        }

        public final void openBonus(Context context) {
            context.startActivity(new Intent(context, BonusActivity.class));
        }

        /**
         * Follows the same result pattern as openWallet: the login screen reports back to this
         * activity under requestCode.
         */
        public final void openSmsLogin(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, SMSFirebaseLoginActivity.class);
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * videoUrl is passed as given under VIDEO_URL_KEY.
         */
        public final void openVideoPlayer(Context context, String videoUrl) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL_KEY", videoUrl);
            context.startActivity(intent);
        }

        /**
         * Follows the same result pattern as openWallet: the location screen's result arrives in
         * onActivityResult under requestCode.
         */
        public final void openUserLocation(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, UserLocationActivity.class), requestCode);
        }

        public final void openInputProfileInfo(Context context) {
            context.startActivity(new Intent(context, InputProfileInfoActivity.class));
        }

        /**
         * JOB_ID_KEY is the same key string that openJobDetails writes the job id under; the
         * applied flag is stored as a boolean extra.
         */
        public final void openCv(Context context, String jobId, boolean isApplied) {
            Intent intent = new Intent(context, CVActivity.class);
            intent.putExtra("JOB_ID_KEY", jobId);
            intent.putExtra("IS_APPLIED_JOB_KEY", isApplied);
            context.startActivity(intent);
        }

        /**
         * The room goes in as one object extra under ROOM_KEY, which compiles only because
         * ParticipantModel is a type Intent can carry (Parcelable or Serializable).
         */
        public final void openChatDetails(Context context, ParticipantModel room) {
            Intent intent = new Intent(context, ChatDetailsActivity.class);
            intent.putExtra("ROOM_KEY", room);
            context.startActivity(intent);
        }

        /**
         * Both the alias and the id are sent; either may be null and is then stored as a null
         * extra.
         */
        public final void openJobDetails(Context context, String jobAlias, String jobId) {
            Intent intent = new Intent(context, JobDetailsActivity.class);
            intent.putExtra("JOB_ALIAS_KEY", jobAlias);
            intent.putExtra("JOB_ID_KEY", jobId);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * These keys are lower-case camel names, unlike the upper-case keys elsewhere, so a reader
         * must use exactly itemType and itemId.
         */
        public final void openMainWithItem(Context context, String type, String itemId) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("itemType", type);
            intent.putExtra("itemId", itemId);
            context.startActivity(intent);
        }

        /**
         * putParcelableArrayListExtra accepts only lists of Parcelable elements, so AddressModel
         * is Parcelable; the whole list is marshalled with the intent.
         */
        public final void openAddressDetails(Context context, ArrayList<AddressModel> addresses) {
            Intent intent = new Intent(context, AddressDetailsActivity.class);
            intent.putParcelableArrayListExtra("ADDRESS_KEY", addresses);
            context.startActivity(intent);
        }

        /**
         * Sent as a parcelable list, which QuestionActivity reads back with getParcelableArrayList.
         * The answers return with requestCode.
         */
        public final void openQuestions(Activity activity, int requestCode, ArrayList<QuestionModel> questions) {
            Intent intent = new Intent(activity, QuestionActivity.class);
            intent.putParcelableArrayListExtra("QUESTION_MODEL_KEY", questions);
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * imageUrls goes through the Serializable overload of putExtra, since ArrayList is
         * Serializable and no list-specific method is called; the position is an int extra.
         */
        public final void openImageViewer(Context context, ArrayList<String> imageUrls, int selectedImagePosition) {
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("IMAGE_URLS_KEY", imageUrls);
            intent.putExtra("SELECTED_IMAGE_POSITION_KEY", selectedImagePosition);
            context.startActivity(intent);
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static void openVideoPlayer(Context context, String videoUrl) {
        Companion.openVideoPlayer(context, videoUrl);
    }

    public static void openImageViewer(Context context, ArrayList<String> imageUrls, int selectedImagePosition) {
        Companion.openImageViewer(context, imageUrls, selectedImagePosition);
    }

    public static void openQuestions(Activity activity, int requestCode, ArrayList<QuestionModel> questions) {
        Companion.openQuestions(activity, requestCode, questions);
    }

    public static void openJobDetails(Context context, String jobAlias, String jobId) {
        Companion.openJobDetails(context, jobAlias, jobId);
    }

    public static void openCompanyDetails(Context context, String companyId) {
        Companion.openCompanyDetails(context, companyId);
    }

    public static void openWallet(Activity activity, int requestCode) {
        Companion.openWallet(activity, requestCode);
    }

    public static void openUserLocation(Activity activity, int requestCode) {
        Companion.openUserLocation(activity, requestCode);
    }

    public static void openCvInformation(Context context) {
        Companion.openCvInformation(context);
    }

    public static void openExpectedPosition(Context context) {
        Companion.openExpectedPosition(context);
    }

    public static void openSettings(Context context) {
        Companion.openSettings(context);
    }

    public static void openInviteFriend(Context context) {
        Companion.openInviteFriend(context);
    }

    public static void openTerms(Context context) {
        Companion.openTerms(context);
    }

    public static void openLanguage(Context context) {
        Companion.openLanguage(context);
    }

}
