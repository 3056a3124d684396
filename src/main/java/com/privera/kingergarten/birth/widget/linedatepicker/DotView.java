/*
 * Draws a filled circle centered in the view, white unless recolored. Its diameter comes from
 * circleSize, which starts as the -1 sentinel and takes the view's width on the first size change
 * unless a size was set before then. Every setter calls invalidate so the new size or color is
 * drawn.
 */
package com.privera.kingergarten.birth.widget.linedatepicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class DotView extends View {
  private Paint dotPaint;
  private int circleSize = -1;

  private void initPaint() {
    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setColor(Color.WHITE);
  }

  public DotView(Context context) {
    this(context, null);
  }

  public DotView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public DotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initPaint();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Radius is half of circleSize: a 40px-wide view gives 20. While circleSize is still -1,
    // integer division gives radius 0.
    canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, circleSize / 2, dotPaint);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Only the sentinel is replaced, so an explicit size, or the first width seen, survives later
    // resizes.
    if (circleSize == -1) {
      this.circleSize = w;
    }
  }

  public void setCircleSize(int circleSize) {
    this.circleSize = circleSize;
    invalidate();
  }

  /**
   * Converts dp to pixels with the display density, e.g. 8dp at density 2 becomes 16px.
   */
  public void setCircleSizeDp(int circleSizeDp) {
    this.setCircleSize((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, circleSizeDp, getResources().getDisplayMetrics()));
  }


  public void setColor(@ColorInt int color) {
    dotPaint.setColor(color);
    invalidate();
  }

  public void setColorRes(@ColorRes int color) {
    this.setColor(ContextCompat.getColor(getContext(), color));
  }
}
