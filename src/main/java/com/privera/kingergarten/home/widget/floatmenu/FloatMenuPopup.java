/*
 * Shows a full-screen popup menu over a blurred copy of a target view, with today's date and a
 * column of tappable menu items. Callers first call initViews, which sizes the window to the
 * screen, inflates the layout, attaches the blur and fills in the date text; show then opens the
 * window, posts a circular reveal and staggers a slide-in of each item. The screen size and
 * revealView stored by initViews are read by both reveal animations, so initViews must run before
 * show or dismissWithReveal. Item taps go through onClick to the FloatMenuListener set with
 * setOnMenuClickListener.
 */
package com.privera.kingergarten.home.widget.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privera.kingergarten.framework.utils.DensityUtils;
import com.privera.kingergarten.framework.utils.DateUtils;
import com.privera.kingergarten.home.R;
import com.ms_square.etsyblur.BlurringView;

public class FloatMenuPopup extends PopupWindow  implements View.OnClickListener {

    private Activity activity;
    /**
     * Created on the thread that builds the popup; it runs the posted reveal and the delayed
     * per-item slide-ins.
     */
    private Handler handler;
    /**
     * Filled in by initViews; until then both are zero.
     */
    private int screenHeight, screenWidth;
    private TextView dateDayText, dateWeekText, dateYearMonthText, dateAgeText;
    private RelativeLayout contentView;
    private View revealView;
    private BlurringView blurringView;
    private FloatMenuListener menuClickListener;
    public FloatMenuPopup(Activity context) {
        activity = context;
        handler = new Handler();
    }

    /**
     * Makes the view visible, then moves it from 600 px below its resting place back to zero
     * offset over 200 ms, using an EaseOutBackEvaluator configured with 150.
     */
    private static void animateSlideIn(View view) {
        // Needed because animateMenuItems hides every item before scheduling this call.
        view.setVisibility(View.VISIBLE);
        ValueAnimator dropdown = ObjectAnimator.ofFloat(view, "translationY", 600, 0);
        dropdown.setDuration(200);
        EaseOutBackEvaluator evaluator = new EaseOutBackEvaluator();
        evaluator.setDuration(150);
        dropdown.setEvaluator(evaluator);
        dropdown.start();
    }

