package com.pridania.ui.biu.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * A post's detail screen, opened from the lists; its content is not part of this app yet, so it stays blank.
 */
public class BiuinfoActivity extends AppCompatActivity {
}
