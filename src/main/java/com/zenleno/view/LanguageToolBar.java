/*
 * Toolbar that offers a switch to the other language. On inflation it shows the Chinese option
 * when English is current and the English option when Chinese is current. Tapping an option
 * switches the application language through the Language singleton and posts an
 * UpdateLanguageEvent on the default EventBus. The view is registered on the bus from construction
 * and while attached, and it unregisters on detach.
 */
package com.zenleno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenleno.R;
import com.zenleno.event.UpdateLanguageEvent;
import com.zenleno.lang.Language;
import com.zenleno.preference.AppPreference;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LanguageToolBar extends FrameLayout {
    public LanguageToolBar(@NonNull Context context) {
        this(context, null);
    }

    public LanguageToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_langauge_theme_toolbar, this);
        // A language other than English or Chinese leaves both options as the layout declares
        // them.
        if(AppPreference.getInstance().getLanguage().equals(Locale.ENGLISH)){
            switchLanguageView(Locale.ENGLISH);
        }else if (AppPreference.getInstance().getLanguage().equals(Locale.CHINESE)){
            switchLanguageView(Locale.CHINESE);
        }
        findViewById(R.id.eng_text_view).setOnClickListener(v -> setLanguage(Locale.ENGLISH));
        findViewById(R.id.chin_text_view).setOnClickListener(v -> setLanguage(Locale.CHINESE));

        // Registering here lets the bus reach the view from construction. The isRegistered check
        // on attach avoids a second registration, which EventBus rejects.
        EventBus.getDefault().register(this);

    }

    private void setLanguage(Locale locale) {
        Language.getInstance().setApplicationContext(getContext());
        Language.getInstance().switchLanguage(locale);
        UpdateLanguageEvent event = new UpdateLanguageEvent(locale);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach drops the bus's reference, so a removed toolbar stops receiving
        // events; a later attach registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchLanguageView(Locale locale) {

        // Both options are hidden first, so a locale other than English or Chinese leaves neither
        // of them visible.
        findViewById(R.id.eng_text_view).setVisibility(GONE);
        findViewById(R.id.chin_text_view).setVisibility(GONE);
        if(locale.equals(Locale.ENGLISH)) {
            findViewById(R.id.chin_text_view).setVisibility(VISIBLE);
        }else if(locale.equals(Locale.CHINESE)){
            findViewById(R.id.eng_text_view).setVisibility(VISIBLE);
        }
    }


}
