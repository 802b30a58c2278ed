/*
 * Receives Firebase Cloud Messaging pushes and routes them. Messages whose data "message" entry
 * the QG SDK recognises are handed to the SDK's NotificationJobIntentService as background work.
 * All others are shown as a local notification that opens SplashingActivity. Refreshed
 * registration tokens are kept in the private shared-preferences file "_", where getSavedToken
 * reads them back.
 */
package com.zenleno.fcmservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quantumgraph.sdk.NotificationJobIntentService;
import com.quantumgraph.sdk.QG;
import com.zenleno.R;
import com.zenleno.SplashingActivity;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;

public class FireBaseService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String from = remoteMessage.getFrom();
        Map<String, String> payload = remoteMessage.getData();

        // The QG check runs only when the "message" key is present; a payload without it goes
        // straight to the local-notification branch.
        if (payload.containsKey("message")
                && QG.isQGMessage(payload.get("message").toString())) {
            Bundle b = new Bundle();
            b.putString("message", payload.get("message").toString());

            Context context = getApplicationContext();
            // Work is queued only when the sender and the application context are both known;
            // otherwise the QG message is dropped without showing anything.
            if (from != null && context != null) {
                Intent i = new Intent(context, NotificationJobIntentService.class);
                i.setAction("QG");
                i.putExtras(b);
                // 1000 is the job id passed to enqueueWork. All work enqueued for the same service
                // class must use the same id.
                JobIntentService.enqueueWork(context, NotificationJobIntentService.class,
                        1000, i);
            }
        } else {
            super.onMessageReceived(remoteMessage);
            // With no data, the title and body come from the notification part. With data, they
            // come from its "title" and "body" entries.
            if (remoteMessage.getData().isEmpty()) {
                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            } else {
                showNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
            }
        }
    }


    private void showNotification(String title, String text){

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(this, SplashingActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the tap intent fire only once. FLAG_IMMUTABLE keeps the sender from
        // filling in or changing the wrapped intent.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);



        String NOTIFICATION_CHANNEL_ID = "com.zenleno.FCM.test";

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription("Channel");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        notificationChannel.enableLights(true);
        // The channel is rebuilt and registered on every call. Registering an id that already
        // exists does not reset the user's settings for that channel.
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder cBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);


        Notification notification = cBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.app_icon).setContentTitle(title).setContentText(text).setContentInfo("Info").setContentIntent(intent).build();

        // A random id means each call usually posts a new notification instead of replacing the
        // previous one.
        Random ran = new SecureRandom();
        notificationManager.notify(ran.nextInt(), notification);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("newToken", "token refreshed");
        // Saved so getSavedToken can read it later without asking Firebase.
        getSharedPreferences("_", MODE_PRIVATE).edit().putString("token", s).apply();

    }

    /**
     * Returns "empty" when no token has been saved yet.
     */
    public static String getSavedToken(Context context) {
        return context.getSharedPreferences("_", MODE_PRIVATE).getString("token", "empty");
    }
}
