package com.gartarex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Whole-row clicks as the list screens attach them, by two separate addTo calls. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickSupportTest {

    @Test
    public void rowClicksAndLongClicksGiveTheRowPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        List<String> clicked = new ArrayList<>();
        ItemClickSupport.addTo(recycler).setOnItemClickListener((rv, position, v) -> clicked.add("click " + position));
        ItemClickSupport.addTo(recycler).setOnItemLongClickListener((rv, position, v) -> clicked.add("long " + position));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(-1, 40));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 320, 480);

        recycler.getChildAt(2).performClick();
        assertTrue(recycler.getChildAt(3).performLongClick());
        assertEquals(2, clicked.size());
        assertEquals("click 2", clicked.get(0));
        assertEquals("long 3", clicked.get(1));
    }
}
