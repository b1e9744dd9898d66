/*
 * Wraps a chat JSON object, turning an optional nested "message" into a MessageModel and an
 * optional "profileOwner" into a ProfileModel, and leaves each null when it is absent.
 */
package com.elnodex.pingovc.model

import org.json.JSONObject

class ChatMessageModel(json: JSONObject) {

    var message: MessageModel? = null
    var profileOwner: ProfileModel? = null

    init {
        try {
            if (json.has("message")) {
                // A value here that is not an object throws, and the catch then also skips
                // profileOwner, which is read afterwards.
                val jsonMessage = json["message"] as JSONObject
                message = MessageModel(jsonMessage)
            }
            if (json.has("profileOwner")) {
                val jsonProfileOwner = json["profileOwner"] as JSONObject
                profileOwner = ProfileModel(jsonProfileOwner)
            }
        } catch (e: Exception) {
        }
    }
}
