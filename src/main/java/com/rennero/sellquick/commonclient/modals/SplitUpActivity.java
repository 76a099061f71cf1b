package com.rennero.sellquick.commonclient.modals;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennero.sellquick.R;

import java.util.Map;
import java.util.Locale;
import java.util.TreeMap;

/** A split-up of the bill (mode "Tax" or "Discount"): one row per part, label and amount. */
public class SplitUpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_up);
        String mode = getIntent().getStringExtra("splitUpMode");
        ((TextView) findViewById(R.id.split_up_title)).setText("Tax".equals(mode) ? R.string.split_up_tax : R.string.split_up_discount);
        LinearLayout rows = findViewById(R.id.split_up_rows);
        @SuppressWarnings("unchecked")
        Map<String, Object> parts = (Map<String, Object>) getIntent().getSerializableExtra("splitUp");
        if (parts == null) {
            return;
        }
        for (Map.Entry<String, Object> part : new TreeMap<>(parts).entrySet()) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            row.setText(String.format(Locale.US, "%s: %.2f", part.getKey().trim(), ((Number) part.getValue()).doubleValue()));
            rows.addView(row);
        }
    }
}
