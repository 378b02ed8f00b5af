package com.obravia.scanner.pdfreader4.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one PDF. */
public class PdfViewerActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "pdf_path";
}
