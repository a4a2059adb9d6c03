package com.pridania.ui.main.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * A video's detail screen, opened from the lists; its content is not part of this app yet, so it stays blank.
 */
public class VideoInfoActivity extends AppCompatActivity {
}
