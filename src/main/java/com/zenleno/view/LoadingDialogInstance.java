/*
 * Process-wide holder for one loading dialog. reInitDialog builds the dialog for an activity, and
 * show and dismiss do nothing until that has happened.
 */
package com.zenleno.view;

import android.app.Activity;
import android.util.Log;

/**
 * Use the single instance to store the dialog
 */

public class LoadingDialogInstance {
    private static final LoadingDialogInstance ourInstance = new LoadingDialogInstance();
    private LoadingDialog loadingDialog;

    public static LoadingDialogInstance getInstance() {
        return ourInstance;
    }
    /***
     * Constructor
     *
     */
    private LoadingDialogInstance() {

    }

    public void reInitDialog(Activity context){
        // An existing dialog is dismissed before it is replaced, so a dialog built for an earlier
        // activity is not left on screen.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
    /***
     * Show the dialog
     */
    public void show(){
        Log.d("dialog show", "show 1");
        // A dialog that is already showing is skipped, so repeated calls do not call show again.
        if(loadingDialog!=null&& !loadingDialog.isShowing()){
            Log.d("dialog show", "show");
            loadingDialog.show();
        }
    }

    /***
     * Dismiss the dialog
     */
    public void dismiss() {
        Log.d("dialog show", "dismiss 1");
        if(loadingDialog!=null){
            Log.d("dialog show", "dismiss");
            // The reference is kept, so a later show displays the same dialog again.
            loadingDialog.dismiss();
        }
    }
}
