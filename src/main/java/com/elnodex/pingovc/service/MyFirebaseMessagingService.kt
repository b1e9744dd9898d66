package com.elnodex.pingovc.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.ProvinceModel
import com.elnodex.pingovc.view.ui.SplashScreenActivity
import com.elnodex.pingovc.viewmodel.GeoRepository

import java.util.Random

import jobz.mainactivity.R

/**
 * Turns FCM data payloads into local notifications and reports refreshed tokens for the stored
 * province.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /** Sends a local broadcast telling the app that a new notification arrived.  */
    private fun broadcastNewNotification() {
        // The intent carries no extras, so receivers only learn that some message arrived, not
        // which one.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("NEW_NOTIFICATION_ACTION")
        )
    }

    /**
     * To update push notification token to system configurations
     * @param token
     */
    private fun sendTokenToServer(token: String) {
        val province: ProvinceModel? = PreferenceStore.getUserProvince(this)
        val accessToken: String = PreferenceStore.getToken(this)
        // Without a stored province the new token is not sent from here, and nothing retries it
        // later.
        if (province != null) {
            GeoRepository(this).updateGeoDeviceToken(
                accessToken, province.id, token, ProfileSubscriber()
            )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from!!)

        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            val data = remoteMessage.data ?: return
            val itemId = data["itemId"]
            val itemType = data["itemType"]
            val message = data["body"]
            val title = data["title"]
            val count = data["badge"]
            // A missing "badge" gives 0 and "3" gives 3; a non-numeric value makes toInt throw
            // before any notification is built.
            val badge: Int = count?.toInt() ?: 0
            val channel_id = "Pingo"
            val channel_description: String? = message
            // Channels exist only from API 26. Creating channel "Pingo" again keeps its importance
            // but replaces its description with this message's body.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val channel_name = getString(R.string.notification)
                val importance: Int = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channel_id, channel_name, importance)
                mChannel.description = channel_description
                val notificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
            // Create an explicit intent for an Activity in your app
            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("itemType", itemType)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A random request code gives each notification its own PendingIntent, so each
            // keeps the itemId and itemType extras it was built with. FLAG_IMMUTABLE is required
            // from targetSdk 31.
            val pendingIntent = PendingIntent.getActivity(this, Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // Set the intent that will fire when the user taps the notification
                .setContentIntent(pendingIntent)
                .setNumber(badge)
                .setAutoCancel(true)
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)

            // A random id makes each message add a notification instead of replacing the last one;
            // two equal ids would replace it.
            notificationManager.notify(Random().nextInt(), builder.build())
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
        }
        // Sent for every message, including ones with neither a data nor a notification payload.
        broadcastNewNotification()
    }

    /**
     * This is the only place the refreshed token is forwarded.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        //send Token to Server
        sendTokenToServer(token)
    }



    companion object {
        private var TAG = "MyFirebaseMsgService"
    }
}
