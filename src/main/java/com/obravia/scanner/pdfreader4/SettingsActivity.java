/*
 * Lists the available languages as single-choice rows. Tapping a row saves that language's code to
 * the default shared preferences under prefs_language.
 */
package com.obravia.scanner.pdfreader4;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.Arrays;

/** The app language, stored under prefs_language (the home screen restarts when it changes). */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView list = findViewById(R.id.settings_languages);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.language_names)));
        // language_codes and language_names must line up by position. The stored code, or "en"
        // when none is saved, is looked up among the codes to check its row.
        list.setItemChecked(Arrays.asList(codes).indexOf(preferences.getString("prefs_language", "en")), true);
        // apply writes asynchronously; the code saved is the one at the tapped row's position in
        // the codes array.
        list.setOnItemClickListener((parent, view, position, id) ->
                preferences.edit().putString("prefs_language", codes[position]).apply());
    }
}
