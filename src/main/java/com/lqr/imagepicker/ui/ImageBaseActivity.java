package com.lqr.imagepicker.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the image picker's own screens.
 */
public class ImageBaseActivity extends AppCompatActivity {
}
