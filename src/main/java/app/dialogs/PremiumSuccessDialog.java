/*
 * Shows a confirmation that only its continue button can close, because back presses and outside
 * touches are disabled. Tapping the button dismisses the dialog and, one second later, recreates
 * the activity it was built with.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import resources.R;

public class PremiumSuccessDialog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public PremiumSuccessDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_register_premium_success);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.btn_continue).setOnClickListener(PremiumSuccessDialog.this);
    }

    public static void restartApp(PremiumSuccessDialog dialog) {
        dialog.performRestart();
    }

    public final void performRestart() {
        try {
            activity.recreate();
        } catch (Exception e) {
            // An exception from recreate is logged and swallowed, leaving the current activity as
            // it is.
            Log.d("TAG", "restartApp: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_continue) {
            dismiss();
            // The Handler is bound to the looper of the thread handling the click, the main
            // thread, so recreate runs there after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    restartApp(PremiumSuccessDialog.this);
                }
            }, 1000);
        }
    }
}
