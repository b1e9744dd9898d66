/*
 * Holds a room's name, access time, id, a selection flag, its messages and an optional job. It can
 * be built from a JSONObject, from a Parcel, or through setters. The Parcel path writes and reads
 * name, accessAt, id, the flag as one byte, and the job, in one fixed order. Messages are not part
 * of the Parcel, so a room rebuilt that way keeps the empty default list. The JSONObject
 * constructor likewise reads neither messages nor the flag.
 */
package com.elnodex.pingovc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomModel implements Parcelable {

    private String name = "";
    private String accessAt = "";
    private String id = "";
    private boolean isSelected;

    @SerializedName("Messages")
    private ArrayList<MessageModel> messages = new ArrayList<>();

    @SerializedName("Job")
    private JobModel job;

    public RoomModel() {
        // Nothing to do
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(accessAt);
        parcel.writeString(id);
        // true is written as 1 and false as 0; the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        // A null job may be written here and is read back as null.
        parcel.writeParcelable(job, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final CREATOR CREATOR = new CREATOR();

    public final String getAccessAt() {
        return accessAt;
    }

    public final String getId() {
        return id;
    }

    public final com.elnodex.pingovc.model.JobModel getJob() {
        return job;
    }

    public final ArrayList<com.elnodex.pingovc.model.MessageModel> getMessages() {
        return messages;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setAccessAt(String accessAt) {
        this.accessAt = accessAt;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setJob(JobModel jobModel) {
        job = jobModel;
    }

    public final void setMessages(ArrayList<MessageModel> messages) {
        this.messages = messages;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Each key is copied only if present, so missing keys keep the empty-string defaults.
     * get(...).toString() turns any value into text: {"id": 42} gives id "42", and a JSON null
     * gives the string "null".
     */
    public RoomModel(JSONObject json) throws JSONException {
        if(json.has("name"))
            name = json.get("name").toString();
        if(json.has("accessAt"))
            accessAt = json.get("accessAt").toString();
        if(json.has("id"))
            id = json.get("id").toString();
        if(json.has("Job")) {
            // The "Job" value is turned back into JSON text so Gson can map it into a JobModel by
            // field names.
            String jobtext = json.get("Job").toString();
            Gson gson = new Gson();
            job = gson.fromJson(jobtext, JobModel.class);
        }
    }

    /**
     * Reads in the same order writeToParcel writes. JobModel's class loader is passed so the
     * nested Parcelable can be found.
     */
    public RoomModel(Parcel parcel) {
        String nameValue = parcel.readString();
        name = nameValue;
        String accessAtValue = parcel.readString();
        accessAt = accessAtValue;
        String idValue = parcel.readString();
        id = idValue;
        isSelected  = parcel.readByte() != (byte)0;
        job = parcel.readParcelable(JobModel.class.getClassLoader());
    }

    public static final class CREATOR implements Parcelable.Creator<RoomModel> {

        private CREATOR(){
            // Do nothing
        }

        @Override
        public RoomModel createFromParcel(Parcel parcel) {
            return new RoomModel(parcel);
        }

        @Override
        public RoomModel[] newArray(int size) {
            return new RoomModel[size];
        }
    }

}
