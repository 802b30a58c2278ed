// Stand-in for FlycoAnimation BaseAnimatorSet (not served): only the type is used, and callers pass null (no animation).
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
