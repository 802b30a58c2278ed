/*
 * Contract for views that set text, hints and images from resource ids, arrays or plain strings,
 * and reload them through reLoadLanguage.
 */
package com.zenleno.view;

public interface LanguageChangableView {
    String ANDROIDXML = "http://schemas.android.com/apk/res/android";

    void reLoadLanguage();

    void setTextById(int id);

    void setTextById(int id, Object... args);

    void setHintById(int id);

    void setTextByArrayAndIndex(int id,  int index);

    void setHintByArrayAndIndex(int id,  int index);

    void setImageResourceById(int id);

    void setTextWithString(String text);

    void setHintWithString(String text);
}
