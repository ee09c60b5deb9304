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
 * with an optional message under the spinner. A touch outside does not close it.
 */
public class LoadingDialog extends Dialog {
    public final DialogWaitingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog_FullScreen_Transparent);
        binding = DialogWaitingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /** Shows the dialog (or keeps it shown) with the given message; an empty message hides the text. */
    public void show(CharSequence message) {
        binding.waitingMsgTv.setText(message);
        binding.waitingMsgTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }
}
