package com.quanelin.myframe.ui.activity.withdrawal;

import androidx.appcompat.app.AppCompatActivity;

/** Adding a bank card (opened from the withdrawal card lists with NameBank, bank, bankId; its content is a later step). */
public class WithdrawalBanksActivity extends AppCompatActivity {
}
