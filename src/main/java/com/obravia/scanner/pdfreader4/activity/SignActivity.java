package com.obravia.scanner.pdfreader4.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Signs a page: signature, text and date on the page image. */
public class SignActivity extends AppCompatActivity {
}
