/*
 * Draws a vertical timeline for a RecyclerView of logistics entries. getItemOffsets reserves a
 * left gutter and a bottom gap on each row. onDraw, which runs beneath the rows, paints the
 * background, then for each row a dot, a line down to the next dot, and the row's date and time
 * right-aligned to the left of the dot. Rows are matched to logisticsList by adapter position, so
 * the list must stay in step with the adapter's data.
 */
package com.privera.kingergarten.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privera.kingergarten.framework.utils.DensityUtils;
import com.privera.kingergarten.mall.R;
import com.privera.kingergarten.mall.bean.LogisticsBean;

import java.util.List;

/**
 * 时间轴Decoration
 */
public class TimeAxisItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TimeAxisDivider";

    private int axisLeft = DensityUtils.dp2px(100);  //时间轴线距离左边的距离
    private int dotRadius = DensityUtils.dp2px(5);  //点的半径
    private int textPadding = DensityUtils.dp2px(14);
    private Paint dotPaint;  //圆点画笔
    private int itemBottomSpacing;
    private Context context;
    private TextPaint textPaint;

    private List<LogisticsBean> logisticsList;

    public TimeAxisItemDecoration(Context context, List<LogisticsBean> logisticsList) {
        this.context = context;
        //需要画一个点
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.GRAY);
        itemBottomSpacing = DensityUtils.dp2px(context, 20);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(DensityUtils.sp2px(context, 14));
        // Right alignment makes the x passed to drawText the end of the text, so the date and time
        // always end just left of the dot, whatever their length.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        this.logisticsList = logisticsList;
    }

    /**
     * 给View设置偏移量
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //时间轴左边留出axisLeft的距离
        outRect.left = axisLeft;
        // The bottom gap leaves room between rows for the connecting line drawn in onDraw.
        outRect.bottom = itemBottomSpacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d(TAG, "----onDraw---");
        c.save();
        // The fill covers the whole canvas before any dot or line is drawn, and the rows are then
        // drawn on top of it.
        c.drawColor(context.getResources().getColor(R.color.chn_color_ffffff));

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int dotX = axisLeft - 30;   //圆点的X轴坐标
            int cY = child.getTop();  //圆点的Y轴坐标,这里要加上cY这个偏移量
            int pos = parent.getChildAdapterPosition(child);
            // A child that is being removed or animated can have no adapter position, and indexing
            // the list with -1 would throw.
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            LogisticsBean logisticsBean = logisticsList.get(pos);
            // Only entries whose status equals this literal are drawn in colorPrimary; every other
            // row resets both paints to gray, because the paints are shared across rows.
            if ("签收".equals(logisticsBean.getStatus())) {
                dotPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
                textPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                dotPaint.setColor(Color.GRAY);
                textPaint.setColor(Color.GRAY);
            }
            // The dot centre sits textPadding below the row's top, dotRadius above the date's
            // baseline.
            c.drawCircle(dotX, cY + textPadding, dotRadius, dotPaint);
            if (pos != logisticsList.size() - 1) {
                // The line runs from just below the row's top to child.getBottom() +
                // itemBottomSpacing + textPadding, which is where the next row's dot centre falls
                // when rows sit back to back; the last entry gets no line.
                c.drawLine(dotX, cY + 2 * dotRadius, dotX, child.getBottom() + itemBottomSpacing + textPadding, dotPaint);
            }

            c.drawText(logisticsBean.getDate(), dotX - dotRadius - textPadding, cY + dotRadius + textPadding, textPaint);

            // The time is drawn 20dp below the date, ending at the same right edge.
            c.drawText(logisticsBean.getTime(), dotX - dotRadius - textPadding, cY + dotRadius + textPadding + DensityUtils.dp2px(20), textPaint);
        }
        c.restore();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }
}
