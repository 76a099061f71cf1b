/*
 * Handles touches on the floating chat launcher: a tap opens chat, a press held past the system
 * long-press timeout starts dragging the launcher window, and with drag-dismissing enabled,
 * dragging into a target area parks the launcher there so that releasing dismisses it. onTouch
 * records the window and pointer origin on ACTION_DOWN and schedules handleOnLongPress; once that
 * has run, ACTION_MOVE events also go to handleOnLongPress, which moves the window through
 * computeLauncherPosition and animates into or out of the dismiss target. On release the launcher
 * is dismissed or snapped to a horizontal edge. LauncherUtil flags carry shared state between
 * these steps.
 */
package com.zoho.livechat.android.modules.common.ui

import android.Manifest
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.android.tracking.UTSUtil
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import appmanager.ApplicationSupplier
import textutils.ChatTextUtils
import preferences.AppPreferences2

class LauncherTouchEventHandler : View.OnTouchListener {

    /**
     * Companion fields, so the window origin captured on ACTION_DOWN is shared by every instance
     * of this handler.
     */
    companion object {
        var downWindowX: Int = 0
        var downWindowY: Int = 0
    }

    /**
     * Only the animator started by migrateLauncherIntoDismissView is kept here, so cancelAnimator
     * can stop it before a new one starts; the release snap animator is not stored.
     */
    private var animator: ValueAnimator? = null
    /**
     * True while the launcher is parked inside the dismiss target. A release in this state
     * dismisses the launcher instead of snapping it to an edge.
     */
    private var isDismissing = false
    /**
     * Set on the first handleOnLongPress call and cleared at the end of ACTION_UP/ACTION_CANCEL.
     * While it is set, a release is treated as the end of a drag, not as a tap.
     */
    private var isDragging = false
    /**
     * Last launcher position computed on ACTION_MOVE, in the same coordinates that
     * computeLauncherPosition returns.
     */
    var lastTouchX = 0
    var lastTouchY = 0
    private var longPressJob: Job? = null
    private var dismissBackgroundView: View? = null
    /**
     * Raw screen coordinates of the ACTION_DOWN pointer, used as the origin for every later
     * position calculation.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    fun cancelAnimator() {
        animator?.let {
            if (it.isRunning || it.isStarted) {
                it.cancel()
            }
        }
    }

    /**
     * Looks up the dismiss background view lazily and caches it. It stays null while no launcher
     * or dismiss container exists, and it is cleared again after a dismiss so the next drag looks
     * it up afresh.
     */
    fun getDismissBackgroundView(): View? {
        if (dismissBackgroundView == null) {
            dismissBackgroundView = LauncherUtil.getCurrentLauncher()?.let { launcher ->
                launcher.dismissContainer?.findViewById<View>(R.id.siq_drag_to_dismiss_background_view)
            }
        }
        return dismissBackgroundView
    }

    // Window position of the launcher for the current pointer, relative to where the touch started.
    fun computeLauncherPosition(event: MotionEvent): Pair<Int, Int> {
        // x moves opposite to the finger, and the screen height terms in y cancel out, so y equals
        // downWindowY + downRawY - rawY. Example: window (100, 200) and down at raw (500, 1000);
        // moving to raw (540, 900) gives (60, 300), so moving right lowers x and moving up raises
        // y.
        val x = downWindowX + (event.rawX.toInt() - downRawX.toInt()) * -1
        val y = downWindowY + (LauncherUtil.screenHeight - event.rawY.toInt()) - (LauncherUtil.screenHeight - downRawY.toInt())
        return Pair(x, y)
    }

