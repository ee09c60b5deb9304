/*
 * Builds, shows and wires up the app's modal dialogs. Each show method inflates a layout into a
 * Dialog with the full-screen transparent style, sizes and places its window, fills the views from
 * the arguments and then calls show(). Button clicks go through the static on… handlers (or inline
 * listeners), which dismiss first and then report a result code to the optional ItemClickListener:
 * 0 for cancel or disagree, 1 for confirm, 2 and 3 for extra buttons. Tapping a highlighted span
 * in the agreement and privacy dialogs reports code 99 with the span's position and text. No state
 * is kept between calls, so each call builds a fresh dialog.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;

import java.util.Arrays;

import androidx.annotation.DrawableRes;
import app.ui.dialog.ItemClickListeners.ItemClickListener;
import compat.ContextColorUtil;

public class DialogHelper {

    /************* 通用弹窗start ***************/

    /**
     * 确认弹窗
     *
     * @param showCancel 大于 0 时显示分隔线和确认按钮，否则显示单个确认按钮
     */
    public static void showConfirmDialog(final Context context, int showCancel, boolean hasSetWindow, boolean bottom, final boolean cancelable, @DrawableRes int iconResId, String title, float tipTextSize, String tip, String confirm, int gravity, String[] patterns, int patternsColor, final ItemClickListener<String> litener) {
        // Called with showCancel greater than 0, e.g. 1, it shows the divider and confirmTipTv and
        // hides singleConfirmTv. With 0 or a negative value it leaves the single button as the
        // layout has it. Either button reports code 1, so the caller cannot tell which layout was
        // used.
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(cancelable);

        // When hasSetWindow is false the window keeps the size and position from the dialog style.
        // When true it spans the full width and wraps its height, and bottom additionally pins it
        // to the screen's bottom edge.
        if (hasSetWindow) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (bottom)
                layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

        ImageView leftIconIv = dialog.findViewById(R.id.id_dialog_operate_choice_left_icon_iv);
        TextView mTitle = dialog.findViewById(R.id.id_dialog_operate_choice_title_tv);
        TextView mTip = dialog.findViewById(R.id.id_dialog_operate_choice_tip_tv);
        View lineView = dialog.findViewById(R.id.lineView);
        TextView confirmTipTv = dialog.findViewById(R.id.id_dialog_operate_choice_tip_confirm_tv);
        TextView singleConfirmTv = dialog.findViewById(R.id.singleConfirmTv);

        // set
        mTip.setGravity(gravity);
        // -1 is the "no icon" sentinel: the icon view is made visible only for any other id and
        // otherwise keeps its layout visibility.
        if (iconResId != -1) {
            leftIconIv.setVisibility(View.VISIBLE);
            leftIconIv.setImageResource(iconResId);
        }
        // Only null hides the title; an empty string keeps the title view visible with no text.
        if (title == null) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        if (tipTextSize > 0) {
            mTip.setTextSize(tipTextSize);
        }

        // A null tip clears the text explicitly instead of passing null on to the span helper.
        if (tip == null) {
            mTip.setText("");
        } else {
            SpannableString spannableString = null;
            if (patterns != null && patterns.length > 0) {
                // 0 means "use the default highlight", so a caller cannot ask for colour 0 (fully
                // transparent black); it is replaced by red_text_1 before StrUtil.colorMatches
                // highlights each pattern in the tip.
                if (patternsColor == 0) patternsColor = ContextColorUtil.getColor(context, R.color.red_text_1);
                spannableString = StrUtil.colorMatches(patternsColor, tip, patterns);
            }
            // Falls back to the plain tip when no patterns were given or StrUtil.colorMatches returned null.
            if (spannableString == null) {
                mTip.setText(tip);
            } else {
                mTip.setText(spannableString);
            }
        }

        // Only the branch taken gets a click listener, so exactly one confirm control is ever
        // live.
        if (showCancel > 0) {
            lineView.setVisibility(View.VISIBLE);
            confirmTipTv.setVisibility(View.VISIBLE);
            singleConfirmTv.setVisibility(View.GONE);
            // An empty or null confirm keeps the label from the layout.
            if (!TextUtils.isEmpty(confirm)) {
                confirmTipTv.setText(confirm);
            }
            confirmTipTv.setOnClickListener((v) -> onConfirmOk(dialog, litener, v));
        } else {
            if (!TextUtils.isEmpty(confirm)) {
                singleConfirmTv.setText(confirm);
            }
            singleConfirmTv.setOnClickListener((v) -> onSingleConfirm(dialog, litener, v));
        }

        dialog.show();
    }


    /**
     * Dismisses before notifying so the listener runs with the dialog already closing; litener may
     * be null for a fire-and-forget dialog.
     */
    public static void onConfirmOk(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    public static void onSingleConfirm(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    /**
     * Two-button variant: cancel reports 0 and confirm reports 1. showCancel controls only whether
     * back or outside taps can dismiss the dialog; the cancel button is always wired.
     */
    public static void showChoiceDialog(final Context context, boolean hasSetWindow, boolean bottom, boolean showCancel,
                                        @DrawableRes int ico, final String title, float tipTextSize, String tip, String cancel, String confirm,
                                        int gravity, String[] patterns, int patternsColor, final ItemClickListener<String> litener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_choice);
        dialog.setCancelable(showCancel);
        if (hasSetWindow) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (bottom)
                layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);

        }


        ImageView leftIconIv = dialog.findViewById(R.id.id_dialog_operate_choice_left_icon_iv);
        TextView mTitle = dialog.findViewById(R.id.id_dialog_operate_choice_title_tv);
        TextView mTip = dialog.findViewById(R.id.id_dialog_operate_choice_tip_tv);
        TextView mCancel = dialog.findViewById(R.id.cancelTextView);
        TextView mConfirm = dialog.findViewById(R.id.confirmTextView);
        mTip.setGravity(gravity);
        // Unlike the confirm dialog, an ico of -1 actively hides the icon, and any other id is
        // shown in the layout's icon view.
        if (ico != -1) {
            leftIconIv.setImageResource(ico);
        } else {
            leftIconIv.setVisibility(View.GONE);
        }
        // Here an empty title is hidden too, not only null.
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(title);
        }
        if (tipTextSize > 0) {
            mTip.setTextSize(tipTextSize);
        }
        // Same highlighting rule as the confirm dialog: with patterns {"A"} and patternsColor 0,
        // every match of "A" in tip is coloured red_text_1. If no pattern array is given or
        // colorMatches returns null, the plain tip is used.
        SpannableString spannableString = null;
        if (patterns != null && patterns.length > 0) {
            if (patternsColor == 0) patternsColor = ContextColorUtil.getColor(context, R.color.red_text_1);
            spannableString = StrUtil.colorMatches(patternsColor, tip, patterns);
        }
        if (spannableString == null) {
            mTip.setText(tip);
        } else {
            mTip.setText(spannableString);
        }
        if (!TextUtils.isEmpty(confirm)) {
            mConfirm.setText(confirm);
        }

        if (!TextUtils.isEmpty(cancel)) {
            mCancel.setText(cancel);
        }
        // Both listeners capture the same dialog instance, so whichever button is pressed first
        // dismisses it.
        mCancel.setOnClickListener((v) -> onChoiceCancel(dialog, litener, v));
        mConfirm.setOnClickListener((v) -> onChoiceConfirm(dialog, litener, v));
        dialog.show();
    }

    /**
     * 阅读协议弹窗
     *
     * @param showCancel 是否可取消
     */
    public static void showReadAgreementDialog(final Context context, boolean showCancel, int gravity, final String titleStr, boolean showCheck, String[] patterns, int patternColor, final String cancelStr, final String confirmStr, final ItemClickListener<String> listener) {
        // Shows an agreement prompt whose line of agreement names is clickable. patterns must not
        // be null, because Arrays.asList below throws on a null array. The gravity argument sets
        // the window position directly.
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_read_agreement);
        dialog.setCancelable(showCancel);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = gravity;
        window.setAttributes(layoutParams);
        // The rising animation is applied only for Gravity.BOTTOM; other gravities use the style's
        // default window animation.
        if (gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        }

        TextView mTitle = dialog.findViewById(R.id.id_dialog_operate_choice_title_tv);
        dialog.findViewById(R.id.authCheckLinearLayout);
        final CheckBox authAgreeCB = dialog.findViewById(R.id.checkView);
        TextView authCheckDetailTV = dialog.findViewById(R.id.agreementTv);
        TextView mCancel = dialog.findViewById(R.id.cancelTextView);
        TextView mConfirm = dialog.findViewById(R.id.confirmTextView);
        // When shown, the checkbox is forced checked and disabled, so it is only a visual marker
        // of consent and the user cannot change it.
        if (showCheck) {
            authAgreeCB.setVisibility(View.VISIBLE);
            authAgreeCB.setChecked(true);
            authAgreeCB.setEnabled(false);
        } else {
            authAgreeCB.setVisibility(View.GONE);
        }
        if (titleStr == null) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(titleStr);
        }
        // Empty or null labels fall back to the text_cancel and text_agree string resources rather
        // than the layout text.
        if (!TextUtils.isEmpty(cancelStr)) {
            mCancel.setText(cancelStr);
        } else {
            mCancel.setText(R.string.text_cancel);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            mConfirm.setText(confirmStr);
        } else {
            mConfirm.setText(R.string.text_agree);
        }
        // The agreement names are joined by StrUtil.join and substituted into the
        // text_has_read_and_agree format string. That full string is the text in which the
        // patterns are later made clickable.
        String agreePrefix = context.getString(R.string.text_has_read_and_agree, StrUtil.join(Arrays.asList(patterns)));
        // -1 is the sentinel for the default link colour (blue_text_3) here, unlike the 0 sentinel
        // used by the confirm and choice dialogs.
        StrUtil.setClickableText(authCheckDetailTV, true, patternColor == -1 ? ContextColorUtil.getColor(context, R.color.blue_text_3) : patternColor, agreePrefix, patterns, new StrUtil.SpanActionListener() {
            @Override
            public void onAction(View view, int type, int position, final String content) {
                // Only span actions of type 99 are forwarded, unchanged as item code 99, with the
                // index of the tapped pattern and its text. The dialog stays open, so the caller
                // can show the document and the user can still agree afterwards.
                if (type == 99) {
                    if (listener != null) {
                        listener.onItemClick(99, view, position, content);
                    }
                }
            }
        });

        mCancel.setOnClickListener((v) -> onReadAgreementCancel(dialog, listener, v));
        mConfirm.setOnClickListener((v) -> onReadAgreementConfirm(dialog, listener, v));

        dialog.show();
    }

    /**
     * Shared shape of every result handler below: dismiss, then call onItemClick with a fixed
     * code, the clicked view, position 0 and no data.
     */
    public static void onChoiceCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onChoiceConfirm(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    public static void onReadAgreementCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onReadAgreementConfirm(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    /**
     * Full-screen, non-cancelable consent dialog: only the disagree (0) or agree (1) buttons can
     * close it. The two agreement names from string resources are clickable links that report 99
     * without closing it.
     */
    public static void showPrivacyPolicyDialog(final Context context, final ItemClickListener<String> litener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_privacy_policy);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // MATCH_PARENT on both axes makes this the only dialog here that fills the whole screen
        // instead of wrapping its height.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        TextView contentTv = dialog.findViewById(R.id.id_dialog_privacy_policy_content_tv);
        TextView cancelTv = dialog.findViewById(R.id.cancelTextView);
        TextView confirmTv = dialog.findViewById(R.id.confirmTextView);

        cancelTv.setText(R.string.text_disagree);
        confirmTv.setText(R.string.text_agree);

        String str = context.getString(R.string.text_privacy_policy_content);
        // Pattern order fixes the position reported with code 99: 0 for the private agreement, 1
        // for the service agreement, if StrUtil.setClickableText numbers spans in array order.
        String[] patterns = new String[]{context.getString(R.string.text_user_private_agreement), context.getString(R.string.text_user_service_agreement)};
        StrUtil.setClickableText(contentTv, false, ContextColorUtil.getColor(context, R.color.blue_text_3), str, patterns, new StrUtil.SpanActionListener() {
            @Override
            public void onAction(View view, int type, int position, final String content) {
                if (type == 99) {
                    if (litener != null) {
                        litener.onItemClick(99, view, position, content);
                    }
                }
            }
        });
        // These inline listeners do the same as onPrivacyCancel and onPrivacyConfirm: dismiss,
        // then report 0 or 1.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (litener != null)
                    litener.onItemClick(0, v, 0, null);
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (litener != null)
                    litener.onItemClick(1, v, 0, null);
            }
        });

        dialog.show();
    }

    /**
     * 底部两按钮弹窗
     */
    public static void showBottomTwoButtonDialog(Context context, final boolean bCancel, final String titleStr, final String tip, final String exitStr,
                                                 boolean willCheckCancel, boolean willCheckExit, final ItemClickListener<String> litener) {
        // Bottom sheet with two stacked buttons that rises from the bottom edge. cancelTextView
        // (tvOneItem) reports 0 and exitTextView (tvTwoItem) reports 1.
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_bottom_two_btn);
        dialog.setCancelable(bCancel);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        TextView tvTitle = dialog.findViewById(R.id.tipTextView);
        View v_lineFromTitle = dialog.findViewById(R.id.tipLine);
        TextView tvOneItem = dialog.findViewById(R.id.cancelTextView);
        TextView tvTwoItem = dialog.findViewById(R.id.exitTextView);


        // With a title, the header and its divider appear, and tvTwoItem switches to the
        // selector_white_gray_press background, presumably to match the title above it.
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
            tvTitle.setVisibility(View.VISIBLE);
            v_lineFromTitle.setVisibility(View.VISIBLE);
            tvTwoItem.setBackgroundResource(R.drawable.selector_white_gray_press);
        }

        // The flags map across: willCheckCancel marks tvTwoItem (exitTextView) as selected and
        // willCheckExit marks tvOneItem (cancelTextView). tip labels tvTwoItem and exitStr labels
        // tvOneItem; an empty or null value keeps the layout text.
        tvTwoItem.setSelected(willCheckCancel);
        tvOneItem.setSelected(willCheckExit);

        if (!TextUtils.isEmpty(tip)) {
            tvTwoItem.setText(tip);
        }

        if (!TextUtils.isEmpty(exitStr)) {
            tvOneItem.setText(exitStr);
        }

        tvOneItem.setOnClickListener((v) -> onTwoBtnCancel(dialog, litener, v));
        tvTwoItem.setOnClickListener((v) -> onTwoBtnConfirm(dialog, litener, v));

        dialog.show();
    }

    /**
     * 底部三按钮弹窗
     */
    public static void showBottomThreeButtonDialog(Context context, final boolean bCancel, final String titleStr, final String tip, final String cancel, final String exitStr,
                                                   boolean willCheckOne, boolean willCheckTwo, boolean willCheckThree, final ItemClickListener<String> litener) {
        // Three-option bottom sheet: the first button reports 1, the second 2, and cancelTextView
        // reports 0.
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_bottom_three_btn);
        dialog.setCancelable(bCancel);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        TextView tvTitle = dialog.findViewById(R.id.tipTextView);
        View v_lineFromTitle = dialog.findViewById(R.id.tipLine);
        TextView btnOneItem = dialog.findViewById(R.id.btnOneTextView);
        TextView btnTwoItem = dialog.findViewById(R.id.btnTwoTextView);
        TextView cancelTv = dialog.findViewById(R.id.cancelTextView);


        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
            tvTitle.setVisibility(View.VISIBLE);
            v_lineFromTitle.setVisibility(View.VISIBLE);
            btnOneItem.setBackgroundResource(R.drawable.selector_white_gray_press);
        }

        // tip and cancel are set without an empty check, so they replace the layout text even when
        // null or empty. Only exitStr falls back to the layout label.
        btnOneItem.setText(tip);
        btnTwoItem.setText(cancel);
        btnOneItem.setSelected(willCheckOne);
        btnTwoItem.setSelected(willCheckTwo);
        cancelTv.setSelected(willCheckThree);
        if (!TextUtils.isEmpty(exitStr)) {
            cancelTv.setText(exitStr);
        }

        // Each of the three listeners closes the dialog, so only one result code is ever delivered
        // per showing.
        cancelTv.setOnClickListener((v) -> onThreeButtonCancel(dialog, litener, v));
        btnOneItem.setOnClickListener((v) -> onThreeButtonFirst(dialog, litener, v));
        btnTwoItem.setOnClickListener((v) -> onThreeButtonSecond(dialog, litener, v));

        dialog.show();
    }


    /**
     * 底部四按钮弹窗
     */
    public static void showBottomFourButtonDialog(Context context, final boolean bCancel, final String titleStr,
                                                  final String taskStr, final String pushStr, final String gameStr, final String cancel,
                                                  boolean willCheckTask, boolean willCheckPush, boolean willCheckGame, boolean willCheckCancel, final ItemClickListener<String> litener) {
        // Four-option bottom sheet: btnOne, btnTwo and btnThree report 1, 2 and 3, and
        // cancelTextView reports 0. Each willCheck flag marks the matching button as selected.
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_bottom_four_btn);
        dialog.setCancelable(bCancel);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        TextView tvTitle = dialog.findViewById(R.id.tipTextView);
        View v_lineFromTitle = dialog.findViewById(R.id.tipLine);
        TextView btnOneItem = dialog.findViewById(R.id.btnOneTextView);
        TextView btnTwoItem = dialog.findViewById(R.id.btnTwoTextView);
        TextView btnThreeItem = dialog.findViewById(R.id.btnThreeTextView);
        TextView cancelTv = dialog.findViewById(R.id.cancelTextView);


        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
            tvTitle.setVisibility(View.VISIBLE);
            v_lineFromTitle.setVisibility(View.VISIBLE);
            // The first button gets the pressed-state background only when a title sits above it,
            // mirroring the three-button sheet.
            btnOneItem.setBackgroundResource(R.drawable.selector_white_gray_press);
        }

        // The three option labels are always applied, so null here replaces the layout text. Only
        // the cancel label keeps the layout default when empty.
        btnOneItem.setText(taskStr);
        btnTwoItem.setText(pushStr);
        btnThreeItem.setText(gameStr);
        btnOneItem.setSelected(willCheckTask);
        btnTwoItem.setSelected(willCheckPush);
        btnThreeItem.setSelected(willCheckGame);
        cancelTv.setSelected(willCheckCancel);
        if (!TextUtils.isEmpty(cancel)) {
            cancelTv.setText(cancel);
        }

        // Codes follow button order top to bottom, so adding a button means adding a handler with
        // the next code.
        cancelTv.setOnClickListener((v) -> onFourButtonCancel(dialog, litener, v));
        btnOneItem.setOnClickListener((v) -> onFourButtonFirst(dialog, litener, v));
        btnTwoItem.setOnClickListener((v) -> onFourButtonSecond(dialog, litener, v));
        btnThreeItem.setOnClickListener((v) -> onFourButtonThird(dialog, litener, v));

        dialog.show();
    }

    public static void onTwoBtnCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onTwoBtnConfirm(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    public static void onThreeButtonCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onThreeButtonFirst(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    /**
     * Second of three buttons, so it reports 2, the first result code outside the usual 0/1 pair.
     */
    public static void onThreeButtonSecond(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(2, v, 0, null);
    }

    public static void onFourButtonCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onFourButtonFirst(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    public static void onFourButtonSecond(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(2, v, 0, null);
    }

    /**
     * The highest code used by the bottom sheets, reported only by the four-button dialog.
     */
    public static void onFourButtonThird(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(3, v, 0, null);
    }

    /**
     * Result handlers for showPrivacyDialog: not agree reports 0 and agree to continue reports 1.
     */
    public static void onPrivacyCancel(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(0, v, 0, null);
    }

    public static void onPrivacyConfirm(Dialog dialog, ItemClickListener litener, View v) {
        dialog.dismiss();
        if (litener != null)
            litener.onItemClick(1, v, 0, null);
    }

    /**
     * Cancelable bottom privacy prompt. The consent checkbox is forced on and disabled, and the
     * button labels always come from string resources. If patterns is non-null, matches in content
     * become blue links that report code 99.
     */
    public static void showPrivacyDialog(final Context context, String title, final String content, final String[] patterns, final ItemClickListener<String> listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_bottom_privacy);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        TextView tvTitle = dialog.findViewById(R.id.tipTextView);
        dialog.findViewById(R.id.authCheckLinearLayout);
        final CheckBox authProtocolCB = dialog.findViewById(R.id.checkView);
        final TextView agreeDetailTv = dialog.findViewById(R.id.agreementTv);
        TextView btnOneItem = dialog.findViewById(R.id.cancelTextView);
        TextView btnTwoItem = dialog.findViewById(R.id.confirmTextView);

        authProtocolCB.setChecked(true); // always should be true
        authProtocolCB.setEnabled(false);
        // title is set unconditionally, so a null title leaves the header empty rather than
        // hidden.
        tvTitle.setText(title);
        // Content is set as plain text first, so it still shows when patterns is null and
        // StrUtil.setClickableText is skipped.
        agreeDetailTv.setText(content);
        btnOneItem.setText(R.string.text_not_agree);
        btnTwoItem.setText(R.string.text_agree_to_continue);
        // When patterns is given, setClickableText rebuilds the text from the same content,
        // replacing the plain text set above.
        if (patterns != null) {
            StrUtil.setClickableText(agreeDetailTv, false, ContextColorUtil.getColor(context, R.color.blue_text_3), content, patterns, new StrUtil.SpanActionListener() {
                @Override
                public void onAction(View view, int type, int position, final String content) {
                    if (type == 99) {
                        if (listener != null) {
                            listener.onItemClick(99, view, position, content);
                        }
                    }
                }
            });
        }
        btnOneItem.setOnClickListener((v) -> onPrivacyCancel(dialog, listener, v));
        btnTwoItem.setOnClickListener((v) -> onPrivacyConfirm(dialog, listener, v));

        dialog.show();
    }
    /************* 通用弹窗end ***************/

    /** The confirm dialog: same arguments as {@link #showConfirmDialog}. */
    public static void showDialog(Context context, int showCancel, boolean hasSetWindow, boolean bottom, boolean cancelable,
                                  @DrawableRes int iconResId, String title, float tipTextSize, String tip, String confirm,
                                  int gravity, String[] patterns, int patternsColor, ItemClickListener<String> listener) {
        // Forwards every argument unchanged, so the sentinels and defaults of showConfirmDialog
        // apply: iconResId -1 means no icon, patternsColor 0 means the default red, and showCancel
        // above 0 selects the two-part layout.
        showConfirmDialog(context, showCancel, hasSetWindow, bottom, cancelable, iconResId, title, tipTextSize, tip,
                confirm, gravity, patterns, patternsColor, listener);
    }
}
