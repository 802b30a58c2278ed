/*
 * Supplies unique ids for views created in code by delegating to the platform's
 * View.generateViewId.
 */
package com.zenleno;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class Utils {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    // Returns the next id, wrapping back to 1 above 0x00FFFFFF.
    private static int generateViewId() {
        int result;
        int newValue;
        // compareAndSet retries whenever another thread moved the counter first, so two concurrent
        // callers cannot take the same value. From 16777215, the counter resets to 1 and 16777215
        // is returned.
        do {
            result = sNextGeneratedId.get();
            newValue = result + 1;
            if (newValue > 16777215) {
                newValue = 1;
            }
        } while (!sNextGeneratedId.compareAndSet(result, newValue));

        return result;
    }

    public static int generateId() {
        return View.generateViewId();
    }
}
