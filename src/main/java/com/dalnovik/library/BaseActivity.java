package com.dalnovik.library;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the library's screens. */
public class BaseActivity extends AppCompatActivity {
}
