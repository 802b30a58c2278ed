/*
 * Login screen whose only wired action, a tap on the clickable text view, switches the app to
 * English and announces the change.
 */
package com.zenleno.login;

import android.os.Bundle;

import com.zenleno.R;
import com.zenleno.base.BaseActivity;
import com.zenleno.event.UpdateLanguageEvent;
import com.zenleno.lang.Language;
import com.zenleno.view.DrawableEditText;
import com.zenleno.view.GenericClickableTextView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    private DrawableEditText pwEditText;
    private boolean isChanged;

    @Override
    public int getLayoutId() {
        return R.layout.layout_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenericClickableTextView clickableTextView = findViewById(R.id.login_view);
        clickableTextView.setOnGenericClickListener(new GenericClickableTextView.OnGenericClickListener() {
            @Override
            public void onClick() {
                // The locale is applied and stored before the event is posted, so subscribers that
                // reload text already get English resources.
                Language.getInstance().switchLanguage(Locale.ENGLISH);
                UpdateLanguageEvent languageEvent = new UpdateLanguageEvent(Locale.ENGLISH);
                EventBus.getDefault().post(languageEvent);
            }
        });
    }

    @Override
    public void initView() {
    }
}
