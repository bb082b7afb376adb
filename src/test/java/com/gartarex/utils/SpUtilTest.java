/*
 * Writes a lesson list, a long, a string and a boolean with ShareUtils and reads them back with
 * SpUtil. It then clears the values with SpUtil and checks that both helpers see the defaults.
 */
package com.gartarex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gartarex.bean.ProgramaFileListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    /** The player screens write with ShareUtils; the mini player reads with SpUtil. */
    @Test
    public void readsWhatShareUtilsWrote() {
        Context context = RuntimeEnvironment.getApplication();
        ProgramaFileListBean lesson = new ProgramaFileListBean();
        lesson.setProgramaClassId(42);
        lesson.setTitle("Lesson");
        ShareUtils.getInstance().putString("dirs", new Gson().toJson(Arrays.asList(lesson)));
        ShareUtils.getInstance().putLong("milliseconds", 65000L);
        ShareUtils.getInstance().putString("title", "Lesson");
        ShareUtils.getInstance().putBoolean("show", true);

        List<ProgramaFileListBean> dirs = SpUtil.getList(context, "dirs");
        assertEquals(42, dirs.get(0).getProgramaClassId());
        // The value stored with putLong is read here as an int and must come back as 65000.
        assertEquals(65000, SpUtil.getInt(context, "milliseconds", 0));
        assertEquals("Lesson", SpUtil.getString(context, "title"));
        assertTrue(SpUtil.getBoolean(context, "show", false));

        SpUtil.deleAll(context);
        // ShareUtils seeing its default after deleAll shows that both helpers use one store. The
        // list then reads back empty, not null.
        assertFalse(ShareUtils.getInstance().getBoolean("show", false));
        assertTrue(SpUtil.getList(context, "dirs").isEmpty());
        assertEquals(-1, SpUtil.getInt(context, "milliseconds", -1));
    }
}