    fun handleOnLongPress(event: MotionEvent) {
        if (LauncherUtil.getCurrentLauncher() == null) return
        val launcher = LauncherUtil.getCurrentLauncher()!!

        val (x, y) = computeLauncherPosition(event)

        // The first call, normally from the long-press coroutine, switches into drag mode and
        // gives haptic feedback once. If the feedback fails, the VIBRATE permission state is
        // logged to help with diagnosis.
        if (!isDragging) {
            isDragging = true
            launcher.launcherContainer!!.let { view ->
                val success = view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                if (!success) {
                    val permissionStatus = x0.h_2.checkSelfPermission(LauncherUtil.getApplication(), Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
                    LiveChatUtil.log("Haptic feedback failed, API: ${Build.VERSION.SDK_INT}, vibration permission status: $permissionStatus")
                }
            }
        }

        if (!isDragging) return

        // While the launcher is parked in the dismiss target, finger movement does not move the
        // window; the migration animation owns its position.
        if (!isDismissing) {
            val (launcherX, launcherY) = computeLauncherPosition(event)
            launcher.windowLayoutParams?.let {
                it.x = launcherX
                it.y = launcherY
                LiveChatUtil.log("Main launcher under moving final values " + it.x + " " + it.y)
                LauncherUtil.updateLauncherLayout(launcher)
            }
        }

        if (PreferenceHelper.getBoolean(PreferenceKey.EnableDragDismissing, false) && getDismissBackgroundView() != null) {
            // If no preferences are available, the launcher is assumed to be on the bottom side.
            // In that case the target's vertical band starts at 0 instead of at the launcher
            // margin.
            val isBottomSheet = if (AppPreferences2.getPreferences() != null) {
                AppPreferences2.getPreferences()?.getBoolean("is_launcher_in_bottom_side", true) ?: true
            } else true
            val dismissBackgroundWidth = getDismissBackgroundView()!!.measuredWidth
            // Left edge of a 56dp launcher centred horizontally on the screen; the target's
            // horizontal bounds are built from it.
            val launcherX = AppPreferences2.getScreenWidth() / 2 - (AppPreferences2.dpToPx(56f) / 2)

            val location = IntArray(2)
            getDismissBackgroundView()?.getLocationOnScreen(location)
            val dragToDismissViewY = location[1]

            LiveChatUtil.log("Launcher dragToDismissViewY " + dragToDismissViewY + " " + LauncherUtil.getCurrentLauncher() + " " + LauncherUtil.getCurrentLauncher()?.dismissContainer)
            // The target covers y values up to 68dp, plus the launcher margin when the launcher is
            // not on the bottom side.
            val dismissAreaMaxY = ChatTextUtils.orZero(if (isBottomSheet) null else LauncherUtil.launcherMargin) + AppPreferences2.dpToPx(68f)
            val launcherWidth = ChatTextUtils.orZero(launcher.binding?.launcherFab?.measuredWidth)
            val edgeMargin = AppPreferences2.dpToPx(4f)
            // Example with pixel values: screen 1080, launcher width 168, dpToPx(56) 168, edge
            // margin 12, dismiss view 240. launcherX = 540 - 84 = 456, so minX = 456 - 168 + 12 =
            // 300 and maxX = 240 + 300 + 168 - 24 = 684.
            val minX = launcherX - launcherWidth + edgeMargin
            val maxX = dismissBackgroundWidth + minX + launcherWidth - edgeMargin * 2
            LauncherUtil.animateDismissViews(false, true, false)

            val log = StringBuilder()
            log.append("LauncherLogs dragToDismiss").append(" ")
                .append(y).append(" ").append(dismissAreaMaxY).append(" ")
                .append(x).append(" ").append(maxX).append(" ")
                .append(minX)
            LiveChatUtil.log(log.toString())
            // Entering the target starts the migration only once, because isDismissing is set.
            // Further moves inside the target do nothing until the pointer leaves it.
            if (y <= dismissAreaMaxY && x <= maxX && x >= minX) {
                if (!isDismissing) {
                    isDismissing = true
                    launcher.fadeView?.alpha = 0f
                    // Moves the launcher from its current window position to the horizontal centre
                    // at the target's top band. The dismiss view expands, with vibration, through
                    // the onEnd callback handed to the animation listener.
                    migrateLauncherIntoDismissView(
                        launcher,
                        launcher.windowLayoutParams!!.x,
                        AppPreferences2.getScreenWidth() / 2 - launcherWidth / 2,
                        launcher.windowLayoutParams!!.y,
                        if (isBottomSheet) 0 else LauncherUtil.launcherMargin,
                        true,
                    ) {
                        this.expandDismissView(true);
                    }
                }
            } else {
                // Leaving the target after being parked restores the fade view, shrinks the
                // dismiss view back to 4dp margins and animates the launcher back under the
                // finger.
                if (isDismissing) {
                    launcher.fadeView?.alpha = 1f
                    val marginFour = AppPreferences2.dpToPx(4f)
                    val dragToDismissMarginView = getDismissBackgroundView()!!.layoutParams as? ViewGroup.MarginLayoutParams
                    launcher.dismissContainer?.resources?.getDimension(R.dimen.launcher_dismiss_view_shrank_size)?.let {
                        dragToDismissMarginView?.apply {
                            marginStart = marginFour
                            marginEnd = marginFour
                            topMargin = marginFour
                            bottomMargin = marginFour
                        }
                    }
                    // The layout params are assigned back to the view so that the changed margins
                    // take effect.
                    getDismissBackgroundView()!!.layoutParams = dragToDismissMarginView
                    migrateLauncherIntoDismissView(
                        launcher,
                        launcher.windowLayoutParams!!.x,
                        x,
                        launcher.windowLayoutParams!!.y,
                        y,
                        false
                    ) {
                    }
                }
                isDismissing = false
            }
        }
    }

    /**
     * Animates the launcher between two window positions over 150ms. LauncherMigrationListener
     * applies each frame and receives the end coordinates and onEnd.
     */
    fun migrateLauncherIntoDismissView(
        launcher: LauncherView,
        startX: Int, endX: Int,
        startY: Int, endY: Int,
        enlarge: Boolean,
        onEnd: () -> Unit
    ) {
        // Elevation is cleared on both the launcher FAB and its base FAB before they move.
        launcher.binding?.launcherFab?.elevation = 0f
        launcher.binding?.launcherFab?.baseFab?.elevation = 0f

        val list = ArrayList<SalesIQFloatingActionButton>()
        launcher.binding?.launcherFab?.baseFab?.let { b -> list.add(b) }

        // "x1" ends 4dp past endX, while "x" ends exactly at endX.
        val hX = PropertyValuesHolder.ofInt("x", startX, endX)
        val hY = PropertyValuesHolder.ofInt("y", startY, endY)
        val hXX = PropertyValuesHolder.ofInt("x1", startX, endX + ChatTextUtils.dpToPx(4))
        // With enlarge true, launcher_size runs from 56dp to 48dp; with enlarge false, it runs
        // from 48dp back to 56dp.
        val hS = if (enlarge) {
            PropertyValuesHolder.ofInt("launcher_size", ChatTextUtils.dpToPx(56), ChatTextUtils.dpToPx(48))
        } else {
            PropertyValuesHolder.ofInt("launcher_size", ChatTextUtils.dpToPx(48), ChatTextUtils.dpToPx(56))
        }

        LiveChatUtil.log("LauncherLogs migrateLauncherIntoDismissView " + startX + " " + endX + " " + startY + " " + endY)
        // A migration still running is cancelled first, so that entering and leaving the target
        // quickly does not leave two animators driving the launcher.
        cancelAnimator()

        listOf(hX, hY, hS, hXX).let { pvhList ->
            ValueAnimator.ofPropertyValuesHolder(*pvhList.toTypedArray()).apply {
                interpolator = AccelerateInterpolator()
                addUpdateListener(LauncherMigrationListener(this@LauncherTouchEventHandler, launcher, list, endY, endX, onEnd, enlarge))
                duration = 150
                // Stored before start so that cancelAnimator can reach it, including from
                // ACTION_UP.
                animator = this
                start()
            }
        }
    }

    /**
     * Precondition: getDismissBackgroundView must return non-null, or the !! throws. Callers reach
     * this only after the view was found, either in handleOnLongPress or through the isDismissing
     * state it sets.
     */
    fun expandDismissView(vibrate: Boolean) {
        val dragToDismissMarginView = getDismissBackgroundView()!!.layoutParams as? ViewGroup.MarginLayoutParams
        if (dragToDismissMarginView != null) {
            // The margins are zeroed only when the launcher's dismiss container and its resources
            // are available.
            LauncherUtil.getCurrentLauncher()?.dismissContainer?.resources?.getDimension(R.dimen.launcher_dismiss_view_expanded_size)?.let {
                dragToDismissMarginView.apply {
                    marginStart = 0
                    marginEnd = 0
                    topMargin = 0
                    bottomMargin = 0
                }
            }
            getDismissBackgroundView()!!.layoutParams = dragToDismissMarginView
        }
        if (vibrate) {
            LauncherUtil.getCurrentLauncher()?.launcherContainer?.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }
    }

    /**
     * Returns true for events this handler consumes. Otherwise it returns whether the gesture
     * detector took the event.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        var result = false
        // The view sees every event except the ACTION_UP that ends a drag, so releasing after a
        // drag is not also delivered to the view as a normal release.
        if (!isDragging || event.action != MotionEvent.ACTION_UP) v?.onTouchEvent(event)

        LiveChatUtil.log("Launcher event " + event.action)
        val gestureDetector = LauncherUtil.gestureDetector
        // A gesture the detector consumes outside a drag marks the launcher for updating and ends
        // handling here.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event) && !isDragging) {
            LauncherUtil.shouldUpdateLauncher = true
            LiveChatUtil.log("Launcher released onTouchEvent")
            result = true
        } else {
            // While the FAB blocks touches, the event is consumed with no further handling.
            LauncherUtil.getCurrentLauncher()?.binding?.launcherFab?.takeIf { it.isTouchBlocked }?.let { return true }

            if (LauncherUtil.getCurrentLauncher() != null) {
                LiveChatUtil.log("Launcher " + event.action)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        LiveChatUtil.log("Launcher action down")
                        LauncherUtil.shouldUpdateLauncher = false
                        // isLauncherAnimating stays true until the long-press delay expires. Until
                        // then ACTION_MOVE does not drag, so a short press can still become a tap.
                        LauncherUtil.isLauncherAnimating = true
                        // The event is copied because the framework may reuse the original after
                        // dispatch. The copy is recycled in finally, whether the job completes or
                        // is cancelled by ACTION_UP.
                        val downEvent = MotionEvent.obtain(event)
                        longPressJob = AppDispatchers.scope.launch {
                            try {
                                delay(ViewConfiguration.getLongPressTimeout().toLong())
                                LauncherUtil.isLauncherAnimating = false
                                handleOnLongPress(downEvent)
                            } finally {
                                downEvent.recycle()
                            }
                        }
                        LauncherUtil.getCurrentLauncher()!!.let {
                            // The window origin must be captured here, because
                            // computeLauncherPosition measures every later move relative to it and
                            // to downRawX/downRawY.
                            it.windowLayoutParams?.let { lp ->
                                downWindowX = lp.x
                                downWindowY = lp.y
                            }
                            it.binding?.launcherFab?.x?.apply { ChatTextUtils.toRoundedInt(this) }
                            it.binding?.launcherFab?.y?.apply { ChatTextUtils.toRoundedInt(this) }
                        }
                        downRawX = event.rawX
                        downRawY = event.rawY
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The position is recorded on every move, but the window moves only after
                        // the long press has fired.
                        val (x, y) = computeLauncherPosition(event)
                        lastTouchX = x
                        lastTouchY = y
                        if (!LauncherUtil.isLauncherAnimating) {
                            handleOnLongPress(event)
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Cancelling here stops a press released before the timeout from starting
                        // a drag.
                        longPressJob?.cancel(null)
                        LauncherUtil.isLauncherAnimating = false
                        LiveChatUtil.log("Launcher released")
                        LauncherUtil.shouldUpdateLauncher = true

                        val isDragToDismiss = PreferenceHelper.getBoolean(PreferenceKey.EnableDragDismissing, false)

                        LauncherUtil.getCurrentLauncher()?.let {
                            // A tap: a release without a drag opens chat only when the FAB's
                            // expanded state is not open. Failures from openChat are logged, not
                            // thrown. When the FAB is open, handling falls through to the release
                            // logic below.
                            if (!isDragging && event.action == MotionEvent.ACTION_UP) {
                                val view = LauncherUtil.getCurrentLauncher()
                                val launcherView = view?.binding
                                val launcherRipplebaseFab = launcherView?.launcherFab
                                if (view == null || launcherView == null || launcherRipplebaseFab == null || !launcherRipplebaseFab.fabsState.isOpen) {
                                    runCatching {
                                        LiveChatUtil.openChat(
                                            ApplicationSupplier.currentActivity,
                                            false,
                                            true,
                                            UTSUtil.shouldWaitForWidgetInteractionTrigger(),
                                            true
                                        )
                                    }.exceptionOrNull()?.let { exception ->
                                        LiveChatUtil.log(exception)
                                    }
                                    isDragging = false
                                    return true
                                }
                            }

                            LauncherUtil.getCurrentLauncher()!!.let { launcher ->
                                if (isDragToDismiss) {
                                    // When releasing in the target, the dismiss view is expanded
                                    // without vibration before the dismiss views are animated.
                                    if (launcher.windowLayoutParams != null && isDismissing) {
                                        expandDismissView(false)
                                    }
                                    LauncherUtil.isLauncherSuppressed = false
                                    cancelAnimator()
                                    LauncherUtil.animateDismissViews(true, false, isDismissing)
                                }
                                launcher.windowLayoutParams?.let { lp ->
                                    if (isDragToDismiss && isDismissing) {
                                        // The cached view is cleared so the next drag looks it up
                                        // again, and isDismissing is reset here because this
                                        // branch returns before handleOnLongPress can reset it.
                                        dismissBackgroundView = null
                                        isDismissing = false

                                        AppFlags.launcherDismissState.isDismissed = true
                                    } else if (isDragging) {
                                        val (x, y) = computeLauncherPosition(event)
                                        val finalDestY = FloatRef()
                                        // The launcher belongs to the top side when
                                        // LauncherUtil.isOutOfBounds reports the release y;
                                        // otherwise it belongs to the bottom side. A change from
                                        // the FAB's current vertical side shifts the target by
                                        // launcherMargin.
                                        val currentVerticalSide = if (LauncherUtil.isOutOfBounds(y)) MobilistenToggleFAB.VerticalSide.Top else MobilistenToggleFAB.VerticalSide.Bottom
                                        val isVerticalSideChanged = currentVerticalSide != launcher.binding?.launcherFab?.fabsVisibility?.verticalSide
                                        val distFromEdgeX = x.toFloat()
                                        val distFromEdgeY = y.toFloat()
                                        // y is clamped to the range [0, screenHeight -
                                        // (launcherSize + launcherMargin)]. Example: height 2000,
                                        // size 168 and margin 30 give 1802, so y 1900 becomes 1802
                                        // and y -50 becomes 0.
                                        val clampedY = y.let {
                                            if (it < 0) 0 else it
                                        }.let {
                                            val launcherMaxHeight = (LauncherUtil.screenHeight - (LauncherUtil.getLauncherSize().toInt() + LauncherUtil.launcherMargin))
                                            if (it > launcherMaxHeight) launcherMaxHeight else it
                                        }.toFloat()
                                        finalDestY.element = clampedY
                                        if (isVerticalSideChanged) {
                                            finalDestY.element = if (currentVerticalSide == MobilistenToggleFAB.VerticalSide.Top) clampedY + LauncherUtil.launcherMargin else clampedY - LauncherUtil.launcherMargin
                                        }

                                        // A release on the right half snaps to x 0, and a release
                                        // on the left half snaps to screenWidth minus the launcher
                                        // width (1080 - 168 = 912 in the example). Because x grows
                                        // as the finger moves left, these are the two horizontal
                                        // edges.
                                        val isRightSide = event.rawX > LauncherUtil.screenWidth / 2
                                        val finalDestX = if (isRightSide) {
                                            launcher.binding?.launcherFab?.let { b ->
                                                b.fabsVisibility = b.fabsVisibility.copy(horizontalSide = MobilistenToggleFAB.HorizontalSide.End, verticalSide = currentVerticalSide)
                                            } ?: Unit
                                            0f
                                        } else {
                                            val launcherWidth = ChatTextUtils.orZero(launcher.binding?.launcherFab?.measuredWidth)
                                            val rightMargin = LauncherUtil.screenWidth.toFloat() - launcherWidth
                                            launcher.binding?.launcherFab?.let { b ->
                                                b.fabsVisibility = b.fabsVisibility.copy(horizontalSide = MobilistenToggleFAB.HorizontalSide.Start, verticalSide = currentVerticalSide)
                                            } ?: Unit
                                            rightMargin
                                        }
                                        LiveChatUtil.log("Final Animation moving values " + distFromEdgeX + " " + distFromEdgeY + " " + finalDestX + " " + finalDestY.element + " false")

                                        val xHolder = PropertyValuesHolder.ofFloat("x", distFromEdgeX, finalDestX)
                                        val yHolder = PropertyValuesHolder.ofFloat("y", distFromEdgeY, finalDestY.element)
                                        // When the side changed, this shift undoes the earlier
                                        // margin offset. "y" therefore ends at clampedY ± margin,
                                        // while "y_with_margin" and the finalDestY passed to the
                                        // listener end at clampedY. When the side did not change,
                                        // all three end at clampedY.
                                        val verticalShift = if (isVerticalSideChanged) {
                                            if (currentVerticalSide == MobilistenToggleFAB.VerticalSide.Bottom) LauncherUtil.launcherMargin else -LauncherUtil.launcherMargin
                                        } else 0
                                        finalDestY.element = finalDestY.element + verticalShift
                                        val yWithMarginStart = launcher.windowLayoutParams?.y?.toFloat() ?: (verticalShift + distFromEdgeY)

                                        listOf(
                                            xHolder,
                                            yHolder,
                                            PropertyValuesHolder.ofFloat("y_with_margin", yWithMarginStart, finalDestY.element)
                                        ).let { pvhList ->
                                            ValueAnimator.ofPropertyValuesHolder(*pvhList.toTypedArray()).apply {
                                                interpolator = LinearInterpolator()
                                                addUpdateListener(LauncherViewAnimator(launcher, 1))
                                                // finalDestY is passed as a mutable reference
                                                // holding the shifted value. The new horizontal side
                                                // is passed as a Boolean that is true for the
                                                // left-half release.
                                                addListener(LauncherPositionAnimatorListener(launcher, finalDestY, !isRightSide, currentVerticalSide))
                                                duration = 160
                                                start()
                                            }
                                        }
                                        AppDispatchers.scope.launch {
                                            // The window layout is updated only when the params
                                            // hold explicit pixel sizes. The Android MATCH_PARENT
                                            // and WRAP_CONTENT constants are negative, so they are
                                            // skipped.
                                            if (lp.width >= 0 && lp.height >= 0) {
                                                LauncherUtil.updateLauncherLayout(launcher)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This is reached after every release branch except the tap that opens
                        // chat, which clears the flag itself before returning.
                        isDragging = false
                        return true
                    }
                    // Touches outside the launcher window are consumed without any action.
                    MotionEvent.ACTION_OUTSIDE -> return true
                    else -> {}
                }
            }
        }
        return result
    }
}
