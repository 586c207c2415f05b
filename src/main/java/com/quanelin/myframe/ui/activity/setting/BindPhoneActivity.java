package com.quanelin.myframe.ui.activity.setting;

import androidx.appcompat.app.AppCompatActivity;

/** Bind phone screen. */
public class BindPhoneActivity extends AppCompatActivity {
}
