/*
 * Models one chat message, read from a JSON object or filled by Gson, and keeps every field as a
 * string that defaults to empty. The type string decides the kind of message. Text needs an exact
 * match, while image, video and document kinds match by substring, so a MIME type such as
 * "image/png" counts as an image. fullUrl and coverUrl are computed on each read from type
 * together with the message and cover values, which serve as file names under the download path.
 */
package com.elnodex.pingovc.model

import com.elnodex.pingovc.api.ApiBuilder
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class MessageModel(json: JSONObject) {

    var id = ""
    var roomId = ""
    var message = ""
    var type = ""
    var createdAt = ""
    var cover = ""
    private var isDocumentMessage: Boolean = false
    private var isImageMessage: Boolean = false
    private var isTextMessage: Boolean = false
    private var isVideoMessage: Boolean = false
    var fullUrl = ""
        get() {
            // The getter ignores the backing field, so assigning fullUrl has no effect. It is
            // empty whenever type is exactly "text" or message is blank.
            return if (!isTextMessage() && message.isNotBlank()) {
                // Example: type "image/png" with message "a1.jpg" gives the base URL followed by
                // "containers/Messages/download/a1.jpg".
                ApiBuilder.baseUrl("https://api.chatservice.example/api/") + "containers/Messages/download/$message"
            } else {
                ""
            }
        }
    var coverUrl = ""
        get() {
            // Same rule as fullUrl but keyed on cover, so a text message never has a cover URL,
            // even when cover is set.
            return if (!isTextMessage() && cover.isNotBlank()) {
                ApiBuilder.baseUrl("https://api.chatservice.example/api/") + "containers/Messages/download/$cover"
            } else {
                ""
            }
        }

    @SerializedName("Owner")
    var owner: OwnerModel? = null

    /**
     * Gson builds messages through this constructor, so the defaults above are set before the
     * JSON fields are read.
     */
    constructor() : this(JSONObject())

    init {
        // The first failure stops parsing, so fields read after it stay empty. A non-object
        // "Owner" is skipped and leaves owner null.
        try {
            if (json.has("id")) {
                // toString turns a number such as 42 into "42" and JSON null into "null", so these
                // fields are never Kotlin null.
                id = json["id"].toString()
            }
            if (json.has("roomId")) {
                roomId = json["roomId"].toString()
            }
            if (json.has("message")) {
                message = json["message"].toString()
            }
            if (json.has("type")) {
                type = json["type"].toString()
            }
            if (json.has("createdAt")) {
                createdAt = json["createdAt"].toString()
            }
            if (json.optJSONObject("Owner") != null) {
                val jsonOwner = json["Owner"] as JSONObject
                owner = OwnerModel(jsonOwner)
            }
            if (json.has("cover")) {
                cover = json["cover"].toString()
            }
        } catch (ignored: Exception) {

        }
    }

    fun isDocumentMessage(): Boolean {
        return type.contains(MESSAGE_TYPE_DOC)
    }

    fun isImageMessage(): Boolean {
        return type.contains(MESSAGE_TYPE_IMAGE)
    }

    fun isTextMessage(): Boolean {
        // Exact match: "text/plain" is not a text message here, so fullUrl is built for it, while
        // isSupportedFileType accepts it through the "text/" prefix.
        return MESSAGE_TYPE_TEXT == type
    }

    fun isVideoMessage(): Boolean {
        return type.contains(MESSAGE_TYPE_VIDEO)
    }

    fun setDocumentMessage(isDocumentMessage: Boolean) {
        this.isDocumentMessage = isDocumentMessage
    }

    fun setImageMessage(isImageMessage: Boolean) {
        this.isImageMessage = isImageMessage
    }

    fun setTextMessage(isTextMessage: Boolean) {
        this.isTextMessage = isTextMessage
    }

    fun setVideoMessage(isVideoMessage: Boolean) {
        this.isVideoMessage = isVideoMessage
    }

    companion object {
        const val MESSAGE_TYPE_TEXT = "text"
        const val MESSAGE_TYPE_TXT_FILE = "text/"
        const val MESSAGE_TYPE_IMAGE = "image"
        const val MESSAGE_TYPE_DOC = "application"
        const val MESSAGE_TYPE_VIDEO = "video"

        /**
         * These are substring checks: "video/mp4" and "application/pdf" pass, while plain "text"
         * fails because it lacks the slash.
         */
        fun isSupportedFileType(type: String): Boolean {
            return type.contains(MESSAGE_TYPE_IMAGE) ||
                    type.contains(MESSAGE_TYPE_VIDEO) ||
                    type.contains(MESSAGE_TYPE_DOC) ||
                    type.contains(MESSAGE_TYPE_TXT_FILE)
        }
    }
}
