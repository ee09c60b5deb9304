/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has text, and
 * empties the field when that icon area is tapped. init runs from the constructor. It takes the
 * XML drawableRight or a default icon, hides it, and registers the view as its own focus and text
 * listener. setClearIconVisible then swaps only the right slot. Text changes are forwarded to an
 * optional TextChangeListener, and shake attaches a horizontal wobble animation.
 */
package com.syvivex.welfare.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.syvivex.welfare.R;

/**
 * 可以清空文字的EditText
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {

    public static final String TAG = "ClearEditText";
    /**
     * Notified from onTextChanged and afterTextChanged; while it is null, nothing is forwarded.
     */
    public TextChangeListener listener;
    // 删除按钮的引用
    public Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 左右摇晃
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves between 0 and 10 px on x. CycleInterpolator repeats that swing counts times within
        // 1000 ms, so counts 5 gives five swings of 200 ms each.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.afterTextChange(this, s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void hideClearIcon() {
        setClearIconVisible(false);
    }

    public final void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.ic_edit_clear);
        }
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws with the drawable's own bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    public void release() {
        listener = null;
        clearIcon = null;
    }

    public void shake() {
        setAnimation(createShakeAnimation(5));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused but disabled field leaves the icon as it was.
        if (hasFocus) {
            if (isEnabled()) {
                setClearIconVisible(getText().length() > 0);
            }
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int before) {

        // The icon shows whenever the text is non-empty, whether or not the field has focus.
        setClearIconVisible(s.length() > 0);
        if (listener != null) {
            listener.onTextChange(this, s);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot holds a drawable only while the icon is visible, so taps there are
        // ignored while it is hidden.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is the icon-wide strip to the left of the right padding. With width
                // 300, padding 20 and icon width 40, x must lie strictly between 240 and 280. The
                // vertical position is not checked.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) && (event.getX() < ((getWidth() - getPaddingRight())));

                if (isInnerWidth) {
                    // Clearing fires onTextChanged, which hides the icon and notifies listener.
                    // The event still goes on to super.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除图标的显示与隐藏，并调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        final Drawable drawable = visible ? clearIcon : null;
        // The other three slots are read back, so only the right one changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable,
                getCompoundDrawables()[3]);
    }

    /**
     * Shows the clear icon again for text set in code: only while the field has focus and text,
     * as on focus change.
     */
    public void refresh() {
        setClearIconVisible(hasFocus() && getText().length() > 0);
    }

    public void setTextWatcher(TextChangeListener textWatcher) {
        this.listener = textWatcher;
    }

    public interface TextChangeListener {
        void afterTextChange(View view, CharSequence s);

        void onTextChange(View view, CharSequence s);
    }
}
