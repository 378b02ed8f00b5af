/*
 * A FrameLayout that inflates search_view, whose EditText forwards every text change to one
 * OnQueryTextListener. showSearch makes the view visible, focuses the field and raises the
 * keyboard. closeSearch clears the text, hides the keyboard and removes the view from layout, and
 * isSearchOpen reads the visibility back.
 */
package com.obravia.scanner.pdfreader4.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pdf.editor.pdfviewer.pdfreader.R;

/** A search bar over the toolbar: hidden until showSearch(), reports each change of its text. */
public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);
    }

    private final EditText queryText;
    /**
     * Holds at most one listener: setting another replaces it, and null stops the callbacks.
     */
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.search_view, this);
        queryText = findViewById(R.id.search_query);
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for typed text and for setText alike, so closeSearch's clearing reaches the
                // listener as an empty query; the listener's return value is ignored.
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void showSearch() {
        setVisibility(View.VISIBLE);
        // Focus comes first because showSoftInput opens the keyboard only for the focused view.
        queryText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(queryText, 0);
    }

    public void closeSearch() {
        queryText.setText("");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(queryText.getWindowToken(), 0);
        // GONE rather than INVISIBLE frees the space and makes isSearchOpen false.
        setVisibility(View.GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == View.VISIBLE;
    }
}
