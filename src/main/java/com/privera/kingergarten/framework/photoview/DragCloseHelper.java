/*
 * Lets the user drag a content view away to close its activity, fading a background view and
 * shrinking the content as the drag grows. onTouchEvent records the down point and starts a drag
 * once vertical travel passes twice the touch slop. Each later move then shifts, fades and scales
 * the views. On release it closes, either through the listener or the dismiss animation, when the
 * downward offset passes maxDragDistance; otherwise animateRestore slides the content back.
 * setViews must come before any touch, and translationX/translationY hold the offset shared by the
 * touch path and both animations.
 */
package com.privera.kingergarten.framework.photoview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import androidx.annotation.FloatRange;

import com.privera.kingergarten.framework.R;

public class DragCloseHelper {

    private static final float DEFAULT_MIN_SCALE = 0.4F;
    private static final long ANIMATION_DURATION = 100;

    private static final int DEFAULT_MAX_DRAG_DISTANCE = 500;
    private ViewConfiguration viewConfiguration;
    /**
     * Pointer id captured on ACTION_DOWN. A move whose first pointer differs ends any drag and
     * restarts tracking from that point.
     */
    private int activePointerId;
    /**
     * downX/downY are view-relative and serve only the slop check; the raw values are the origin
     * of the drag offset.
     */
    private float downX, downY, lastOffsetY;
    private float downRawX, downRawY, lastOffsetX;
    private float translationX, translationY;
    private Context context;
    private DragCloseListener dragListener;
    private View backgroundView, contentView;
    private float minScale = DEFAULT_MIN_SCALE;
    private int maxDragDistance = DEFAULT_MAX_DRAG_DISTANCE;
    private boolean dragging;
    /**
     * True from the restore animation's start until its end; this blocks a second restore and lets
     * the animation callbacks skip work once it is cleared.
     */
    private boolean animating = false;
    /**
     * When true, a release past the threshold only calls onClose(true) and leaves the views where
     * they are, so the listener handles the close.
     */
    private boolean closeOnRelease = false;

    public DragCloseHelper(Context context) {
        this.context = context;
        viewConfiguration = ViewConfiguration.get(context);
    }

