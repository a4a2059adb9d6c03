package com.pridania.ui.bbs.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * A thread's detail screen, opened from the lists; its content is not part of this app yet, so it stays blank.
 */
public class ThreadInfoActivity extends AppCompatActivity {
}
