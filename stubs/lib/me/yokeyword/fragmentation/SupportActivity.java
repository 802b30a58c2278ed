// Stand-in for Fragmentation (me.yokeyword.fragmentation): an activity hosting SupportFragment stacks.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!SupportFragment.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
            }
        });
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    /** allowAnim has no effect: roots are loaded without animation. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportFragment.load(getSupportFragmentManager(), containerId, 0, addToBackStack, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportFragment.load(getSupportFragmentManager(), containerId, showPosition, false, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (hideFragment != null && hideFragment != showFragment) ft.hide((Fragment) hideFragment);
        ft.show((Fragment) showFragment).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Starts toFragment from the innermost top fragment, so it lands on that fragment's stack. */
    public void start(ISupportFragment toFragment) {
        SupportFragment from = SupportFragment.top(getSupportFragmentManager());
        for (SupportFragment child = from; child != null; child = SupportFragment.top(child.getChildFragmentManager())) {
            from = child;
        }
        // With no animations passed, the new fragment appears without animation, whereas the
        // library applies its default fragment animator here.
        if (from != null) from.startFrom(toFragment, ISupportFragment.STANDARD, null, true);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }
}
