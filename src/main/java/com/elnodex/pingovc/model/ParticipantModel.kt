/*
 * Holds a participant record tied to a room, built from JSON, created empty by Gson or restored
 * from a Parcel. Only roomId, id, distanceTo, room and isSelected cross the parcel, so createdAt
 * and statusReadCurrentUser come back with their defaults. The distance text is rebuilt from
 * distanceTo each time it is read.
 */
package com.elnodex.pingovc.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class ParticipantModel() : Parcelable {

    var roomId = ""
    var id = ""
    var statusReadCurrentUser = true
    var createdAt = ""

    @SerializedName("Room")

    var room = RoomModel()
    private var distanceText = ""

    @SerializedName("distanceToJob")
    var distanceTo: DistanceModel? = null
    var isSelected = false

    constructor(parcel: Parcel) : this() {
        // These reads must follow the exact order that writeToParcel uses, because any reorder
        // shifts every later value.
        roomId = parcel.readString()
        id = parcel.readString()
        distanceTo = parcel.readParcelable(DistanceModel::class.java.classLoader)
        room = parcel.readParcelable(RoomModel::class.java.classLoader)
        isSelected = parcel.readByte() != 0.toByte()
    }

    constructor(json: JSONObject) : this() {
        try {
            if (json.has("roomId")) {
                roomId = json["roomId"].toString()
            }
            if (json.has("id")) {
                id = json["id"].toString()
            }
            if (json.has("createdAt")) {
                createdAt = json["createdAt"].toString()
            }
            if (json.has("statusReadCurrentUser")) {
                // A value that is not a boolean throws ClassCastException here, and the catch then
                // skips the Room parsing below.
                statusReadCurrentUser = json["statusReadCurrentUser"] as Boolean
            }
            if (json.has("Room")) {
                val jsonRoom = json["Room"] as JSONObject
                room = RoomModel(jsonRoom)
            }
        } catch (ignored: Exception) {

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDistanceText(): String {
        // Example: a distance of 2.36 formats as "2.4", followed by a space and the type. The
        // decimal separator follows the device locale.
        return if (distanceTo != null) {
            "${String.format("%.1f", distanceTo?.distance)} ${distanceTo?.type}"
        } else {
            ""
        }
    }

    fun setDistanceText(distanceText: String) {
        this.distanceText = distanceText
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(id)
        parcel.writeParcelable(distanceTo, flags)
        parcel.writeParcelable(room, flags)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ParticipantModel> {
        override fun createFromParcel(parcel: Parcel): ParticipantModel {
            return ParticipantModel(parcel)
        }

        override fun newArray(size: Int): Array<ParticipantModel?> {
            return arrayOfNulls(size)
        }
    }
}
