/*
 * A dialog that can be shown repeatedly with a new message while it stays open. The constructor
 * inflates the layout once and records the layout's own text as the fallback message;
 * show(message) then swaps in the new text and opens the dialog only if it is not already open.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.syvivex.welfare.R;

import app.binding.DialogWaitingBinding;

/**
 * The waiting dialog behind the base classes' showLoading / showProgress helpers: dialog_waiting,
 * a spinner with a message under it (the layout's own text unless one is given). A touch outside
 * does not close it.
 */
public class LoadingDialog extends Dialog {
    public final DialogWaitingBinding binding;
    public final CharSequence defaultMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_FullScreen_Transparent);
        binding = DialogWaitingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Read right after inflation, before any show call has changed the text, so it keeps the
        // layout's text.
        defaultMessage = binding.waitingMsgTv.getText();
    }

    /** Shows the dialog (or keeps it shown) with the message, or with the layout's text when it is null. */
    public void show(CharSequence message) {
        CharSequence text = message == null ? defaultMessage : message;
        binding.waitingMsgTv.setText(text);
        // Empty text hides the TextView entirely, so the spinner shows alone with no empty line
        // under it.
        binding.waitingMsgTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }
}
