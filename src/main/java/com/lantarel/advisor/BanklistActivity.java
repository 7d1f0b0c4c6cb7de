/*
 * Shows a list of bank rows. A tap stores the row's index in a static field and then starts
 * CopyLinkActivity. The index travels through shared static state, not an intent extra, so it must
 * be written before the start.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the five banks. A tap records the bank in selectedBank and opens CopyLinkActivity, which
 * reads it: 0 HDFC, 1 SBI, 2 Kotak, 3 Bank of Baroda, 4 Axis.
 */
public class BanklistActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this screen and keeps the last tap. Before any tap it holds 0, which
     * selects the first bank.
     */
    public static int selectedBank;
    public ImageView backButton;
    public TextView[] bankRows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banklist);

        backButton = findViewById(R.id.iv_back);
        // The back arrow behaves like the system back button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The order of this array fixes each bank's index, so reordering these lookups changes
        // what CopyLinkActivity shows for a tap.
        bankRows = new TextView[]{findViewById(R.id.hdfc), findViewById(R.id.sbi), findViewById(R.id.kotak),
                findViewById(R.id.bob), findViewById(R.id.axis)};
        for (int i = 0; i < bankRows.length; i++) {
            // A final copy made on each pass, because the listener cannot capture the changing
            // loop variable i. Tapping the third row stores 2.
            final int bank = i;
            bankRows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Written before startActivity, so the new screen reads this tap and not an
                    // older one.
                    selectedBank = bank;
                    Intent intent = new Intent(BanklistActivity.this, CopyLinkActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
