/*
 * Stores app settings and session data. The Companion's methods read and write three private
 * SharedPreferences files: one for user session values such as id, token, hint counters and flags,
 * one for app data lists and the config score, and one for device values such as language,
 * province and country. Lists and objects are saved as Gson JSON strings and parsed back with type
 * tokens, while the category, gender, marriage status and country code lists are rebuilt in code
 * from string resources on each call. The current profile lives only in a static field, and static
 * methods on the outer class forward to the single Companion instance.
 */
package com.elnodex.pingovc.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.model.CertificateModel;
import com.elnodex.pingovc.model.CountryCodeModel;
import com.elnodex.pingovc.model.ForeignLanguageModel;
import com.elnodex.pingovc.model.GenderModel;
import com.elnodex.pingovc.model.MarriageStatusModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.ProvinceModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import jobz.mainactivity.R;
import kotlin.text.StringsKt;

public final class PreferenceStore {

    /**
     * Held only in process memory and never written to preferences here, so it reads null after a
     * process restart until setCurrentProfile or Companion.setProfile assigns it.
     */
    private static ProfileModel currentProfile;
    /**
     * The private constructor makes this the only Companion instance; each static bridge below
     * calls through it.
     */
    public static final Companion Companion = new Companion();

    public static final ProfileModel getCurrentProfile() {
        return currentProfile;
    }

    public static final void setCurrentProfile(ProfileModel mProfile) {
        currentProfile = mProfile;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ProfileModel getProfile() {
            return getCurrentProfile();
        }

        /**
         * Mode 0 is Context.MODE_PRIVATE; commit writes synchronously on the calling thread before
         * returning, and every saver in this class uses the same pattern.
         */
        public final void saveUserId(Context context, String userId) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putString("USER_ID_KEY", userId);
            edit.commit();
        }

        public final void setProfile(ProfileModel mProfile) {
            PreferenceStore.setCurrentProfile(mProfile);
        }

