// Stand-in for Fragmentation (me.yokeyword.fragmentation): a fragment with a stack, visibility and result callbacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mVisible, mLazyDone;
    private Bundle mSavedState;
    private long mEnterAnimMs;
    private SupportFragment mResultTarget;
    private int mRequestCode, mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && nextAnim != 0) {
            mEnterAnimMs = AnimationUtils.loadAnimation(getContext(), nextAnim).getDuration();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mSavedState = savedInstanceState;
        View view = getView();
        // Posted so the transaction has picked its enter animation (onCreateAnimation); the delay waits it out.
        mHandler.post(() -> {
            mHandler.postDelayed(() -> {
                if (view != null && getView() == view) onEnterAnimationEnd(savedInstanceState);
            }, mEnterAnimMs);
            mEnterAnimMs = 0;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(!hidden && parentVisible());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mResultTarget != null && isRemoving() && mResultTarget.isAdded()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
        mResultTarget = null;
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).mVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) return;
        mVisible = visible;
        if (visible) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && (!visible || (!child.isHidden() && child.isResumed()))) {
                ((SupportFragment) child).dispatchVisible(visible);
            }
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mVisible;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction() {
            private int[] anims;

            @Override
            public ExtraTransaction setCustomAnimations(int enter, int exit) {
                return setCustomAnimations(enter, exit, 0, 0);
            }

            @Override
            public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
                anims = new int[]{enter, exit, popEnter, popExit};
                return this;
            }

            @Override
            public void start(ISupportFragment toFragment) {
                start(toFragment, STANDARD);
            }

            @Override
            public void start(ISupportFragment toFragment, int launchMode) {
                startFrom(toFragment, launchMode, anims, true);
            }

            @Override
            public void startForResultDontHideSelf(ISupportFragment toFragment, int requestCode) {
                SupportFragment to = (SupportFragment) toFragment;
                to.mResultTarget = SupportFragment.this;
                to.mRequestCode = requestCode;
                startFrom(toFragment, STANDARD, anims, false);
            }
        };
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        startFrom(toFragment, launchMode, null, true);
    }

    /** Adds toFragment to this fragment's container on the stack, hiding the current top unless told not to. */
    void startFrom(ISupportFragment toFragment, int launchMode, int[] anims, boolean hideTop) {
        if (!isAdded()) return;
        FragmentManager fm = getParentFragmentManager();
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        SupportFragment top = top(fm);
        // The existing top is kept and toFragment is dropped, while the library also passes
        // toFragment's arguments to it through its new-bundle callback.
        if (launchMode == SINGLETOP && top != null && top.getClass() == to.getClass()) return;
        if (launchMode == SINGLETASK && fm.findFragmentByTag(tag) != null) {
            fm.popBackStack(tag, 0);
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // Without custom animations nothing animates, whereas the library falls back to its
        // default fragment animator.
        if (anims != null) ft.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        ft.add(getId(), to, tag);
        if (hideTop && top != null) ft.hide(top);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    public void pop() {
        if (isAdded()) getParentFragmentManager().popBackStack();
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        load(getChildFragmentManager(), containerId, 0, true, toFragment);
    }

    /** Adds the fragments to the container in one transaction, showing only the one at showPosition. */
    static void load(FragmentManager fm, int containerId, int showPosition, boolean addToBackStack, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        if (addToBackStack) ft.addToBackStack(fragments[0].getClass().getName());
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    /** The last added fragment of fm that is not hidden. */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) return (SupportFragment) f;
        }
        return null;
    }

    /** Offers back to the top fragment's children first, then to the top fragment itself. */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = top(fm);
        return top != null && (dispatchBack(top.getChildFragmentManager()) || top.onBackPressedSupport());
    }
}
