// Stand-in for the rating-dialog library fork (StepStone AppRatingDialog style) that no registry
// serves: the callbacks the dialog makes to its host activity.
package com.stepstone.apprating.listener;

import androidx.appcompat.app.AlertDialog;

public interface RatingDialogListener {
    /** The positive button of a dialog with a comment box; the dialog stays open until the host dismisses it. */
    void onPositiveButtonClicked(AlertDialog dialog, int rate, String comment);

    /** The positive button of a dialog without a comment box; the dialog has closed. */
    void onPositiveButtonClicked(int rate);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
