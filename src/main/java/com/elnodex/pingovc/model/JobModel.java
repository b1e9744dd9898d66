/*
 * Holds one job posting as Gson maps it from JSON, using the @SerializedName keys where the JSON
 * name differs, and carries it between Android components as a Parcelable. Several getters build
 * display text on each call rather than return a stored field: the numbered title, the joined
 * category names, the formatted distance, the province name and the salary with a localized unit.
 * The read and applied-by-CV answers come from the nested userStatusRead and currentUserApplyJobs
 * objects. markReadJob turns the read flag on and creates the nested object when needed.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.elnodex.pingovc.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import jobz.mainactivity.R;

public final class JobModel implements Parcelable {
   private boolean isAppliedByCV;
   private boolean isRead;
   @SerializedName("FormJob")
   private FormJobModel formJob;
   private String id;
   private String alias;
   private String title;
   private String vacancies;
   private String expiryDate;
   private String salaryFrom;
   private String jobDetails;
   private String jobRequirements;
   private String benefits;
   private String status;
   private String createdAt;
   private String shareURL;
   @SerializedName("Province")
   private ProvinceModel province;
   private CurrencyModel currency;
   @SerializedName("TypeSalary")
   private SalaryTypeModel typeOfSalary;
   @SerializedName("UnitSalary")
   private UnitSalaryModel unitSalary;
   /**
    * Sets the highlighted state of the posting; it is parcelled as a single byte, 1 for true and 0
    * for false.
    */
   private boolean hightlight;
   @SerializedName("Albums")
   private ArrayList<DocumentModel> albums;
   /**
    * Source for getDistanceText; when null, that getter returns an empty string.
    */
   private DistanceModel distanceTo;
   private LocationModel location;
   private String distanceText;
   @SerializedName("JobStatistics")
   private JobStatisticModel jobStatistic;
   @SerializedName("Company")
   private CompanyModel company;
   private String provinceName;
   private String titleText;
   @SerializedName("JobCategories")
   private ArrayList<CategoryModel> jobCategories;
   private String jobCategoriesText;
   @SerializedName("applyThrough")
   private ArrayList<String> applyThrough;
   @SerializedName("CurrentUserApplyJob")
   private ArrayList<CurrentUserApplyModel> currentUserApplyJobs;
   @SerializedName("UserStatusReaded")
   private UserStatusReadModel userStatusRead;
   /**
    * Not parcelled, so a rebuilt copy keeps the empty list from the no-arg constructor.
    */
   private ArrayList<AddressModel> addresses;
   private int numberOfRecruitment;
   private int yearOfExperience;
   /**
    * A value above 0 makes getTitleText prefix the title with this number; it is not parcelled, so
    * it resets to 0 after a Parcel round trip.
    */
   private int positionInListJob;
   /**
    * Android finds this public static field by its name when it rebuilds JobModel objects from a
    * Parcel.
    */
   public static final JobModel.CREATOR CREATOR = new JobModel.CREATOR((DefaultConstructorMarker)null);

   public final boolean getHightlight() {
      return this.hightlight;
   }

   public final void setHightlight(boolean hightlight) {
      this.hightlight = hightlight;
   }

   public final FormJobModel getFormJob() {
      return this.formJob;
   }

   public final void setFormJob(FormJobModel formJob) {
      this.formJob = formJob;
   }

   public final String getId() {
      return this.id;
   }

   /**
    * The Intrinsics check rejects a null argument with an exception, so id stays non-null when it
    * is set through this method; the other checked setters follow the same rule.
    */
   public final void setId(@NotNull String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   @NotNull
   public final String getAlias() {
      return this.alias;
   }

   public final void setAlias(@NotNull String alias) {
      Intrinsics.checkParameterIsNotNull(alias, "<set-?>");
      this.alias = alias;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(@NotNull String title) {
      Intrinsics.checkParameterIsNotNull(title, "<set-?>");
      this.title = title;
   }

   @NotNull
   public final String getVacancies() {
      return this.vacancies;
   }

   public final void setVacancies(@NotNull String vacancies) {
      Intrinsics.checkParameterIsNotNull(vacancies, "<set-?>");
      this.vacancies = vacancies;
   }

   @NotNull
   public final String getExpiryDate() {
      return this.expiryDate;
   }

   public final void setExpiryDate(@NotNull String expiryDate) {
      Intrinsics.checkParameterIsNotNull(expiryDate, "<set-?>");
      this.expiryDate = expiryDate;
   }

   @NotNull
   public final String getSalaryFrom() {
      return this.salaryFrom;
   }

   public final void setSalaryFrom(@NotNull String salaryFrom) {
      Intrinsics.checkParameterIsNotNull(salaryFrom, "<set-?>");
      this.salaryFrom = salaryFrom;
   }

   @NotNull
   public final String getJobDetails() {
      return this.jobDetails;
   }

   public final void setJobDetails(@NotNull String jobDetails) {
      Intrinsics.checkParameterIsNotNull(jobDetails, "<set-?>");
      this.jobDetails = jobDetails;
   }

   @NotNull
   public final String getJobRequirements() {
      return this.jobRequirements;
   }

   public final void setJobRequirements(@NotNull String jobRequirements) {
      Intrinsics.checkParameterIsNotNull(jobRequirements, "<set-?>");
      this.jobRequirements = jobRequirements;
   }

   @NotNull
   public final String getBenefits() {
      return this.benefits;
   }

   public final void setBenefits(@NotNull String benefits) {
      Intrinsics.checkParameterIsNotNull(benefits, "<set-?>");
      this.benefits = benefits;
   }

   @NotNull
   public final String getStatus() {
      return this.status;
   }

   public final void setStatus(@NotNull String status) {
      Intrinsics.checkParameterIsNotNull(status, "<set-?>");
      this.status = status;
   }

   @NotNull
   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final void setCreatedAt(@NotNull String createdAt) {
      Intrinsics.checkParameterIsNotNull(createdAt, "<set-?>");
      this.createdAt = createdAt;
   }

   @NotNull
   public final String getShareURL() {
      return this.shareURL;
   }

   public final void setShareURL(@NotNull String shareURL) {
      Intrinsics.checkParameterIsNotNull(shareURL, "<set-?>");
      this.shareURL = shareURL;
   }

   @Nullable
   public final ProvinceModel getProvince() {
      return this.province;
   }

   public final void setProvince(@Nullable ProvinceModel province) {
      this.province = province;
   }

   @Nullable
   public final CurrencyModel getCurrency() {
      return this.currency;
   }

   public final void setCurrency(@Nullable CurrencyModel currency) {
      this.currency = currency;
   }

   @Nullable
   public final SalaryTypeModel getTypeOfSalary() {
      return this.typeOfSalary;
   }

   public final void setTypeOfSalary(@Nullable SalaryTypeModel typeOfSalary) {
      this.typeOfSalary = typeOfSalary;
   }

   @Nullable
   public final UnitSalaryModel getUnitSalary() {
      return this.unitSalary;
   }

   public final void setUnitSalary(@Nullable UnitSalaryModel unitSalary) {
      this.unitSalary = unitSalary;
   }

   @NotNull
   public final ArrayList<DocumentModel> getAlbums() {
      return this.albums;
   }

   public final void setAlbums(@NotNull ArrayList<DocumentModel> albums) {
      Intrinsics.checkParameterIsNotNull(albums, "<set-?>");
      this.albums = albums;
   }

   @Nullable
   public final DistanceModel getDistanceTo() {
      return this.distanceTo;
   }

   public final void setDistanceTo(@Nullable DistanceModel distanceTo) {
      this.distanceTo = distanceTo;
   }

   @Nullable
   public final LocationModel getLocation() {
      return this.location;
   }

   public final void setLocation(@Nullable LocationModel location) {
      this.location = location;
   }

   /**
    * Formats the distance to one decimal place, then adds a space and the distance type. It
    * returns an empty string when distanceTo is null.
    */
   @NotNull
   public final String getDistanceText() {
      if (this.distanceTo != null) {
         StringBuilder builder = new StringBuilder();
         StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
         String format = "%.1f";
         Object[] args = new Object[]{null};
         DistanceModel distance = this.distanceTo;
         // The null check is repeated because the field is read again here, not through the local
         // tested above.
         args[0] = distance != null ? distance.getDistance() : null;
         Object[] formatArgs = Arrays.copyOf(args, args.length);
         // String.format uses the default locale, so the decimal separator can be a comma. For
         // example, a distance of 2.46 becomes "2.5", and the space and type follow it.
         String formatted = String.format(format, formatArgs);
         Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
         builder = builder.append(formatted).append(' ');
         distance = this.distanceTo;
         return builder.append(distance != null ? distance.getType() : null).toString();
      } else {
         return "";
      }
   }

   @Nullable
   public final CompanyModel getCompany() {
      return this.company;
   }

   public final void setCompany(@Nullable CompanyModel company) {
      this.company = company;
   }

   /**
    * Derived from userStatusRead on every call; it is false when that object is null.
    */
   public final boolean isRead() {
      return this.userStatusRead != null ? this.userStatusRead.getStatus() : false;
   }

   public final void setRead(boolean isRead) {
      this.isRead = isRead;
   }

   /**
    * Computed from province on each call. It returns "" when province or its name is null.
    */
   @NotNull
   public final String getProvinceName() {
      String result;
      if (this.province != null) {
         String name = this.province.getName();
         if (name != null) {
            result = name;
            return result;
         }
      }

      result = "";
      return result;
   }

   public final void setProvinceName(@NotNull String provinceName) {
      Intrinsics.checkParameterIsNotNull(provinceName, "<set-?>");
      this.provinceName = provinceName;
   }

   /**
    * For example, positionInListJob 3 and title "Cook" give "3. Cook". With a position of 0 or
    * less, the title is returned unchanged.
    */
   @NotNull
   public final String getTitleText() {
      String text;
      if (this.positionInListJob > 0) {
         text = this.positionInListJob + ". " + this.title;
      } else {
         text = this.title;
      }

      return text;
   }

   public final void setTitleText(@NotNull String titleText) {
      Intrinsics.checkParameterIsNotNull(titleText, "<set-?>");
      this.titleText = titleText;
   }

   @Nullable
   public final ArrayList<CategoryModel> getJobCategories() {
      return this.jobCategories;
   }

   public final void setJobCategories(@Nullable ArrayList<CategoryModel> jobCategories) {
      this.jobCategories = jobCategories;
   }

   /**
    * Joins the category names in list order with ", " between them. For example, names A and B
    * give "A, B". A null or empty list gives "".
    */
   @NotNull
   public final String getJobCategoriesText() {
      String text = "";
      if (this.jobCategories != null) {
         ArrayList<CategoryModel> categories = this.jobCategories;
         if (categories == null) {
            Intrinsics.throwNpe();
         }

         if (categories.size() > 0) {
            ArrayList<CategoryModel> categoryList = this.jobCategories;
            if (categoryList == null) {
               Intrinsics.throwNpe();
            }

            Iterator<CategoryModel> iterator = categoryList.iterator();

            while(iterator.hasNext()) {
               CategoryModel category = iterator.next();
               StringBuilder builder = (new StringBuilder()).append(text);
               // The first name is appended bare because text is still empty. Each later name gets
               // a ", " prefix.
               text = builder.append(text.length() == 0 ? (CharSequence)category.getName() : (CharSequence)", " + category.getName()).toString();
            }
         }
      }

      return text;
   }

   public final void setJobCategoriesText(@NotNull String jobCategoriesText) {
      Intrinsics.checkParameterIsNotNull(jobCategoriesText, "<set-?>");
      this.jobCategoriesText = jobCategoriesText;
   }

   @Nullable
   public final ArrayList<String> getApplyThrough() {
      return this.applyThrough;
   }

   public final void setApplyThrough(@Nullable ArrayList<String> applyThrough) {
      this.applyThrough = applyThrough;
   }

   @Nullable
   public final ArrayList<CurrentUserApplyModel> getCurrentUserApplyJobs() {
      return this.currentUserApplyJobs;
   }

   public final void setCurrentUserApplyJobs(@Nullable ArrayList<CurrentUserApplyModel> currentUserApplyJobs) {
      this.currentUserApplyJobs = currentUserApplyJobs;
   }

   /**
    * Returns the flag of the first CurrentUserApplyModel only. It returns false when the list is
    * null or empty.
    */
   public final boolean isAppliedByCV() {
      if (this.currentUserApplyJobs != null) {
         ArrayList<CurrentUserApplyModel> applyJobs = this.currentUserApplyJobs;
         if (applyJobs == null) {
            Intrinsics.throwNpe();
         }

         if (applyJobs.size() > 0) {
            ArrayList<CurrentUserApplyModel> applyJobList = this.currentUserApplyJobs;
            if (applyJobList == null) {
               Intrinsics.throwNpe();
            }

            CurrentUserApplyModel firstApply = applyJobList.get(0);
            Intrinsics.checkExpressionValueIsNotNull(firstApply, "currentUserApplyJobs!![0]");
            return firstApply.isAppliedByCV();
         }
      }

      return false;
   }

   public final void setAppliedByCV(boolean isAppliedByCV) {
      this.isAppliedByCV = isAppliedByCV;
   }

   @Nullable
   public final JobStatisticModel getJobStatistic() {
      return this.jobStatistic;
   }

   public final void setJobStatistic(@Nullable JobStatisticModel jobStatistic) {
      this.jobStatistic = jobStatistic;
   }

   @Nullable
   public final UserStatusReadModel getUserStatusRead() {
      return this.userStatusRead;
   }

   public final void setUserStatusRead(@Nullable UserStatusReadModel userStatusRead) {
      this.userStatusRead = userStatusRead;
   }

   /**
    * After this call, isRead() returns true. An existing UserStatusReadModel is reused rather than
    * replaced.
    */
   public final void markReadJob() {
      if (this.userStatusRead == null) {
         this.userStatusRead = new UserStatusReadModel();
      }

      if (this.userStatusRead != null) {
         this.userStatusRead.setStatus(true);
      }

   }

   @NotNull
   public final ArrayList<AddressModel> getAddresses() {
      return this.addresses;
   }

   public final void setAddresses(@NotNull ArrayList<AddressModel> addresses) {
      Intrinsics.checkParameterIsNotNull(addresses, "<set-?>");
      this.addresses = addresses;
   }

   public final int getNumberOfRecruitment() {
      return this.numberOfRecruitment;
   }

   public final void setNumberOfRecruitment(int numberOfRecruitment) {
      this.numberOfRecruitment = numberOfRecruitment;
   }

   public final int getYearOfExperience() {
      return this.yearOfExperience;
   }

   public final void setYearOfExperience(int yearOfExperience) {
      this.yearOfExperience = yearOfExperience;
   }

   public final int getPositionInListJob() {
      return this.positionInListJob;
   }

   public final void setPositionInListJob(int positionInListJob) {
      this.positionInListJob = positionInListJob;
   }

   /**
    * Maps the unit names Month, Day and Hour to localized strings from resources. Any other name
    * is returned as it is, and a missing unit or name gives "".
    */
   @NotNull
   public final String unitSalaryText(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String string;
      UnitSalaryModel unit = this.unitSalary;
      if ((string = unit != null ? unit.getName() : null) == null) {
         string = "";
      }

      String localized;
      // The match is exact and case-sensitive, so "month" passes through without translation.
      if (Intrinsics.areEqual(string, "Month")) {
         localized = context.getString(R.string.month);
         Intrinsics.checkExpressionValueIsNotNull(localized, "context.getString(R.string.month)");
         string = localized;
      } else if (Intrinsics.areEqual(string, "Day")) {
         localized = context.getString(R.string.day);
         Intrinsics.checkExpressionValueIsNotNull(localized, "context.getString(R.string.day)");
         string = localized;
      } else if (Intrinsics.areEqual(string, "Hour")) {
         localized = context.getString(R.string.hour);
         Intrinsics.checkExpressionValueIsNotNull(localized, "context.getString(R.string.hour)");
         string = localized;
      }

      return string;
   }

   /**
    * Appends " / " and the unit text only when the unit text is non-empty. For example, salaryFrom
    * "500" with unit Hour gives "500 / " followed by the localized hour string, and with no unit
    * it gives just "500".
    */
   @NotNull
   public final String getSalary(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      String salary = this.salaryFrom;
      String unit = this.unitSalaryText(context);
      if (unit.length() > 0) {
         salary = salary + " / " + unit;
      }

      return salary;
   }

   /**
    * Picks the word that goes with getMoneyText. 2,500,000 gives the million string, 1,500 gives
    * the thousand string, and 999 gives "".
    */
   private final String getMoneyUnit(Context context, long salary) {
      String unit;
      if (salary >= (long)1000000) {
         unit = context.getString(R.string.million);
         Intrinsics.checkExpressionValueIsNotNull(unit, "context.getString(R.string.million)");
         return unit;
      } else if (salary >= (long)1000) {
         unit = context.getString(R.string.thousand);
         Intrinsics.checkExpressionValueIsNotNull(unit, "context.getString(R.string.thousand)");
         return unit;
      } else {
         unit = "";
         return unit;
      }
   }

   /**
    * Uses integer division, so remainders are dropped. For example, 2,500,000 gives "2", 1,999
    * gives "1" and 999 gives "999".
    */
   private final String getMoneyText(long tot) {
      return tot >= (long)1000000 ? String.valueOf(tot / (long)1000000) : (tot >= (long)1000 ? String.valueOf(tot / (long)1000) : String.valueOf(tot));
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * The write order must match the Parcel constructor read for read. unitSalary is written as
    * its name, alias and code, and userStatusRead only as its read flag. jobStatistic, addresses
    * and positionInListJob are not written, so a copy rebuilt from the parcel has their defaults.
    */
   @Override
   public void writeToParcel(@NotNull Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.id);
      parcel.writeString(this.alias);
      parcel.writeString(this.title);
      parcel.writeInt(this.numberOfRecruitment);
      parcel.writeString(this.vacancies);
      parcel.writeString(this.expiryDate);
      parcel.writeString(this.salaryFrom);
      parcel.writeString(this.jobDetails);
      parcel.writeString(this.jobRequirements);
      parcel.writeInt(this.yearOfExperience);
      parcel.writeString(this.createdAt);
      parcel.writeString(this.shareURL);
      parcel.writeParcelable(this.formJob, flags);
      parcel.writeParcelable(this.province, flags);
      parcel.writeParcelable(this.currency, flags);
      parcel.writeParcelable(this.typeOfSalary, flags);
      parcel.writeByte((byte)(this.hightlight ? 1 : 0));
      parcel.writeTypedList(this.albums);
      parcel.writeParcelable(this.distanceTo, flags);
      parcel.writeParcelable(this.location, flags);
      // A null company is written as a new CompanyModel, so a rebuilt copy gets a non-null company
      // object.
      parcel.writeParcelable(this.company != null ? this.company : new CompanyModel(), flags);
      parcel.writeTypedList(this.jobCategories);
      parcel.writeStringList(this.applyThrough);
      parcel.writeTypedList(this.currentUserApplyJobs);
      parcel.writeString(this.benefits);
      parcel.writeString(this.status);
      // Presence byte: the three unitSalary strings follow only when it is 1, and the reader
      // checks the same byte before it reads them.
      parcel.writeByte((byte)(this.unitSalary != null ? 1 : 0));
      if (this.unitSalary != null) {
         parcel.writeString(this.unitSalary.getName());
         parcel.writeString(this.unitSalary.getAlias());
         parcel.writeString(this.unitSalary.getCode());
      }
      // Writes the derived read state, not the isRead field, and the reader restores it through
      // markReadJob.
      parcel.writeByte((byte)(this.isRead() ? 1 : 0));
   }

   /**
    * Fills every non-null String and list field with an empty value, so the non-null getters
    * return something for an object built this way.
    */
   public JobModel() {
      this.id = "";
      this.alias = "";
      this.title = "";
      this.vacancies = "";
      this.expiryDate = "";
      this.salaryFrom = "";
      this.jobDetails = "";
      this.jobRequirements = "";
      this.benefits = "";
      this.status = "";
      this.createdAt = "";
      this.shareURL = "";
      this.albums = new ArrayList<>();
      this.distanceText = "";
      this.provinceName = "";
      this.titleText = "";
      this.jobCategoriesText = "";
      this.addresses = new ArrayList<>();
   }

   public JobModel(@NotNull Parcel parcel) {
      // Runs the no-arg constructor first, so the fields that are not parcelled keep their empty
      // defaults.
      this();
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      String value = parcel.readString();
      // Throws if the Parcel holds a null at this position. benefits and status are read more
      // leniently further down.
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.id = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.alias = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.title = value;
      this.numberOfRecruitment = parcel.readInt();
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.vacancies = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.expiryDate = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.salaryFrom = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.jobDetails = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.jobRequirements = value;
      this.yearOfExperience = parcel.readInt();
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.createdAt = value;
      value = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
      this.shareURL = value;
      // Each nested Parcelable is read with the class loader of its own CREATOR, in the same order
      // as writeParcelable wrote them.
      this.formJob = (FormJobModel)parcel.readParcelable(FormJobModel.CREATOR.getClass().getClassLoader());
      this.province = (ProvinceModel)parcel.readParcelable(ProvinceModel.CREATOR.getClass().getClassLoader());
      this.currency = (CurrencyModel)parcel.readParcelable(CurrencyModel.CREATOR.getClass().getClassLoader());
      this.typeOfSalary = (SalaryTypeModel)parcel.readParcelable(SalaryTypeModel.CREATOR.getClass().getClassLoader());
      boolean highlighted;
      if (parcel.readByte() != (byte)0) {
         highlighted = true;
      } else {
         highlighted = false;
      }

      this.hightlight = highlighted;
      // The list is rebuilt through DocumentModel.CREATOR, which matches the writeTypedList call
      // on the write side.
      ArrayList<DocumentModel> albumList = parcel.createTypedArrayList(DocumentModel.CREATOR);
      Intrinsics.checkExpressionValueIsNotNull(albumList, "parcel.createTypedArrayList(DocumentModel)");
      this.albums = albumList;
      this.distanceTo = (DistanceModel)parcel.readParcelable(DistanceModel.CREATOR.getClass().getClassLoader());
      this.location = (LocationModel)parcel.readParcelable(LocationModel.CREATOR.getClass().getClassLoader());
      this.company = (CompanyModel)parcel.readParcelable(CompanyModel.CREATOR.getClass().getClassLoader());
      this.jobCategories = parcel.createTypedArrayList(CategoryModel.CREATOR);
      this.applyThrough = parcel.createStringArrayList();
      this.currentUserApplyJobs = parcel.createTypedArrayList(CurrentUserApplyModel.CREATOR);
      value = parcel.readString();
      // A null benefits or status falls back to "" instead of failing.
      this.benefits = value != null ? value : "";
      value = parcel.readString();
      this.status = value != null ? value : "";
      // Matches the presence byte from writeToParcel. With 0, unitSalary stays null and no strings
      // are consumed.
      if (parcel.readByte() != (byte)0) {
         this.unitSalary = new UnitSalaryModel();
         this.unitSalary.setName(parcel.readString());
         this.unitSalary.setAlias(parcel.readString());
         this.unitSalary.setCode(parcel.readString());
      }
      // Restores the read state by creating userStatusRead, because only the flag was written.
      if (parcel.readByte() != (byte)0) {
         this.markReadJob();
      }
   }

   /**
    * Rebuilds JobModel instances for the Parcelable framework through the Parcel constructor.
    */
   public static final class CREATOR implements Parcelable.Creator<JobModel> {
      private CREATOR() {
      }

      public CREATOR(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      @Override
      @NotNull
      public JobModel createFromParcel(@NotNull Parcel parcel) {
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         return new JobModel(parcel);
      }

      @Override
      @NotNull
      public JobModel[] newArray(int size) {
         // Returns an array of nulls of the requested size for the framework to fill.
         return new JobModel[size];
      }
   }
}
