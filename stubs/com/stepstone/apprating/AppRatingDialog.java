// Stand-in for the rating-dialog library fork (StepStone AppRatingDialog style) that no registry
// serves: a star bar with a note per star count, a title, a description, an optional comment box
// and three buttons, reporting to the host activity, which implements RatingDialogListener.
package com.stepstone.apprating;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppRatingDialog {
    private final FragmentActivity activity;
    private final Builder b;

    private AppRatingDialog(FragmentActivity activity, Builder builder) {
        this.activity = activity;
        this.b = builder;
    }

    public void show() {
        RatingDialogListener listener = (RatingDialogListener) activity;
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);

        TextView title = text(b.title, b.titleTextColor, 20);
        TextView description = text(b.description, b.descriptionTextColor, 14);
        int stars = b.noteDescriptions != null ? b.noteDescriptions.size() : b.numberOfStars;
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(stars);
        ratingBar.setStepSize(1);
        ratingBar.setRating(b.defaultRating);
        if (b.starColor != 0 && ratingBar.getProgressDrawable() instanceof LayerDrawable) {
            ((LayerDrawable) ratingBar.getProgressDrawable()).getDrawable(2)
                    .setColorFilter(color(b.starColor), PorterDuff.Mode.SRC_ATOP);
        }
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wrap.gravity = Gravity.CENTER_HORIZONTAL;
        TextView note = text(note(b.defaultRating), b.noteDescriptionTextColor, 16);
        note.setGravity(Gravity.CENTER_HORIZONTAL);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> note.setText(note((int) rating)));
        content.addView(title);
        content.addView(description);
        content.addView(ratingBar, wrap);
        content.addView(note);

        EditText comment = null;
        if (b.hint != null) {
            comment = new EditText(activity);
            comment.setHint(b.hint);
            comment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            comment.setMinLines(3);
            comment.setGravity(Gravity.TOP | Gravity.START);
            if (b.commentTextColor != 0) comment.setTextColor(color(b.commentTextColor));
            if (b.hintTextColor != 0) comment.setHintTextColor(color(b.hintTextColor));
            if (b.commentBackgroundColor != 0) {
                comment.setBackgroundTintList(ColorStateList.valueOf(color(b.commentBackgroundColor)));
            }
            content.addView(comment);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(content)
                .setCancelable(b.cancelable);
        if (b.positiveText != null) builder.setPositiveButton(b.positiveText, null);
        if (b.negativeText != null) {
            builder.setNegativeButton(b.negativeText, (d, w) -> listener.onNegativeButtonClicked());
        }
        if (b.neutralText != null) {
            builder.setNeutralButton(b.neutralText, (d, w) -> listener.onNeutralButtonClicked());
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        dialog.show();
        EditText commentBox = comment;
        // Set after show() so that the positive button does not close the dialog by itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int rate = (int) ratingBar.getRating();
            if (commentBox != null) {
                listener.onPositiveButtonClicked(dialog, rate, commentBox.getText().toString());
            } else {
                dialog.dismiss();
                listener.onPositiveButtonClicked(rate);
            }
        });
    }

    private String note(int rating) {
        if (b.noteDescriptions == null || rating < 1 || rating > b.noteDescriptions.size()) return "";
        return b.noteDescriptions.get(rating - 1);
    }

    private TextView text(String value, int colorRes, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        if (colorRes != 0) view.setTextColor(color(colorRes));
        return view;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    public static class Builder {
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        String positiveText;
        String negativeText;
        String neutralText;
        List<String> noteDescriptions;
        int defaultRating;
        int numberOfStars = 5;
        String title;
        String description;
        String hint;
        int starColor;
        int noteDescriptionTextColor;
        int titleTextColor;
        int descriptionTextColor;
        int commentTextColor;
        int commentBackgroundColor;
        int hintTextColor;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            this.neutralText = text;
            return this;
        }

        /** One note per star count; their number is the number of stars. */
        public Builder setNoteDescriptions(List<String> notes) {
            this.noteDescriptions = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            this.defaultRating = rating;
            return this;
        }

        /** Used only when no note descriptions are set. */
        public Builder setNumberOfStars(int stars) {
            this.numberOfStars = stars;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** Setting a hint adds the comment box. */
        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setStarColor(int colorRes) {
            this.starColor = colorRes;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int colorRes) {
            this.noteDescriptionTextColor = colorRes;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setDescriptionTextColor(int colorRes) {
            this.descriptionTextColor = colorRes;
            return this;
        }

        public Builder setCommentTextColor(int colorRes) {
            this.commentTextColor = colorRes;
            return this;
        }

        public Builder setCommentBackgroundColor(int colorRes) {
            this.commentBackgroundColor = colorRes;
            return this;
        }

        public Builder setHintTextColor(int colorRes) {
            this.hintTextColor = colorRes;
            return this;
        }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
