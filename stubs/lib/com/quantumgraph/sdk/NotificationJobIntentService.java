// Stand-in for the QGraph/Appier SDK's NotificationJobIntentService (not served): receives the marketing pushes and does nothing with them.
package com.quantumgraph.sdk;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public class NotificationJobIntentService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
    }
}
