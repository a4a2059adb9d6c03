package com.pridania.ui.person.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Another user's profile screen, opened from the lists; its content is not part of this app yet, so it stays blank.
 */
public class OtherInfoActivity extends AppCompatActivity {
}
