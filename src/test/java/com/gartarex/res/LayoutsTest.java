package com.gartarex.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates with the app's theme: its view classes exist and take its attributes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // the libraries' layouts are linked into R as well: only the app's own are checked
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false);
            } catch (Exception e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** The items of the horizontal lists are as wide as their content, so that two fit side by side on a 360dp screen. */
    @Test
    public void itemsOfHorizontalListsLeaveRoomForMore() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        int width = Math.round(360 * context.getResources().getDisplayMetrics().density);
        int[] items = {R.layout.item_select_pic, R.layout.item_select_file, R.layout.item_look_pic, R.layout.item_look_pic2,
                R.layout.item_yaoqing_people, R.layout.item_yaoqing_people2, R.layout.item_vip, R.layout.item_xucai,
                R.layout.item_layout_label_one, R.layout.item_study_course_lable};
        List<String> wide = new ArrayList<>();
        for (int item : items) {
            View view = LayoutInflater.from(context).inflate(item, list, false);
            // as a horizontal LinearLayoutManager measures its children
            view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(width, View.MeasureSpec.EXACTLY, 0, view.getLayoutParams().width, true),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            if (view.getMeasuredWidth() * 2 > width) wide.add(context.getResources().getResourceEntryName(item));
        }
        assertTrue("wider than half the screen: " + wide, wide.isEmpty());
    }
}
