package com.zenleno.slidemenu

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zenleno.databinding.ResidemenuCustomBinding
import com.zenleno.databinding.ResidemenuCustomLeftScrollviewBinding
import com.zenleno.databinding.ResidemenuCustomRightScrollviewBinding
import kotlin.math.abs

/**
 * Side menu that sits behind the activity's content. Opening shrinks the content to scaleValue
 * and slides it aside, revealing the left (direction 0) or right (direction 1) item list.
 *
 * attachToActivity moves the window's content into this view. From then on a horizontal swipe
 * drags a menu open or shut, and a tap on the shrunk content closes it. Touches reach the menu
 * either through dispatchTouchEvent, as a FrameLayout in the window or when an activity hands
 * every event to it, or through onTouchEvent; an event seen both ways counts once.
 */
open class ResideMenu(private val activity: Activity) : FrameLayout(activity) {

    interface OnMenuListener {
        fun openMenu()
        fun closeMenu()
    }

    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_RIGHT = 1

        private const val ANIMATION_DURATION = 250L
        /**
         * Share of the width a drag must cover to go from shut to fully open.
         */
        private const val DRAG_RANGE = 0.6f

        private const val STATE_IDLE = 0
        private const val STATE_DOWN = 1
        private const val STATE_DRAGGING = 2
        private const val STATE_IGNORED = 3
    }

    private val inflater = LayoutInflater.from(activity)
    private val binding = ResidemenuCustomBinding.inflate(inflater, this)
    private val leftMenu = ResidemenuCustomLeftScrollviewBinding.inflate(inflater, binding.svMenuHolder, false)
    private val rightMenu = ResidemenuCustomRightScrollviewBinding.inflate(inflater, binding.svMenuHolder, false)

    private var viewActivity: View? = null
    private var menuListener: OnMenuListener? = null
    private val ignoredViews = mutableListOf<View>()
    private val disabledSwipeDirections = mutableSetOf<Int>()
    private var scaleValue = 0.5f
    private var isShadowVisible = true

    private var isOpened = false
    private var currentDirection = DIRECTION_LEFT
    /**
     * 0 is shut, 1 fully open; the content's scale and the menu's alpha follow it.
     */
    private var openFraction = 0f
    private var animator: ValueAnimator? = null

    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var touchState = STATE_IDLE
    private var downX = 0f
    private var downY = 0f
    private var dragStartFraction = 0f
    private var isTapOnOpenedContent = false
    private var isChildGestureActive = false
    private var isCancellingChildren = false

    // The last event processed and its result, so an event that arrives twice counts once.
    private var lastEventTime = -1L
    private var lastEventAction = -1
    private var lastEventX = 0f
    private var lastEventY = 0f
    private var lastEventResult = false

    init {
        leftMenu.root.layoutParams = menuLayoutParams(leftMenu.root, RelativeLayout.ALIGN_PARENT_START)
        rightMenu.root.layoutParams = menuLayoutParams(rightMenu.root, RelativeLayout.ALIGN_PARENT_END)
        binding.svMenuHolder.addView(leftMenu.root)
        binding.svMenuHolder.addView(rightMenu.root)
        updateMenuViews()
    }

    private fun menuLayoutParams(menu: View, alignRule: Int): RelativeLayout.LayoutParams {
        val params = menu.layoutParams as? RelativeLayout.LayoutParams
            ?: RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(alignRule)
        return params
    }

    /**
     * Moves the window's content into this view and puts this view in its place. A second call
     * does nothing.
     */
    fun attachToActivity(activity: Activity) {
        if (viewActivity != null) return
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0) ?: return
        decor.removeViewAt(0)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        decor.addView(this, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewActivity = content
        applyFraction(openFraction)
    }

    /**
     * Scale of the content while a menu is open, e.g. 0.75 shows it at three quarters.
     */
    fun setScaleValue(scaleValue: Float) {
        this.scaleValue = scaleValue
        applyFraction(openFraction)
    }

    /**
     * The image behind the menu.
     */
    fun setBackground(imageResource: Int) {
        binding.ivBackground.setImageResource(imageResource)
    }

    fun setShadowVisible(isVisible: Boolean) {
        isShadowVisible = isVisible
        applyFraction(openFraction)
    }

    /**
     * Swiping stops opening the menu on that side; closeMenu still works.
     */
    fun setSwipeDirectionDisable(direction: Int) {
        disabledSwipeDirections.add(direction)
    }

    fun addMenuItem(menuItem: ResideMenuItem, direction: Int) {
        if (direction == DIRECTION_LEFT) {
            leftMenu.layoutLeftMenu.addView(menuItem)
        } else {
            rightMenu.layoutRightMenu.addView(menuItem)
        }
    }

    fun setMenuListener(menuListener: OnMenuListener?) {
        this.menuListener = menuListener
    }

    /**
     * A swipe that starts on an ignored view is left to that view, e.g. a sideways list.
     */
    fun addIgnoredView(view: View) {
        if (!ignoredViews.contains(view)) ignoredViews.add(view)
    }

    fun removeIgnoredView(view: View) {
        ignoredViews.remove(view)
    }

    /**
     * The listener hears only a change of state, not a drag that settles back where it was.
     */
    fun closeMenu() {
        val wasOpened = isOpened
        isOpened = false
        if (openFraction > 0f) animateTo(0f)
        if (wasOpened) menuListener?.closeMenu()
    }

    private fun openMenu(direction: Int) {
        val wasOpened = isOpened
        currentDirection = direction
        isOpened = true
        animateTo(1f)
        if (!wasOpened) menuListener?.openMenu()
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(openFraction, target).apply {
            duration = ANIMATION_DURATION
            addUpdateListener { applyFraction(it.animatedValue as Float) }
            start()
        }
    }

    /**
     * Lays out the content for an open fraction. The pivot sits half a width beyond the far edge,
     * so shrinking also slides the content away from the menu being shown.
     */
    private fun applyFraction(fraction: Float) {
        openFraction = fraction
        val content = viewActivity
        if (content != null) {
            val width = (if (width > 0) width else content.width).toFloat()
            val height = (if (height > 0) height else content.height).toFloat()
            val pivotX = if (currentDirection == DIRECTION_LEFT) width * 1.5f else width * -0.5f
            val scale = 1f - (1f - scaleValue) * fraction
            content.pivotX = pivotX
            content.pivotY = height * 0.5f
            content.scaleX = scale
            content.scaleY = scale

            // The shadow trails the content slightly larger, so it shows around its edges.
            val shadowScale = (scale + 0.06f * fraction).coerceAtMost(1f)
            binding.ivShadow.pivotX = pivotX
            binding.ivShadow.pivotY = height * 0.5f
            binding.ivShadow.scaleX = shadowScale
            binding.ivShadow.scaleY = shadowScale
        }
        updateMenuViews()
    }

    private fun updateMenuViews() {
        val isShowing = openFraction > 0f
        binding.ivShadow.visibility = if (isShadowVisible && isShowing) View.VISIBLE else View.INVISIBLE
        binding.svMenuHolder.visibility = if (isShowing) View.VISIBLE else View.INVISIBLE
        binding.svMenuHolder.alpha = openFraction
        leftMenu.root.visibility = if (currentDirection == DIRECTION_LEFT) View.VISIBLE else View.GONE
        rightMenu.root.visibility = if (currentDirection == DIRECTION_RIGHT) View.VISIBLE else View.GONE
    }

    /**
     * Swipe handling. Children that already have the gesture are handed a cancel once a drag
     * takes it over. Before attachToActivity there is no content here, so events go straight on
     * to the window.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (viewActivity == null) {
            return activity.window.superDispatchTouchEvent(ev)
        }
        val isConsumed = processTouch(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            isChildGestureActive = !isConsumed
            if (isConsumed) return true
        }
        if (isConsumed) {
            if (isChildGestureActive) {
                isChildGestureActive = false
                isCancellingChildren = true
                val cancel = MotionEvent.obtain(ev)
                cancel.action = MotionEvent.ACTION_CANCEL
                super.dispatchTouchEvent(cancel)
                cancel.recycle()
                isCancellingChildren = false
            }
            return true
        }
        // The down is always taken, so the rest of the gesture reaches this view even when no
        // child wants it.
        return super.dispatchTouchEvent(ev) || ev.actionMasked == MotionEvent.ACTION_DOWN
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The cancel sent to the children is not a gesture of its own.
        if (isCancellingChildren) return true
        return processTouch(event)
    }

    /**
     * True while the menu owns the gesture: during a drag, and for a tap on the shrunk content.
     */
    private fun processTouch(ev: MotionEvent): Boolean {
        if (ev.eventTime == lastEventTime && ev.actionMasked == lastEventAction &&
            ev.rawX == lastEventX && ev.rawY == lastEventY
        ) {
            return lastEventResult
        }
        lastEventTime = ev.eventTime
        lastEventAction = ev.actionMasked
        lastEventX = ev.rawX
        lastEventY = ev.rawY
        lastEventResult = handleTouch(ev)
        return lastEventResult
    }

    private fun handleTouch(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                isTapOnOpenedContent = isOpened && isOnContent(ev)
                touchState = if (isInIgnoredView(ev) && !isOpened) STATE_IGNORED else STATE_DOWN
                return isTapOnOpenedContent
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchState == STATE_DOWN) {
                    val dx = ev.rawX - downX
                    val dy = ev.rawY - downY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        touchState = if (abs(dx) > abs(dy) && canDrag(dx)) STATE_DRAGGING else STATE_IGNORED
                        if (touchState == STATE_DRAGGING) {
                            animator?.cancel()
                            dragStartFraction = openFraction
                        }
                    }
                }
                if (touchState == STATE_DRAGGING) {
                    val range = (if (width > 0) width else activity.window.decorView.width) * DRAG_RANGE
                    val dx = ev.rawX - downX
                    val delta = if (currentDirection == DIRECTION_LEFT) dx / range else -dx / range
                    applyFraction((dragStartFraction + delta).coerceIn(0f, 1f))
                    return true
                }
                return isTapOnOpenedContent
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val state = touchState
                touchState = STATE_IDLE
                if (state == STATE_DRAGGING) {
                    // Past half way the menu settles open, otherwise shut.
                    if (openFraction > 0.5f) openMenu(currentDirection) else closeMenu()
                    return true
                }
                if (isTapOnOpenedContent) {
                    isTapOnOpenedContent = false
                    if (ev.actionMasked == MotionEvent.ACTION_UP) closeMenu()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shut, a drag to the right opens the left menu and a drag to the left the right one, unless
     * that side is disabled. Open, only a drag back towards the menu's side closes it.
     */
    private fun canDrag(dx: Float): Boolean {
        if (isOpened) {
            return if (currentDirection == DIRECTION_LEFT) dx < 0 else dx > 0
        }
        val direction = if (dx > 0) DIRECTION_LEFT else DIRECTION_RIGHT
        // While a menu is still closing, a drag the other way carries on with that menu.
        if (openFraction > 0f && direction != currentDirection) return true
        if (disabledSwipeDirections.contains(direction)) return false
        currentDirection = direction
        return true
    }

    private fun isOnContent(ev: MotionEvent): Boolean {
        val content = viewActivity ?: return false
        val rect = Rect()
        // The hit rect includes the content's scale, so it is the area the shrunk content covers.
        content.getHitRect(rect)
        val location = IntArray(2)
        getLocationOnScreen(location)
        return rect.contains((ev.rawX - location[0]).toInt(), (ev.rawY - location[1]).toInt())
    }

    private fun isInIgnoredView(ev: MotionEvent): Boolean {
        val location = IntArray(2)
        for (view in ignoredViews) {
            if (!view.isShown) continue
            view.getLocationOnScreen(location)
            val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
            if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                return true
            }
        }
        return false
    }
}
