/*
 * Tracks TabLayout's selected index through adds, out-of-range selects and removals, recording
 * each select event as index:name.
 */
package com.sellalin.briletec.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTest {

    @Test
    public void selectionFollowsAddsRemovesAndClamps() {
        TabLayout tabs = new TabLayout(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> selected = new ArrayList<>();
        tabs.setOnTabSelectListener((tab, index) -> selected.add(index + ":" + (tab == null ? null : tab.getName())));
        tabs.addTab("a", "/a");
        tabs.addTab("b", "/b");
        tabs.addTab("c", "/c");
        assertEquals(0, tabs.getSelectedTabIndex());
        assertEquals(1, tabs.getDataIndex("/b"));

        // Out-of-range indices are clamped: 9 selects the last tab (2) and -3 selects the first.
        tabs.selectTab(9);
        assertEquals(2, tabs.getSelectedTabIndex());
        tabs.selectTab(-3);
        assertEquals(0, tabs.getSelectedTabIndex());
        tabs.removeTab(0);
        assertEquals("b", tabs.getSelectedTab().getName());
        tabs.selectTab(1);
        // Removing the selected last tab moves the selection back to index 0, which is b.
        tabs.removeTab(1);
        assertEquals("b", tabs.getSelectedTab().getName());
        tabs.addTabAndSelect("d", "/d");
        // Removing tab 0 shifts the selected d to index 0 with no new event, since the same tab
        // stays selected.
        tabs.removeTab(0);
        assertEquals(0, tabs.getSelectedTabIndex());
        assertEquals("d", tabs.getSelectedTab().getName());
        tabs.removeTab(0);
        assertNull(tabs.getSelectedTab());
        // Only adding the first tab fires an event, and later plain adds do not; removing the last
        // tab reports -1 with null.
        assertEquals("[0:a, 2:c, 0:a, 0:b, 1:c, 0:b, 1:d, -1:null]", selected.toString());
    }
}
