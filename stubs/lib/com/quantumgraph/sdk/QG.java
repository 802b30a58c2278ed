// Stand-in for the QGraph/Appier marketing SDK (com.quantumgraph.sdk.QG, not served): does nothing and sends nothing over the network.
package com.quantumgraph.sdk;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public class QG {
    private static final QG INSTANCE = new QG();

    public static void initializeSdk(Application application, String appId, String senderId) {
    }

    public static QG getInstance(Context context) {
        return INSTANCE;
    }

    /** No message comes from the marketing service here, so none is one of its messages. */
    public static boolean isQGMessage(String message) {
        return false;
    }

    public void onStart() {
    }

    public void enablePushNotificationStorage() {
    }

    public void logEvent(String name, JSONObject params) {
    }

    public void setUserId(String userId) {
    }

    public void setName(String name) {
    }

    public void setEmail(String email) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }

    public <T> void setCustomUserParameter(String key, T value) {
    }

    public void setDayOfBirth(int day) {
    }

    public void setMonthOfBirth(int month) {
    }

    public void setYearOfBirth(int year) {
    }
}