    /**
     * Grows a circle from radius 0 to the height of revealView over 300 ms, centred at mid-width
     * and 25 dp above the bottom. For a 1080x1920 screen at density 3, the centre is (540, 1845).
     * The animation only runs on API 21 and above; exceptions are printed and the view stays as
     * laid out.
     */
    private void startRevealAnimation() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int x = screenWidth / 2;
                int y = (int) (screenHeight - dpToPx(25));
                int startRadius = 0;
                int endRadius = revealView.getHeight();
                Animator anim = ViewAnimationUtils.createCircularReveal(revealView, x, y, startRadius, endRadius);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }
                });
                anim.setDuration(300);
                anim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the reveal in reverse, from full height down to 0. dismiss is called only when the
     * animation ends, so the window stays open until the circle has closed. Any exception is
     * swallowed.
     */
    public void dismissWithReveal() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int x = screenWidth / 2;
                int y = (int) (screenHeight - dpToPx(25));
                int startRadius = revealView.getHeight();
                int endRadius = 0;
                Animator anim = ViewAnimationUtils.createCircularReveal(revealView, x, y, startRadius, endRadius);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        FloatMenuPopup.this.dismiss();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }
                });
                anim.setDuration(300);
                anim.start();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the system display density, not the activity's, so 25 dp at density 3 gives 75 px.
     */
    public float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @SuppressLint("SetTextI18n")
    public void initViews(View targetView) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //获取屏幕宽高
        screenWidth = DensityUtils.getScreenWidth(activity);
        screenHeight = DensityUtils.getScreenHeight(activity);
        //设置contentView
        setWidth(screenWidth);
        setHeight(screenHeight);
        this.contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_pop_more_window, null);
        setContentView(contentView);
        this.blurringView = contentView.findViewById(R.id.blurring_view);
        blurringView.blurredView(targetView);
        this.revealView = contentView.findViewById(R.id.rel);
        setOutsideTouchable(true);
        // Making the window focusable together with outside-touchable lets PopupWindow dismiss on
        // the back key or on a touch outside its bounds.
        setFocusable(true);
        // Lets the screen-sized window extend past the normal window bounds instead of being
        // clipped.
        setClippingEnabled(false);
        dateDayText = contentView.findViewById(R.id.date_day_tv);
        dateWeekText = contentView.findViewById(R.id.date_week_tv);
        dateYearMonthText = contentView.findViewById(R.id.date_year_and_month_tv);
        dateAgeText = contentView.findViewById(R.id.date_age_tv);
        // Pads the day to two digits, so day 7 is shown as "07" and day 15 as "15".
        if (DateUtils.getCurrentDayOfMonth() < 10) {
            dateDayText.setText("0" + DateUtils.getCurrentDayOfMonth());
        } else {
            dateDayText.setText(DateUtils.getCurrentDayOfMonth() + "");
        }
        dateWeekText.setText(DateUtils.getChineseWeekday(DateUtils.getNowMillis()));
        // Builds "MM/year" with the month padded to two digits; month 3 becomes "03/" followed by
        // the year.
        String monthAndYear = DateUtils.getCurrentMonth() < 10 ? ("0" + DateUtils.getCurrentMonth()) + "/" + DateUtils.getCurrentYear() : String.valueOf(DateUtils.getCurrentMonth()) + "/" + DateUtils.getCurrentYear();
        dateYearMonthText.setText(monthAndYear);
    }

    /**
     * Each direct child of the container with id lin gets this popup as its click handler and is
     * hidden, then slides in after 100 + 50*i ms. Child 0 starts at 100 ms and child 3 at 250 ms.
     * Exceptions, such as the container not being found, are printed and stop the loop.
     */
    public void animateMenuItems(ViewGroup pop) {
        try {
            ConstraintLayout parent = pop.findViewById(R.id.lin);
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                child.setOnClickListener(this);
                child.setVisibility(View.INVISIBLE);
                handler.postDelayed(() -> animateSlideIn(child), i * 50 + 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(View targetView) {
        showAtLocation(targetView, Gravity.START | Gravity.TOP, 0, 0);
        // Posting defers the reveal until after the window has been attached, so revealView is
        // laid out and has a height for the radius.
        handler.post(this::startRevealAnimation);
        animateMenuItems(contentView);
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped item's id to one listener callback. Each branch checks for a null
        // listener, ids that match no branch are ignored, and the popup stays open after a tap.
        int id = v.getId();
        if (id == R.id.picture_android_video_ll) {
            if (menuClickListener != null) {
                menuClickListener.onPictureClick();
            }
        } else if (id == R.id.camera_ll) {
            if (menuClickListener != null) {
                menuClickListener.onVideoClick();
            }
        } else if (id == R.id.audio_ll) {
            if (menuClickListener != null) {
                menuClickListener.onRecordClick();

            }
        } else if (id == R.id.notes_ll) {
            if (menuClickListener != null) {
                menuClickListener.onReleaseClick();
            }
        } else if (id == R.id.big_record_ll) {
            if (menuClickListener != null) {
                menuClickListener.onLabelClick();
            }
        } else if (id == R.id.body_info_ll) {
            if (menuClickListener != null) {
                menuClickListener.onBodyInfoClick();
            }
        } else if (id == R.id.growing_up_ll) {
            if (menuClickListener != null) {
                menuClickListener.onCancelClick();
            }
        }
    }

    /**
     * Can be set before or after show; passing null turns item taps into no-ops.
     */
    public void setOnMenuClickListener(FloatMenuListener listener) {
        this.menuClickListener = listener;
    }

}
