/*
 * Shows the remove-ads notice as a dialog that back presses and outside touches can't close. Only
 * the close icon dismisses it, and it does nothing else.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import resources.R;

public class RemoveAdsDialog extends Dialog implements View.OnClickListener {

    public RemoveAdsDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remove_ads);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.iv_close).setOnClickListener(RemoveAdsDialog.this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
           dismiss();
        }
    }
}
