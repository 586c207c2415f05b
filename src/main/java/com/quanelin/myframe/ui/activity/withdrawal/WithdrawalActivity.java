package com.quanelin.myframe.ui.activity.withdrawal;

import androidx.appcompat.app.AppCompatActivity;

/** The withdrawal screen (opened from "Mine"; its content is a later step). */
public class WithdrawalActivity extends AppCompatActivity {
}
