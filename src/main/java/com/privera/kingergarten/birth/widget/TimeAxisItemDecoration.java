/*
 * Draws a vertical timeline behind a RecyclerView of food records, with a dot, a connecting line
 * and an hour:minute label for each visible row. The constructor prepares the two paints and keeps
 * the record list, and onDraw then walks the attached children on every frame. Each child's layout
 * position indexes into that list, so the list has to follow the adapter's order. getItemOffsets
 * and onDrawOver add nothing, so all drawing happens under the items and inside their own bounds.
 */
package com.privera.kingergarten.birth.widget;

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

import com.privera.kingergarten.birth.R;
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean;
import com.privera.kingergarten.framework.utils.DensityUtils;
import com.privera.kingergarten.framework.utils.DateUtils;

import java.util.List;

public class TimeAxisItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TimeAxisDivider";

    /**
     * Held by reference, not copied; indexed by layout position and compared to its last index to
     * decide where the line stops.
     */
    private List<BirthFoodRecordBean> records;

    /**
     * text 与线间距
     */
    private int labelGap = DensityUtils.dp2px(10);
    /**
     * 线的画笔
     */
    private Paint linePaint;

    /**
     * 文字画笔
     */
    private TextPaint textPaint;
    /**
     * 线的额外长度
     */
    private int lineLength;
    /**
     * 点的半径大小
     */
    private int dotRadius =  DensityUtils.dp2px(5);
    /**
     * 时间线的x坐标！！
     */
    private int axisX = DensityUtils.dp2px(70);
    private Context context;

    /**
     * Each paint color set here is replaced inside onDraw, which recolors both paints for every
     * row.
     */
    public TimeAxisItemDecoration(Context context,List<BirthFoodRecordBean> list) {
        this.context = context;
        //线的画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.GRAY);

        //线末端多出的长度
        lineLength = DensityUtils.dip2px(context, 10);

        //字体大小不能写死
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(DensityUtils.sp2px(context, 14));
        textPaint.setTextAlign(Paint.Align.RIGHT);

        this.records = list;
    }


    /**
     * 为child分配空间
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The default implementation reserves zero space on every side, so the axis at axisX
        // (70dp) has to fit within the rows' own width.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * 在item下方绘制
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Log.d(TAG, "----onDraw---");
        canvas.save();
        // Fills the whole canvas with the background color resource first, so lines from earlier
        // frames do not remain under the items.
        canvas.drawColor(context.getResources().getColor(R.color.chn_color_ffffff));
        int count = parent.getChildCount();
        Log.e(TAG, "----count----" + count);
        //每次在这里重绘item=边界间隙占位 的时候，绘制线和文字
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int startX = axisX;
            // Vertical center of the row, e.g. top 100 and bottom 200 give 150; the dot, the line
            // start and the text baseline are all placed from it.
            int startY = child.getTop() + (child.getBottom() - child.getTop()) / 2;

            Log.d(TAG, "startX == " + startX + "  startY == " + startY);
            Log.d(TAG, "onDraw: child.getBottom == " + child.getBottom() + "  child.getTop == " + child.getTop());
            Log.d(TAG, "onDraw: startY == " + startY);

            int index = parent.getChildLayoutPosition(child);
            Log.e(TAG, "position: " + index);
            // A child with no layout position is skipped; the children after it still get their axis.
            if (index <= -1) {
                continue;
            }
            BirthFoodRecordBean data = records.get(index);

            // The dot uses the accent color resource, and the paint is set back to gray further
            // down for the line, so this reset is needed on every pass.
            linePaint.setColor(context.getResources().getColor(R.color.common_color_FFAF96));
            textPaint.setColor(Color.BLACK);

            //每个item都画圆点
            canvas.drawCircle(startX, child.getTop() + (child.getBottom() - child.getTop()) / 2, dotRadius, linePaint);
            //自定义线
            linePaint.setColor(Color.GRAY);
            //最后一个底部不用画
            if (index != records.size() - 1) {
                // Starts one dot radius below the center and runs lineLength + labelGap (20dp)
                // past the row's bottom, so it reaches into the next row toward that row's dot.
                canvas.drawLine(startX, child.getTop() + (child.getBottom() - child.getTop()) / 2 + dotRadius, startX, child.getBottom() + lineLength + labelGap, linePaint);
            }
            //把时间放在圆点的左边
            String currentTime = DateUtils.convertFormat(data.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            // Text is right-aligned, so it ends at axisX - dotRadius - labelGap, i.e. 70 - 5 - 10
            // = 55dp. The baseline sits one radius below center to roughly center the digits on
            // the dot.
            canvas.drawText(currentTime, startX - dotRadius - labelGap, startY + dotRadius, textPaint);

        }
        canvas.restore();
    }

    /**
     * 在item上方绘制
     */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }

}
