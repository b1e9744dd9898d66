/*
 * Holds an account's email, id and nested profile. The no-argument constructor builds it empty for
 * Gson, and the JSON constructor fills it.
 */
package com.elnodex.pingovc.model

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class OwnerModel() {

    var email = ""
    var id = ""
    @SerializedName("Profile")
    var profile = ProfileModel()

    constructor(json: JSONObject) : this() {
        try {
            if (json.has("email")) {
                email = json["email"].toString()
            }
            if (json.has("id")) {
                id = json["id"].toString()
            }
            if (json.has("Profile")) {
                // A "Profile" value that is not an object throws and is swallowed, which keeps the
                // empty ProfileModel set by the primary constructor.
                val jsonProfile = json["Profile"] as JSONObject
                profile = ProfileModel(jsonProfile)
            }
        } catch (e: Exception) {
        }
    }

}
