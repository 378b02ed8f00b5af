package app.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import app.viewer.adapter.ColorPickerAdapter;

/**
 * Full-screen dialog that collects one line of text plus a colour chosen from a horizontal swatch
 * list, and hands both to the listener when the confirm button is pressed.
 */
public class TextInputDialog extends DialogFragment implements View.OnClickListener {
    public View rootView;
    public ImageView cancelButton;
    public EditText inputText;
    public ImageView okButton;
    public RecyclerView colorList;
    public RelativeLayout colorPanel;
    public Context context;
    public OnTextSubmitListener listener;
    /**
     * Reported colour when the user never taps a swatch; it is replaced by each selection.
     */
    public int textColor = Color.BLACK;

    public interface OnTextSubmitListener {
        void onTextSubmitted(String text, int textColor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jz:
                dismiss();
                break;
            case R.id.kh:
                // Dismissing before notifying means the listener runs after the dialog is already
                // closing, so it may open other UI without this one in the way.
                dismiss();
                if (listener != null) {
                    listener.onTextSubmitted(inputText.getText().toString(), textColor);
                }
                break;
        }
    }

    public TextInputDialog(Context context) {
        this.context = context;
    }

    /** Used by the fragment manager when it restores the dialog; onAttach sets the context. */
    public TextInputDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A kept or restored dialog works with the screen it is attached to now.
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps rootView and listener across configuration changes, which is
        // why onCreateView reuses the inflated view instead of inflating it again.
        setRetainInstance(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ck, container, false);
        } else if (rootView.getParent() != null) {
            // The kept view still sits in the window of the dialog shown before the rotation.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        initViews();
        return rootView;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT for both width and height, making the dialog window fill the
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void setListener(OnTextSubmitListener listener) {
        this.listener = listener;
    }

    public final void initViews() {
        colorPanel = rootView.findViewById(R.id.n1);
        inputText = rootView.findViewById(R.id.gt);
        cancelButton = rootView.findViewById(R.id.jz);
        cancelButton.setOnClickListener(this);
        okButton = rootView.findViewById(R.id.kh);
        okButton.setOnClickListener(this);
        colorList = rootView.findViewById(R.id.ng);
        ColorPickerAdapter adapter = new ColorPickerAdapter(context);
        adapter.setColorSelectListener(new ColorPickerAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                inputText.setTextColor(color);
                Log.e("sdfikjasdfkljh", color+"            s");
                textColor=color;
                // Rebinds every swatch so the adapter can redraw its selection state.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Swatches scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorList.setLayoutManager(linearLayoutManager);
        colorList.setAdapter(adapter);
    }
}
