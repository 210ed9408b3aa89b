/* Animator listener that turns a RotateDrawable by the animated fraction (kind 1: one full turn per cycle). */
package animation;

import android.animation.ValueAnimator;
import android.graphics.drawable.RotateDrawable;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final RotateDrawable drawable;

    public RotationUpdateListener(int kind, RotateDrawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        drawable.setLevel((int) ((Float) animator.getAnimatedValue() * 10000));
    }
}
