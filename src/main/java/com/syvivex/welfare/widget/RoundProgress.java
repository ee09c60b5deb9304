/*
 * Draws a circular progress ring with optional centred text, and can step its own progress up or
 * down on a background timer. init copies XML attributes into the public style fields and builds
 * the four Paints. onDraw turns progress/max into a sweep angle and paints two complementary arcs
 * starting at the top. start schedules a Timer task that moves progress by one per tick through
 * setProgress, which clamps the value, refreshes text and requests a redraw, then posts the
 * listener callback to the UI thread. stop cancels that timer and clears the listener and
 * progress.
 */
package com.syvivex.welfare.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syvivex.welfare.R;
import app.util.DateUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RoundProgress extends View {

    //样式
    public int bgColor;
    public int textColor;
    public int frontColor;
    public int backColor;
    /**
     * Applied only to bgPaint; both progress arcs use strokeWidth instead.
     */
    public float ringWidth;
    public float textSize;
    /**
     * Besides the arc thickness, onDraw also uses this to inset the drawing square.
     */
    public float strokeWidth;
    /**
     * Stays 0 when the view is built without attributes, so nothing is drawn until setMax runs.
     */
    public int max;
    /**
     * Kept within 0..max by setProgress; each timer tick moves it by exactly one.
     */
    public int progress;
    /**
     * When true, the timer counts down toward 0 and onDraw mirrors where the completed arc sits.
     */
    public boolean reverse;//逆向
    public boolean textBold;
    /**
     * Expected to be one of the STYLE_ constants; any other value leaves both arc paints with
     * their previous style.
     */
    public int drawStyle;//样式

    //渲染
    public Paint bgPaint;
    public Paint textPaint;
    public Paint frontPaint;
    public Paint backPaint;
    public RectF arcRect;

    //动态参数
    public Timer timer;//定时器
    /**
     * Checked at the start of each tick, so clearing it makes a tick already under way return
     * early.
     */
    public boolean running;//是否运行
    /**
     * If both showTime and showProgress are set, setProgress writes the time and then overwrites
     * it with the percentage.
     */
    public boolean showTime;//是否显示时分秒
    public boolean showProgress;//是否显示百分比
    /**
     * Drawn centred when non-null; null draws no text.
     */
    public String text;//进度显示文本
    public static final int STYLE_STROKE = 0;//画笔-描边
    public static final int STYLE_FILL = 1;//画笔-填充
    public static final int STYLE_FILL_AND_STROKE = 2;//画笔-填充且描边

    /**
     * Tick period in milliseconds, read only when start creates the timer. At 30 with max 100, a
     * full ring takes about 100 × 30 = 3000 ms.
     */
    public int speed = 30;//进度步调

    //监听
    public ProgressListener progressListener;

    /**
     * Without attributes, every colour stays 0 (transparent) and every size stays 0.
     */
    public RoundProgress(Context context) {
        super(context);
        init(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * The Paints are built once here from the field values, so changing a colour or width field
     * later does not change the Paints.
     */
    public final void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (null != attrs) {
            // The TypedArray is recycled once all values are read; it must not be used after
            // recycle.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
            bgColor = array.getColor(R.styleable.RoundProgress_bg_color, Color.TRANSPARENT);
            textColor= array.getColor(R.styleable.RoundProgress_text_color, Color.WHITE);
            frontColor = array.getColor(R.styleable.RoundProgress_front_color, Color.WHITE);
            backColor= array.getColor(R.styleable.RoundProgress_back_color, Color.GREEN);
            ringWidth = array.getDimension(R.styleable.RoundProgress_ring_width, 15);
            textSize= array.getDimension(R.styleable.RoundProgress_text_size, 12);
            textBold = array.getBoolean(R.styleable.RoundProgress_text_bold, false);
            strokeWidth = array.getDimension(R.styleable.RoundProgress_progress_width, 15);
            max = array.getInteger(R.styleable.RoundProgress_max, 100);
            progress = array.getInt(R.styleable.RoundProgress_progress, 0);
            reverse = array.getBoolean(R.styleable.RoundProgress_reverse, false);
            drawStyle = array.getInt(R.styleable.RoundProgress_draw_style, 0);
            array.recycle();
        }
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(ringWidth);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(textBold);//是否粗体
        frontPaint = new Paint();
        frontPaint.setAntiAlias(true);
        frontPaint.setColor(frontColor);
        frontPaint.setStrokeWidth(strokeWidth);
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(backColor);
        backPaint.setStrokeWidth(strokeWidth);
        arcRect = new RectF();
    }

    /**
     * 开始
     */
    public void start() {
        // Set before the null check, so a second start call only re-enables ticking and never
        // creates a second timer.
        running = true;
        if (timer == null) {
            timer = new Timer();
            // Zero delay and a period of speed ms; the task runs on the Timer's own thread, not
            // the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // At either bound the task returns without cancelling, so the timer keeps
                    // firing idle ticks until stop.
                    if(!running){return;}//线程被停止
                    if(reverse){//逆向
                        if(progress == 0){return;}
                        progress--;
                    }else{
                        if(progress == max){return;}//已经满了
                        progress++;
                    }
                    // setProgress clamps again and calls postInvalidate, which may be called off
                    // the UI thread.
                    setProgress(progress);
                    // The listener runs on the UI thread and reads progress when the runnable
                    // executes, which can be later than this tick.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if(progressListener != null){
                                progressListener.onProgress(progress,max);
                            }
                        }
                    });
                }
            }, 0, speed);
        }
    }

    /**
     * 停止
     */
    public void stop(){
        // Progress is reset without a redraw or text update, so the ring keeps its last picture
        // until something invalidates it.
        running = false;
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        progressListener = null;
        progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // dim is the shorter side, so the ring fits a square centred in the view. For example,
        // with 200×100 and strokeWidth 10, dim is 100 and this first rectangle is 65..135 by
        // 15..85.
        float width = getWidth();
        float height = getHeight();
        float dim = width > height? height : width;
        float startX = (width - dim + strokeWidth) / 2 + strokeWidth;
        float startY = (height - dim + strokeWidth) / 2 + strokeWidth;;
        float endX = (width + dim - strokeWidth) / 2 - strokeWidth;
        float endY = (height + dim - strokeWidth) / 2 - strokeWidth;
        // The background disc is drawn only in stroke style with a non-transparent colour, as a
        // full pie inset inside the ring.
        if(drawStyle == STYLE_STROKE && bgColor != Color.TRANSPARENT) {
            arcRect.set(startX, startY, endX, endY);
            canvas.drawArc(arcRect, 0, 360, true, bgPaint);
        }
        // Grows the rectangle by strokeWidth on each side, giving 55..145 by 5..95 in the example.
        // Because half the stroke lies outside the path, its outer edge lands on the 50..150 by
        // 0..100 square.
        arcRect.set(startX -= strokeWidth, startY -= strokeWidth, endX +=  strokeWidth, endY +=  strokeWidth);
        boolean isFill = false;
        // Integer math truncates: progress 1 of max 7 gives 51 degrees, not 51.4, and progress 25
        // of max 100 gives 90. A max of 0 draws no progress, and without XML attributes
        // max stays 0 until setMax is called.
        float perDegree = max == 0 ? 0 : 360 * progress / max;//圆环分割角度
        // isFill is passed as useCenter, so the fill styles draw pie wedges instead of open arcs.
        switch (drawStyle){
            case STYLE_STROKE:
                frontPaint.setStyle(Paint.Style.STROKE);
                backPaint.setStyle(Paint.Style.STROKE);
                break;
            case STYLE_FILL:
                isFill = true;
                frontPaint.setStyle(Paint.Style.FILL);
                backPaint.setStyle(Paint.Style.FILL);
                break;
            case STYLE_FILL_AND_STROKE:
                isFill = true;
                frontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                backPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        // Angle 270 is twelve o'clock and sweeps run clockwise. With perDegree 90, the forward
        // case paints the back arc from the top to three o'clock. The reverse case paints it from
        // nine o'clock (start 540) up to the top.
        if(reverse){//逆向
            canvas.drawArc(arcRect, 270, 360 - perDegree, isFill, frontPaint);
            canvas.drawArc(arcRect, 270 + 360 - perDegree, perDegree, isFill, backPaint);
        }else{
            canvas.drawArc(arcRect, 270 + perDegree, 360 - perDegree, isFill, frontPaint);
            canvas.drawArc(arcRect, 270, perDegree, isFill, backPaint);
        }
        if (text != null) {
            // measureText centres the text horizontally.
            float fontX = (width - textPaint.measureText(text)) / 2;
            float fontY = (height + textSize) / 2;
            float space = 0;//middle centerVertical
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float top = metrics.top;//为基线到字体上边框的距离
            float bottom = metrics.bottom;//为基线到字体下边框的距离
            // top is negative and bottom positive, so space is the glyph box height minus twice
            // bottom. A baseline of (height + space) / 2 puts the box's middle at height / 2.
            space = -(top + bottom);
            if(space > 0){
                fontY = (float) ((height + space) * 0.5);//middle centerVertical
            }
            canvas.drawText(text, fontX, fontY, textPaint);
        }
    }

    /**
     * 设置最大值
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * 设计当前进度
     * @param progress  0 >= progress <= max
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        if (progress > max) {
            progress = max;
        }

        if (progress <= max) {
            this.progress = progress;
            if(showTime){
                text = DateUtil.formatDuration(progress);
            }
            if(showProgress){
                text = progress+"%";
            }
            postInvalidate();
        }
    }

    /**
     * 是否显示百分比
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 是否显示时分秒
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Takes effect only on the next start that creates a timer, that is, after stop.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Does not request a redraw, and the next setProgress replaces it if showTime or showProgress
     * is set.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Fired only by timer ticks, never by direct setProgress calls.
     */
    public interface ProgressListener{
        void onProgress(int progress,int max);
    }

}
