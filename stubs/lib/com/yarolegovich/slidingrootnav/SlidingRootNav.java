// Stand-in for SlidingRootNav's SlidingRootNav (not served): the injected menu, opened and closed by code.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    SlidingRootNavLayout getLayout();

    void openMenu();

    void closeMenu();
}
