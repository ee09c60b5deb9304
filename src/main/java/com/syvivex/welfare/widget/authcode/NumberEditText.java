/*
 * An EditText that swallows Enter and D-pad center key events. When the paste item is chosen from
 * the text context menu, it hands the clipboard text to a registered PasteListener instead of
 * inserting it. Callers must call setZTListener before the user can paste.
 */
package com.syvivex.welfare.widget.authcode;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class NumberEditText extends AppCompatEditText {
    public PasteListener pasteListener;


    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Returning true consumes both the press and the release of these keys, so the view never
        // acts on Enter or center.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Super is never called, so no context menu item edits the text by itself. For paste, the
        // listener alone decides what to do with the clipboard text.
        if (id == android.R.id.paste) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence content = cmb.getText();
            pasteListener.onPaste(id, content.toString());
        }
        // The listener's boolean result is ignored, and false is returned for every id.
        return false;
    }

    public void setZTListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    public interface PasteListener {
        /**
         *
         * @param id         onTextContextMenuItem 方法回调的 int 值
         * @param content    粘贴的内容
         */
        boolean onPaste(int id, String content);
    }

}
