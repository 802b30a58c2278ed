/*
 * Base screen that forces each activity's resources to the locale held by Language, ties each
 * instance to EventBus and to the process-wide lifecycle, and offers toolbar and immersive-bar
 * helpers. onCreate sets the layout from getLayoutId, registers for bus events and for app start
 * and stop, sets up the immersive bar, then calls preInit and initView; onDestroy undoes the
 * registrations. An app stop marks a pending app-start in Sessions, and the next app start calls
 * AppStartApiHelper when a logged-in session holds all three ids. Bus events drive the language
 * refresh and a single token-expired dialog that logs out.
 */
package com.zenleno.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.gyf.barlibrary.ImmersionBar;
import com.zenleno.R;
import com.zenleno.event.UpdateLanguageEvent;
import com.zenleno.event.UpdateLanguageFragmentEvent;
import com.zenleno.lang.Language;
import com.zenleno.network.AppStartApiHelper;
import com.zenleno.network.ErrorCode;
import com.zenleno.network.GlobalServerErrorEvent;
import com.zenleno.preference.Sessions;
import com.zenleno.util.ActivityUtils;
import com.zenleno.util.ViewUtil;
import com.zenleno.view.LoadingDialogInstance;

import java.util.Locale;
import java.util.Objects;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SupportActivity implements LifecycleObserver {
    /**
     * Created once in onCreate and null before that, which the foreground handler checks for.
     */
    private AppStartApiHelper appStartApiHelper = null;
    private Toolbar toolbar;
    /**
     * Built on the first token-expired event and then reused, so repeated events share one dialog.
     */
    AlertDialog alertDialog;

    /**
     * Read in both onCreate and onDestroy, so a subclass must set it before super.onCreate for
     * setup and teardown to match.
     */
    public boolean isImmersionBarEnabled = true;
    private ThemeToolBarDelegate.OnBackClickListener onBackClickListener;

    /**
     * Wraps the base context with a copy of its configuration whose locale is the chosen language,
     * so resources loaded for this activity resolve in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(Language.getInstance().getLanguage());

        // This has to run here, before resources are first accessed, because an override
        // configuration cannot be applied once resources exist.
        applyOverrideConfiguration(config);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // An IllegalStateException from the language lookup is ignored, so the change still
            // reaches the superclass with the system locale.
            newConfig.setLocale(Language.getInstance().getLanguage());
        } catch (IllegalStateException ignored) { }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Goes through getResources so the locale check there runs before assets are handed out.
     */
    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Rewrites the configuration in place whenever its first locale differs from the chosen one.
     * For example, target fr with current en updates it to the one-entry list [fr], and the next
     * call finds them equal and skips the update. A null target leaves resources untouched.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        Configuration config = resources.getConfiguration();

        Locale targetLocale = Language.getInstance().getLanguage();
        Locale currentLocale = null;

        // An empty locale list leaves currentLocale null, which any non-null target counts as
        // different.
        if (!config.getLocales().isEmpty()) {
            currentLocale = config.getLocales().get(0);
        }

        if (targetLocale != null && !targetLocale.equals(currentLocale)) {
            LocaleList localeList = new LocaleList(targetLocale);
            config.setLocales(localeList);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * Called last in onCreate, after the layout, bus registration and immersive bar are in place.
     */
    public abstract void initView();

    /**
     * Hook that runs just before initView; it does nothing by default.
     */
    public void preInit() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero id means the subclass sets its content itself.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

        EventBus.getDefault().register(this);

        // A newly added observer is brought up to the current process state, so ON_START can
        // arrive at once. appStartApiHelper is still null at that point, so that delivery does
        // nothing.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        if (appStartApiHelper == null) {
            appStartApiHelper = new AppStartApiHelper(this);
        }

        preInit();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the shared loading dialog to this activity each time it returns to the front.
        LoadingDialogInstance.getInstance().reInitDialog(this);
    }

    /**
     * Fires when the whole app goes to the background, not just this activity, and arms the
     * app-start call for the next foregrounding.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        Sessions.getInstance().setAppStart(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        // All four conditions must hold; the flag is cleared after the call, so further starts
        // skip it until the next stop.
        if (appStartApiHelper != null && Sessions.getInstance().isLogin() && isVaildSessions() && Sessions.getInstance().getAppStart()) {
            appStartApiHelper.appStart();
            Sessions.getInstance().setAppStart(false);
        }
    }

    /**
     * True only when the access token, serial id and user id are all non-null; empty strings pass.
     */
    private Boolean isVaildSessions() {
        return Sessions.getInstance().getAccessToken() != null &&
                Sessions.getInstance().getSerialId() != null &&
                Sessions.getInstance().getUserId() != null;
    }

    /**
     * Undoes the two registrations made in onCreate, so a destroyed activity gets no more bus or
     * lifecycle callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy();
        }
    }

    /**
     * Uses the view with id toolbar as the title bar and sets the navigation bar to grey.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .navigationBarColor(R.color.grey)
                .init();
    }

    public boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }


    /**
     * Reposts the bare locale for its own subscribers and refreshes text under this content view.
     * After 200 ms it runs the subclass hook and posts a sticky event, so fragments that register
     * later still receive the new locale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(UpdateLanguageEvent event) {
        Log.d("test", "MainActivity got message:" + event);
        EventBus.getDefault().post(event.getLocale());
        ViewUtil.updateViewLanguage(findViewById(android.R.id.content));
        new Handler().postDelayed(() -> {
            onLanguageChangeView();
            EventBus.getDefault().postSticky(new UpdateLanguageFragmentEvent(event.getLocale()));
        }, 200);
    }

    public void onLanguageChangeView() {

    }

    public void setOnBackClickListener(ThemeToolBarDelegate.OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void initThemeToolbar(boolean hasBackBtn) {
        initToolBar(R.id.toolbar, hasBackBtn);
    }

    public void initToolBar(int viewId) {
        initToolBar(viewId, false);
    }

    /**
     * Needs a Toolbar with viewId in the layout. Making it the support action bar is what lets
     * getSupportActionBar return non-null below.
     */
    public void initToolBar(int viewId, boolean hasBackBtn) {
        toolbar = findViewById(viewId);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        setBackButton(hasBackBtn);
    }

    /**
     * initToolBar must be called first, because toolbar is null until then.
     */
    public void setLeftButton(int iconId, View.OnClickListener listener) {
        setBackButtonVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(iconId);
        toolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Only true sets the back icon and a click that calls onBackPressed; false only hides the home
     * area.
     */
    public void setBackButton(boolean hasBackBtn) {
        setBackButtonVisibility(hasBackBtn ? View.VISIBLE : View.INVISIBLE);
        if (hasBackBtn) {
            toolbar.setNavigationIcon(R.drawable.back);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }


    /**
     * VISIBLE shows the home-as-up area, INVISIBLE and GONE both hide it, and other values change
     * nothing. It throws when no action bar has been set.
     */
    public void setBackButtonVisibility(int visibility) {
        if (getSupportActionBar() != null) {

            switch (visibility) {
                case View.VISIBLE:
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                    break;
                case View.INVISIBLE:
                case View.GONE:
                    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);

                    break;
            }
        } else {
            throw new RuntimeException("no action bar");
        }
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public void showBackground() {
        getToolbar().getBackground().setAlpha(255);
    }

    /**
     * alpha is a fraction from 0 to 1, scaled to 0..255 and truncated; 0.5 gives 127.
     */
    public void showBackground(float alpha) {
        getToolbar().getBackground().setAlpha((int) (alpha * 255));
    }

    public void hideBackground() {
        getToolbar().getBackground().setAlpha(0);
    }


    /**
     * Other error codes are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerErrorEvent(GlobalServerErrorEvent event) {
        // 42001: access token expired
        if (event.getErrorCode() == ErrorCode.ERROR_TOKEN_EXPIRED) {
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.dialog_error_token_expired)
                        .setCancelable(false)
                        .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                            // The dialog cannot be cancelled, so OK is the only way out: it clears
                            // the session and restarts at sign-in.
                            Sessions.getInstance().logout();
                            ActivityUtils.startClearActivityToSignIn(this);
                        })
                        .create();
            }
            // Skips show when the dialog is already up, so a burst of expiry errors stacks
            // nothing.
            if (!alertDialog.isShowing())
                alertDialog.show();
        }
    }

    /**
     * Subclasses return their layout resource; the default zero skips setContentView.
     */
    public int getLayoutId() {
        return 0;
    }
}
