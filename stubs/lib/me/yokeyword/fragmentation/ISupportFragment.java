// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the fragment contract.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Fragment contract with launch-mode and result constants, declaring fewer methods than
 * Fragmentation's own interface.
 */
public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;
    int RESULT_OK = -1;
    int RESULT_CANCELED = 0;

    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    boolean onBackPressedSupport();
}
