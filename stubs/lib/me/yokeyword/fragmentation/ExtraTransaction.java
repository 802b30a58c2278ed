// Stand-in for Fragmentation (me.yokeyword.fragmentation): a start from a fragment with extra options.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
    public abstract ExtraTransaction setCustomAnimations(int enter, int exit);

    public abstract ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit);

    public abstract void start(ISupportFragment toFragment);

    public abstract void start(ISupportFragment toFragment, int launchMode);

    public abstract void startForResultDontHideSelf(ISupportFragment toFragment, int requestCode);
}
