/*
 * Stand-in for the RateMe library (not served): a dialog with the app's icon and name, a rating
 * bar, Rate (opens the store page), Share and feedback by e-mail when enabled, and No thanks. Rate
 * and No thanks keep it away for good; every choice is told to the listener with the rating.
 */
package com.github.martarodriguezm.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Builds the rate dialog in code from the arguments bundle that Builder fills: onCreateDialog
 * reads the colours, icon, name, package, share and e-mail settings from it, and each button's
 * click ends in finish, which reads the listener back from the same bundle, passes it the action
 * and the bar's current rating, then dismisses. Rate and No thanks call RateMeDialogTimer.setDone
 * before that. A colour that was never set reads as 0 from the bundle, which is fully transparent,
 * and an icon left at 0 gives a header without an image.
 */
public class RateMeDialog extends DialogFragment {
    private static final String PACKAGE = "package";
    private static final String APP_NAME = "app_name";
    private static final String HEADER_COLOR = "header_color";
    private static final String BODY_COLOR = "body_color";
    private static final String TEXT_COLOR = "text_color";
    private static final String RATE_COLOR = "rate_color";
    private static final String RATE_PRESSED_COLOR = "rate_pressed_color";
    private static final String ICON = "icon";
    private static final String SHARE = "share";
    private static final String EMAIL = "email";
    private static final String LISTENER = "listener";

    private RatingBar ratingBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final Context context = getActivity();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(args.getInt(BODY_COLOR));

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(args.getInt(HEADER_COLOR));
        if (args.getInt(ICON) != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(args.getInt(ICON));
            header.addView(icon);
        }
        TextView title = new TextView(context);
        title.setText(args.getString(APP_NAME));
        title.setTextSize(20);
        header.addView(title);
        content.addView(header);

        TextView question = new TextView(context);
        question.setText("How do you like " + args.getString(APP_NAME) + "?");
        question.setTextColor(args.getInt(TEXT_COLOR));
        content.addView(question);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        content.addView(ratingBar, wrap);

        Button rate = new Button(context);
        rate.setText("Rate");
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt(RATE_PRESSED_COLOR)));
        rateBackground.addState(new int[]{}, new ColorDrawable(args.getInt(RATE_COLOR)));
        rate.setBackground(rateBackground);
        rate.setOnClickListener(v -> {
            RateMeDialogTimer.setDone(context);
            openStore(context, args.getString(PACKAGE));
            finish(OnRatingListener.RatingAction.RATED);
        });
        content.addView(rate);
        if (args.getBoolean(SHARE)) {
            addButton(content, "Share", v -> {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + args.getString(PACKAGE));
                startActivity(Intent.createChooser(share, "Share"));
                finish(OnRatingListener.RatingAction.SHARED);
            });
        }
        if (args.getString(EMAIL) != null) {
            addButton(content, "Send feedback", v -> {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + args.getString(EMAIL)))
                        .putExtra(Intent.EXTRA_SUBJECT, args.getString(APP_NAME)));
                finish(OnRatingListener.RatingAction.FEEDBACK_SENT);
            });
        }
        addButton(content, "No thanks", v -> {
            RateMeDialogTimer.setDone(context);
            finish(OnRatingListener.RatingAction.DECLINED);
        });
        return new AlertDialog.Builder(context).setView(content).create();
    }

    private static void addButton(LinearLayout content, String text, android.view.View.OnClickListener listener) {
        Button button = new Button(content.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        content.addView(button);
    }

    private static void openStore(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void finish(OnRatingListener.RatingAction action) {
        OnRatingListener listener = getArguments().getParcelable(LISTENER);
        if (listener != null) {
            listener.onRating(action, ratingBar.getRating());
        }
        dismiss();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String appPackageName, String appName) {
            args.putString(PACKAGE, appPackageName);
            args.putString(APP_NAME, appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt(HEADER_COLOR, color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt(BODY_COLOR, color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt(TEXT_COLOR, color);
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString(EMAIL, email);
            return this;
        }

        public Builder showAppIcon(int iconResId) {
            args.putInt(ICON, iconResId);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean(SHARE, show);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            args.putInt(RATE_COLOR, color);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt(RATE_PRESSED_COLOR, color);
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable(LISTENER, listener);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
