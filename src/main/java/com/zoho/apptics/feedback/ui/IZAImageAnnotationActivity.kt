package com.zoho.apptics.feedback.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * The bug reporter's image screen: shows the screenshot it is started with (the intent's data).
 * Its extras name the attachment and the screen it was taken on.
 */
class IZAImageAnnotationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply {
            setImageURI(intent.data)
            contentDescription = intent.getStringExtra("fileName")
        })
    }
}