    public void setViews(View backgroundView, View contentView) {
        this.backgroundView = backgroundView;
        this.contentView = contentView;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setOnDragCloseListener(DragCloseListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setMinScale(@FloatRange(from = 0.1f, to = 1.0f) float minScale) {
        this.minScale = minScale;
    }

    private void recordDownPosition(MotionEvent event) {
        dragging = false;
        downY = event.getY();
        downX = event.getX();
        downRawY = event.getRawY();
        downRawX = event.getRawX();
        lastOffsetY = 0f;
        lastOffsetX = 0f;
    }

    private void animateRestore() {
        if (animating) {
            return;
        }
        // There is nothing to undo without a vertical offset, and the ratio below divides by
        // translationY.
        if (translationY == 0) {
            return;
        }
        // Keeping x proportional to y moves the content back along a straight line to its origin:
        // with tx 60 and ty 300 the factor is 0.2, so at ty 150 the x offset is 30.
        final float restoreTransFactor = translationX / translationY;
        ValueAnimator translationAnimation = ValueAnimator.ofFloat(translationY, 0);
        translationAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!animating) {
                    return;
                }
                translationY = (float) animation.getAnimatedValue();
                translationX = restoreTransFactor * translationY;
                lastOffsetY = translationY;
                lastOffsetX = translationX;
                applyTransform(lastOffsetX, translationY);
            }
        });
        translationAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!animating) {
                    return;
                }
                // Background alpha is reset only here, not on each frame, so the background stays
                // faded until the animation ends.
                backgroundView.getBackground().mutate().setAlpha(255);
                translationY = 0;
                translationX = 0;
                animating = false;
                if (dragListener != null) {
                    dragListener.onRestore();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationAnimation.setDuration(ANIMATION_DURATION).start();
    }

    /**
     * Scale shrinks linearly with vertical offset over maxDragDistance plus content height,
     * floored at minScale. With 500 and 1500, ty 400 gives 0.8 and ty 1800 gives 0.4.
     */
    private void applyTransform(float tx, float ty) {
        contentView.setTranslationY(ty);
        contentView.setTranslationX(tx);
        float scale = 1.0f - Math.abs(ty / (maxDragDistance + contentView.getHeight()));
        if (scale < minScale) {
            scale = minScale;
        }
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
    }

    /**
     * Slides the content off screen by its own height in the direction of startOffset, with zero
     * counting as upward, and keeps the current x offset. It then calls onClose(false) and
     * finishes the host; context must be an Activity, since it is cast for finish and the exit
     * transition.
     */
    public void animateDismiss(float startOffset) {
        int dismissHeight = contentView.getHeight();
        float endOffset;
        if (startOffset > 0) {
            endOffset = dismissHeight;
        } else {
            endOffset = -dismissHeight;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(translationY, endOffset);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyTransform(translationX, (float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (dragListener != null) {
                    dragListener.onClose(false);
                }
                ((Activity) context).finish();
                ((Activity) context).overridePendingTransition(R.anim.framework_anim_empty, R.anim.framework_anim_alpha_out_long_time);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public boolean onTouchEvent(MotionEvent event) {

        // A blocked drag reports the event as unhandled and drops any drag in progress without
        // animating back.
        if (dragListener != null && dragListener.isDragBlocked()) {
            dragging = false;
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activePointerId = event.getPointerId(0);
            recordDownPosition(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A second finger ends a drag by animating back and consumes the event; with no drag
            // it just re-anchors at the current point.
            if (event.getPointerCount() > 1) {
                if (dragging) {
                    dragging = false;
                    animateRestore();
                    return true;
                }
                recordDownPosition(event);
                return false;
            }
            if (activePointerId != event.getPointerId(0)) {
                if (dragging) {
                    animateRestore();
                }
                recordDownPosition(event);
                return true;
            }
            float offsetY = event.getY();
            float offsetX = event.getX();

            // Only vertical travel counts toward starting a drag; horizontal movement alone never
            // starts one.
            if (!dragging && Math.abs(offsetY - downY) <= viewConfiguration.getScaledTouchSlop() * 2) {
                return false;
            }
            downY = offsetY;
            downX = offsetX;

            float transOffsetY = event.getRawY();
            float transOffsetX = event.getRawX();
            if (!dragging) {
                dragging = true;
                if (dragListener != null) {
                    dragListener.onDragStart();
                }
            }

            // The offset is measured in raw screen coordinates from the down point, so it stays
            // stable while the content view itself moves.
            translationY = (transOffsetY - downRawY) + lastOffsetY;
            translationX = (transOffsetX - downRawX) + lastOffsetX;
            // Example: with maxDragDistance 500 and height 1500, translationY -400 gives factor
            // 0.2, alpha 0.8, background alpha 204 and scale 0.8; both directions use the same
            // formula.
            float alphaFactor = Math.abs(translationY / (maxDragDistance + contentView.getHeight()));
            float showAlpha = 1.0f - alphaFactor;
            if (showAlpha > 1) {
                showAlpha = 1;
            } else if (showAlpha < 0) {
                showAlpha = 0;
            }
            backgroundView.getBackground().mutate().setAlpha((int) (255 * showAlpha));
            if (dragListener != null) {
                dragListener.onDrag(showAlpha);
            }
            contentView.setTranslationY(translationY);
            contentView.setTranslationX(translationX);
            float transScale = showAlpha;
            if (transScale < minScale) {
                transScale = minScale;
            }
            contentView.setScaleX(transScale);
            contentView.setScaleY(transScale);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dragging) {
                // Only a downward offset can pass this positive threshold, so an upward drag of
                // any length animates back.
                if (translationY > maxDragDistance) {
                    if (closeOnRelease) {
                        if (dragListener != null) {
                            dragListener.onClose(true);
                        }
                    } else {
                        animateDismiss(translationY);
                    }
                } else {
                    animateRestore();
                }
                dragging = false;
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                animateRestore();
                dragging = false;
                return true;
            }
        }
        // ACTION_DOWN, moves within the slop, and releases without a drag return false, leaving
        // the event to the host.
        return false;
    }

    public void setCloseOnRelease(boolean closeOnRelease) {
        this.closeOnRelease = closeOnRelease;
    }

}