        public final void saveToken(Context context, String token) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putString("TOKEN_KEY", token);
            edit.commit();
        }

        /**
         * Gson turns the list into a JSON array string; a null list becomes the text null, which
         * getForeignLanguages parses back to null instead of an empty list.
         */
        public final void saveForeignLanguages(Context context, ArrayList<ForeignLanguageModel> foreignLanguages) {
            String json = new Gson().toJson(foreignLanguages);
            SharedPreferences.Editor editor =
                    context.getSharedPreferences("APP_DATA_PRE", 0).edit();
            editor.putString("FOREIGN_LANGUAGES_KEY", json);
            editor.commit();
        }

        public final void saveCertificates(Context context, ArrayList<CertificateModel> certificates) {
            String json = new Gson().toJson(certificates);
            SharedPreferences.Editor editor =
                    context.getSharedPreferences("APP_DATA_PRE", 0).edit();
            editor.putString("CERTIFICATE_LEVELS_KEY", json);
            editor.commit();
        }

        /**
         * Reduces the effective app language to one of two codes: only an exact "en" yields "en",
         * and any other value yields "vi". Example: with a French system locale and nothing saved,
         * getAppLanguage gives "fr" and this returns "vi".
         */
        public final String getSupportedLanguage(Context context) {
            String appLanguage = getAppLanguage(context);
            String str = "vi";
            // The hash switch only narrows the candidates; each case still checks equals before
            // returning, so another string with the same hash also ends at "vi".
            switch (appLanguage.hashCode()) {
                case 3241:
                    if (appLanguage.equals("en")) {
                        String str2 = "en";
                        return str2;
                    }
                    break;
                case 3763:
                    if (appLanguage.equals(str)) {
                        return str;
                    }
                    break;
                default:
                    break;
            }
            return str;
        }

        /**
         * Reads the stored count, which is 0 when unset, and writes count + 1, so the first call
         * stores 1; the read and the write are separate steps.
         */
        public final void incrementInvisibleChatHintStatus(Context context) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putInt("INVISIBLE_CHAT_HINT_STATUS_KEY", getInvisibleChatHintStatus(context) + 1);
            edit.commit();
        }

        public final void incrementVisibleChatHintStatus(Context context) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putInt("VISIBLE_CHAT_HINT_STATUS_KEY", getVisibleChatHintStatus(context) + 1);
            edit.commit();
        }

        /**
         * Defaults to true until saveFirstTimeLogin stores a value, so a fresh install reports a
         * first login.
         */
        public final boolean isFirstTimeLogin(Context context) {
            return context.getSharedPreferences("USER_DATA_PRE", 0).getBoolean("FIRST_TIME_LOGIN_KEY", true);
        }

        public final int getInvisibleChatHintStatus(Context context) {
            SharedPreferences pre = context.getSharedPreferences("USER_DATA_PRE", 0);
            return pre.getInt("INVISIBLE_CHAT_HINT_STATUS_KEY", 0);
        }

        /**
         * Builds the same three categories in a fixed order (coffee, restaurant, hotel) on each
         * call; codes, ids and logos are constants, and only the names come from the context's
         * string resources, so they follow the current locale.
         */
        public final ArrayList<CategoryModel> getCategories(Context context) {
            ArrayList list = new ArrayList<CategoryModel>();
            CategoryModel coffee = new CategoryModel();
            coffee.setCode("coffee_and_tea");
            coffee.setId("5c40ab8c49ef209300bb296f");
            String coffeeName = context.getString(R.string.coffee);
            coffee.setName(coffeeName);
            coffee.setImage(R.drawable.logo_coffee);
            CategoryModel restaurant = new CategoryModel();
            restaurant.setCode("nha_hang");
            restaurant.setId("5c40ab8c49ef209300bb296d");
            String restaurantName = context.getString(R.string.restaurant);
            restaurant.setName(restaurantName);
            restaurant.setImage(R.drawable.logo_restaurant);
            CategoryModel hotel = new CategoryModel();
            hotel.setCode("khach_san");
            hotel.setId("5c40ab8c49ef209300bb296e");
            String hotelName = context.getString(R.string.hotel);
            hotel.setName(hotelName);
            hotel.setImage(R.drawable.logo_hotel);
            list.add(coffee);
            list.add(restaurant);
            list.add(hotel);
            return list;
        }

        /**
         * An empty stored string, which is also the default, yields null; otherwise the JSON
         * written by saveUserProvince is parsed back into a ProvinceModel.
         */
        public final ProvinceModel getUserProvince(Context context) {
            String string =
                    context.getSharedPreferences("DEVICE_DATA_PRE", 0).getString("USER_PROVINCE_KEY", "");
            return string.length() > 0 ? (ProvinceModel) new Gson().fromJson(string,
                    ProvinceModel.class) : null;
        }

        public final void saveSelectedCategory(Context context, CategoryModel category) {
            String json = new Gson().toJson(category);
            SharedPreferences.Editor editor =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            editor.putString("SELECTED_CATEGORY_KEY", json);
            editor.commit();
        }

        public final void saveUserProvince(Context context, ProvinceModel province) {
            String json = new Gson().toJson(province);
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("DEVICE_DATA_PRE", 0).edit();
            edit.putString("USER_PROVINCE_KEY", json);
            edit.commit();
        }

        /**
         * A blank stored value returns a new empty list; otherwise the CertificateListToken type
         * lets Gson build CertificateModel elements rather than generic maps.
         */
        public final ArrayList<CertificateModel> getCertificates(Context context) {
            String string =
                    context.getSharedPreferences("APP_DATA_PRE", 0).getString("CERTIFICATE_LEVELS_KEY", "");
            ArrayList arrayList = new ArrayList<CertificateModel>();
            if (!StringsKt.isBlank(string)) {
                Type type = new CertificateListToken().getType();
                Object fromJson = new Gson().fromJson(string, type);
                arrayList = (ArrayList) fromJson;
            }
            return arrayList;
        }

        public final void saveAppLanguage(Context context, String languageCode) {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences("DEVICE_DATA_PRE", 0).edit();
            editor.putString("APP_LANGUAGE_KEY", languageCode);
            editor.commit();
        }

        /**
         * The fallback is the device's system locale language, read before the null check. With a
         * null context that language is returned without touching preferences; otherwise a saved
         * APP_LANGUAGE_KEY wins. Example: with an English system locale and nothing saved the
         * result is "en", and after saveAppLanguage(context, "vi") it is "vi".
         */
        public final String getAppLanguage(Context context) {
            Resources system = Resources.getSystem();
            Locale locale = system.getConfiguration().locale;
            String language = locale.getLanguage();
            if (context == null) {
                return language;
            }
            SharedPreferences pre = context.getSharedPreferences("DEVICE_DATA_PRE", 0);
            String string = pre.getString("APP_LANGUAGE_KEY", language);
            return string;
        }

        /**
         * Returns an empty string when no token was saved or after clearToken.
         */
        public final String getToken(Context context) {
            String string =
                    context.getSharedPreferences("USER_DATA_PRE", 0).getString("TOKEN_KEY", "");
            return string;
        }

        /**
         * True only when the token has a non-whitespace character, so both a missing token and
         * clearToken's empty string read as logged out.
         */
        public final boolean isLoggedIn(Context context) {
            return !StringsKt.isBlank(getToken(context));
        }

        public final int getVisibleChatHintStatus(Context context) {
            SharedPreferences pre = context.getSharedPreferences("USER_DATA_PRE", 0);
            return pre.getInt("VISIBLE_CHAT_HINT_STATUS_KEY", 0);
        }

        /**
         * Always two entries, +84 then +60; with a null context the codes are kept but both names
         * are null.
         */
        public final ArrayList<CountryCodeModel> getCountryCodes(Context context) {
            ArrayList list = new ArrayList<CountryCodeModel>();
            String str = null;
            list.add(new CountryCodeModel("+84", context != null ? context.getString(R.string.viet_nam) : null));
            if (context != null) {
                str = context.getString(R.string.malaysia);
            }
            list.add(new CountryCodeModel("+60", str));
            return list;
        }

        public final String getUserId(Context context) {
            String string =
                    context.getSharedPreferences("USER_DATA_PRE", 0).getString("USER_ID_KEY", "");
            return string;
        }

        /**
         * Three entries whose display names follow the context locale, while the codes male,
         * female and other stay fixed.
         */
        public final ArrayList<GenderModel> getGenders(Context context) {
            ArrayList list = new ArrayList<GenderModel>();
            String maleName = context.getString(R.string.male);
            list.add(new GenderModel(maleName, "male"));
            String femaleName = context.getString(R.string.female);
            list.add(new GenderModel(femaleName, "female"));
            String otherName = context.getString(R.string.other);
            list.add(new GenderModel(otherName, "other"));
            return list;
        }

        public final ArrayList<ForeignLanguageModel> getForeignLanguages(Context context) {
            String string =
                    context.getSharedPreferences("APP_DATA_PRE", 0).getString("FOREIGN_LANGUAGES_KEY", "");
            ArrayList arrayList = new ArrayList<ForeignLanguageModel>();
            if (!StringsKt.isBlank(string)) {
                Type type = new ForeignLanguageListToken().getType();
                Object fromJson = new Gson().fromJson(string, type);
                arrayList = (ArrayList) fromJson;
            }
            return arrayList;
        }

        /**
         * Two entries, single then married, with localized names and fixed codes.
         */
        public final ArrayList<MarriageStatusModel> getMarriageStatuses(Context context) {
            ArrayList list = new ArrayList<MarriageStatusModel>();
            String string = context.getString(R.string.single);
            list.add(new MarriageStatusModel(string, "single"));
            String string2 = context.getString(R.string.married);
            list.add(new MarriageStatusModel(string2, "married"));
            return list;
        }

        /**
         * Defaults to 10 when unset and returns the absolute value, so a stored -5 reads as 5;
         * Integer.MIN_VALUE stays negative because Math.abs cannot represent its positive.
         */
        public final int getConfigScore(Context context) {
            SharedPreferences pre = context.getSharedPreferences("APP_DATA_PRE", 0);
            return Math.abs(pre.getInt("CONFIG_SCORE_KEY", 10));
        }

        public final void saveConfigScore(Context context, int score) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("APP_DATA_PRE", 0).edit();
            edit.putInt("CONFIG_SCORE_KEY", score);
            edit.commit();
        }

        public final void saveFirstTimeLogin(Context context, boolean firstTimeLogin) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putBoolean("FIRST_TIME_LOGIN_KEY", firstTimeLogin);
            edit.commit();
        }

        /**
         * Stores an empty string instead of removing the key; getToken and isLoggedIn treat both
         * cases the same way.
         */
        public final void clearToken(Context context) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putString("TOKEN_KEY", "");
            edit.commit();
        }

        public final void saveUserCountryName(Context context, String countryName) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("DEVICE_DATA_PRE", 0).edit();
            edit.putString("USER_COUNTRY_NAME_KEY", countryName);
            edit.commit();
        }

        public final void saveUserCountryCode(Context context, String countryCode) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("DEVICE_DATA_PRE", 0).edit();
            edit.putString("USER_COUNTRY_CODE_KEY", countryCode);
            edit.commit();
        }

        /**
         * Defaults to false until setUpdatePending stores a value.
         */
        public final boolean isUpdatePending(Context context) {
            return context.getSharedPreferences("USER_DATA_PRE", 0).getBoolean("UPDATE_PENDING_KEY", false);
        }

        public final void setUpdatePending(Context context, boolean updatePending) {
            SharedPreferences.Editor edit =
                    context.getSharedPreferences("USER_DATA_PRE", 0).edit();
            edit.putBoolean("UPDATE_PENDING_KEY", updatePending);
            edit.commit();
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static ArrayList<GenderModel> getGenders(Context context) {
        return Companion.getGenders(context);
    }

    public static ArrayList<MarriageStatusModel> getMarriageStatuses(Context context) {
        return Companion.getMarriageStatuses(context);
    }

    public static ArrayList<CertificateModel> getCertificates(Context context) {
        return Companion.getCertificates(context);
    }

    public static ArrayList<ForeignLanguageModel> getForeignLanguages(Context context) {
        return Companion.getForeignLanguages(context);
    }

    public static String getUserId(Context context) {
        return Companion.getUserId(context);
    }

    public static boolean isLoggedIn(Context context) {
        return Companion.isLoggedIn(context);
    }

    public static boolean isUpdatePending(Context context) {
        return Companion.isUpdatePending(context);
    }

    public static void setUpdatePending(Context context, boolean updatePending) {
        Companion.setUpdatePending(context, updatePending);
    }

    public static void incrementVisibleChatHintStatus(Context context) {
        Companion.incrementVisibleChatHintStatus(context);
    }

    public static void incrementInvisibleChatHintStatus(Context context) {
        Companion.incrementInvisibleChatHintStatus(context);
    }

    public static void saveUserCountryCode(Context context, String countryCode) {
        Companion.saveUserCountryCode(context, countryCode);
    }

    public static void saveUserCountryName(Context context, String countryName) {
        Companion.saveUserCountryName(context, countryName);
    }

    public static void saveUserProvince(Context context, ProvinceModel province) {
        Companion.saveUserProvince(context, province);
    }

    public static String getToken(Context context) {
        return Companion.getToken(context);
    }

    public static ProvinceModel getUserProvince(Context context) {
        return Companion.getUserProvince(context);
    }

    public static String getSupportedLanguage(Context context) {
        return Companion.getSupportedLanguage(context);
    }

    /**
     * Returns the in-memory profile through the Companion, so it is null until one has been set in
     * this process.
     */
    public static ProfileModel getProfile() {
        return Companion.getProfile();
    }

}
