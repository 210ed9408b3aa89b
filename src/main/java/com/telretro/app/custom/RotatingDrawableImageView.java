/*
 * Image view that spins its drawable: startRotation wraps the current drawable in a RotateDrawable
 * pivoting on its centre, drives it with an endlessly repeating animator, and schedules a delayed
 * task after the total duration. stopRotation cancels the animator and puts the unwrapped drawable
 * back, and runs on detach so no animator outlives the window. Clicking the view is handled by an
 * ActionClickListener.
 */
package com.telretro.app.custom;

import app.listeners.ActionClickListener;
import app.listeners.TaskRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import animation.RotationUpdateListener;

import n.y_2;

public class RotatingDrawableImageView extends y_2 {

    public ValueAnimator animator;

    public RotatingDrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setClickable(true);
        setOnClickListener(new ActionClickListener(6, this));
    }

    /**
     * Defaults: one animator cycle every 2000 ms and the scheduled task after 9000 ms, so about
     * 4.5 cycles run before that task fires.
     */
    public long totalRotationDurationMs = 9000;
    public long cycleDurationMs = 2000;

    /**
     * Both setters take effect only on the next startRotation, which reads the values when it
     * begins.
     */
    public void setCycleDurationMs(long mills) {
        cycleDurationMs = mills;
    }

    public void setTotalRotationDurationMs(long mills) {
        totalRotationDurationMs = mills;
    }

    public static void startRotation(RotatingDrawableImageView view) {
        long totalDuration = view.totalRotationDurationMs;
        long cycleDuration = view.cycleDurationMs;

        // Stopping first unwraps any earlier RotateDrawable, so getDrawable below returns the
        // plain image and wrappers never nest.
        view.stopRotation();

        Drawable innerDrawable = view.getDrawable();

        // With no drawable no animation starts, but the delayed task is still posted.
        if (innerDrawable != null) {
            RotateDrawable rotateDrawable = new RotateDrawable();

            rotateDrawable.setDrawable(innerDrawable);
            rotateDrawable.setPivotXRelative(true);
            rotateDrawable.setPivotX(0.5f);
            rotateDrawable.setPivotYRelative(true);
            rotateDrawable.setPivotY(0.5f);

            view.setImageDrawable(rotateDrawable);

            // Each cycle animates from 0 to 1 at a linear rate and repeats without end;
            // RotationUpdateListener applies each value to rotateDrawable.
            view.animator = ValueAnimator.ofFloat(0.0f, 1.0f);

            view.animator.setDuration(cycleDuration);

            view.animator.setRepeatCount(ValueAnimator.INFINITE);

            view.animator.setInterpolator(new LinearInterpolator());

            view.animator.addUpdateListener(new RotationUpdateListener(1, rotateDrawable));

            view.animator.start();
        }

        view.postDelayed(new TaskRunnable(23, view), totalDuration);
    }

    public final void stopRotation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        Drawable currentDrawable = getDrawable();

        // Only a drawable wrapped by startRotation is replaced, with the drawable it wraps; any
        // other drawable is left as is.
        if (currentDrawable instanceof RotateDrawable) {
            RotateDrawable rotateDrawable =
                    (RotateDrawable) currentDrawable;
            super.setImageDrawable(rotateDrawable.getDrawable());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRotation();
    }
}
