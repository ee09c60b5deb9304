/*
 * Builds a row of six one-digit cells for an SMS code and moves focus as the user types, deletes
 * or pastes. Each cell's text watcher, key listener and paste listener lead to onCellChanged,
 * onCellKey and onPaste, and those end in checkComplete. The filling flag is shared state: it is
 * raised while the layout writes cell text itself, so those writes do not re-enter onCellChanged.
 */
package com.syvivex.welfare.widget.authcode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.VerificationCodeItemBinding;

/**
 * A row of one-digit NumberEditText cells for an SMS code. Typing moves to the next cell, delete
 * on an empty cell goes back, paste fills the cells from the first; when every cell holds a digit
 * the input listener gets the whole code.
 */
public class SerialnumberLayout extends LinearLayout {
    public static final int CODE_LENGTH = 6;

    public final List<NumberEditText> cells = new ArrayList<>();
    public OnInputListener onInputListener;
    /**
     * True while this class writes cell text; onCellChanged ignores any change made during that
     * time.
     */
    public boolean filling;

    public SerialnumberLayout(Context context) {
        this(context, null);
    }

    public SerialnumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialnumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            VerificationCodeItemBinding item = VerificationCodeItemBinding.inflate(inflater, this, false);
            // Zero width with weight 1 gives every cell an equal share of the row.
            addView(item.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            NumberEditText cell = item.tvCode;
            // Copied into a final local so that each watcher reports its own cell index.
            final int index = i;
            cell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onCellChanged(index, s);
                }
            });
            cell.setOnKeyListener(this::onCellKey);
            cell.setZTListener(this::onPaste);
            cells.add(cell);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Empties every cell and puts the cursor back in the first one.
     */
    public void clear() {
        // Raised so that emptying six cells does not move focus or call checkComplete six times.
        filling = true;
        for (NumberEditText cell : cells) {
            cell.setText("");
        }
        filling = false;
        cells.get(0).requestFocus();
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (NumberEditText cell : cells) {
            code.append(cell.getText());
        }
        return code.toString();
    }

    /**
     * For text the user typed, keeps one digit per cell. It moves focus on from any non-empty cell
     * except the last, then checks whether the code is complete.
     */
    public final void onCellChanged(int index, Editable s) {
        if (filling) {
            return;
        }
        if (s.length() > 1) {
            // A digit typed into a full cell replaces the old one.
            filling = true;
            // Keeps only the last character, so 37 becomes 7.
            cells.get(index).setText(s.subSequence(s.length() - 1, s.length()));
            cells.get(index).setSelection(1);
            filling = false;
        }
        if (s.length() > 0 && index < CODE_LENGTH - 1) {
            cells.get(index + 1).requestFocus();
        }
        checkComplete();
    }

    public final boolean onCellKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The lookup finds which cell received the key.
            int index = cells.indexOf(v);
            // Delete on an empty cell other than the first clears the previous cell and moves
            // focus there, and returning true consumes the key. In every other case, returning
            // false lets the cell delete its own digit.
            if (index > 0 && cells.get(index).length() == 0) {
                NumberEditText previous = cells.get(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
        }
        return false;
    }

    public final boolean onPaste(int id, String content) {
        // Strips every non-digit. A pasted "Code: 12-34" becomes 1234 and fills cells 0 to 3,
        // leaving cells 4 and 5 empty.
        String digits = content == null ? "" : content.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return false;
        }
        filling = true;
        for (int i = 0; i < CODE_LENGTH; i++) {
            cells.get(i).setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
        filling = false;
        // Focuses the last filled cell: 4 digits focus cell 3, and 9 digits are capped at 6,
        // focusing cell 5.
        cells.get(Math.min(digits.length(), CODE_LENGTH) - 1).requestFocus();
        checkComplete();
        return true;
    }

    public final void checkComplete() {
        String code = getCode();
        // Reports only a full six-character code. It reports again on every later change while all
        // cells stay filled.
        if (code.length() == CODE_LENGTH && onInputListener != null) {
            onInputListener.onInput(code);
        }
    }

    public interface OnInputListener {
        void onInput(String code);
    }
}
