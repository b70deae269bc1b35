/*
 * Inflates the app's generated binding classes under Robolectric with the app theme. It checks
 * that each binding field is the view of its id, that an included layout binds through its own
 * binding, that a merge layout attaches to its parent, and that a data-binding layout gets its
 * implementation class. It also pins literal resource numbers and styleable indices the code
 * reads, so a resource change that shifts them fails here rather than in the running app. Each
 * test builds its own inflater, and nothing is shared between tests.
 */
package com.dortavio.camera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dortavio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's layouts inflate and bind through their own binding classes; fixed resource numbers hold. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Wraps the application in AppTheme so that theme attributes used by the layouts resolve
     * during inflation; a new inflater is built on every call.
     */
    private static LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    @Test
    public void viewBindingFindsEveryViewOfItsLayout() {
        ActivityAboutBinding about = ActivityAboutBinding.inflate(inflater());
        // the root is also a field, and each field is the view of its id
        assertSame(about.getRoot(), about.activityAbout);
        assertEquals(R.id.ab_ban, about.abBan.getId());
        // The id _ping gives the field Ping, so a field name does not always follow its id name
        // letter for letter.
        assertEquals(R.id._ping, about.Ping.getId());
        assertEquals(R.id.versionName, about.versionName.getId());

        // the framework's own id: the tab host sits under android.R.id.tabhost
        ActivityFrameBinding frame = ActivityFrameBinding.inflate(inflater());
        assertEquals(android.R.id.tabhost, frame.tabhost.getId());
    }

    @Test
    public void includedLayoutIsBoundThroughItsOwnBinding() {
        FrgAlbumBinding album = FrgAlbumBinding.inflate(inflater());
        // The include is exposed as a nested binding object rather than as a plain view, so its id
        // is read through that binding's getRoot().
        PopPicSelectBinding included = album.popShowAbove;
        assertNotNull(included);
        // the <include> gives the included root its own id
        assertEquals(R.id.pop_show_above, included.getRoot().getId());
    }

    @Test
    public void mergeLayoutAddsItsViewsToTheParent() {
        LayoutInflater inflater = inflater();
        LinearLayout parent = new LinearLayout(inflater.getContext());
        // A merge layout has no root of its own, so inflate needs the parent and attaches the
        // children straight to it; the binding's root is therefore that parent.
        CustomWeekBarBinding bar = CustomWeekBarBinding.inflate(inflater, parent);
        assertSame(parent, bar.getRoot());
        // CustomWeekBar labels its seven days by child index
        assertEquals(7, parent.getChildCount());
    }

    @Test
    public void dataBindingLayoutsAreBoundByTheirImplementation() {
        ActivityDevPirBinding pir = ActivityDevPirBinding.inflate(inflater());
        // the mapper picks the implementation from the root's layout tag
        assertTrue(pir instanceof ActivityDevPirBindingImpl);
        // Fields declared on the abstract binding type still resolve to the views of their ids,
        // for example ivSelect3 from iv_select_3.
        assertEquals(R.id.rlLay2, pir.rlLay2.getId());
        assertEquals(R.id.iv_select_3, pir.ivSelect3.getId());
    }

    @Test
    public void numbersTheCodeHoldsNameTheRightResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each literal number must still name the listed entry, so these checks hold only while
        // the resource table assigns the same numbers; the library R fields must resolve by their
        // own names in the app's merged resources.
        assertEquals("succ_go", res.getResourceEntryName(2131298937));
        assertEquals("rl_battery_level_Lay", res.getResourceEntryName(2131298416));
        assertEquals("tv_lowpower_tip", res.getResourceEntryName(2131299369));
        assertEquals("vcal_tv", res.getResourceEntryName(2131299673));
        assertEquals("view_tree_lifecycle_owner",
                res.getResourceEntryName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
        assertEquals("view_tree_view_model_store_owner", res.getResourceEntryName(
                androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner));
        assertEquals("download_tips", res.getResourceEntryName(com.download.library.R.string.download_tips));
        assertEquals("download_files_public",
                res.getResourceEntryName(com.download.library.R.xml.download_files_public));
    }

    @Test
    public void styleablesKeepTheIndexOrderTheViewsRead() {
        // The views read attributes by index into these arrays, so an added or removed attribute
        // that shifts a position would make them read the wrong one; each check ties one index to
        // its entry name.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // SettingItemView reads 2 left image, 3 left text, 4 right text, 5 right image, 6 description
        assertEquals("civ_c_leftImage", res.getResourceEntryName(R.styleable.combinationView[2]));
        assertEquals("civ_g_description", res.getResourceEntryName(R.styleable.combinationView[6]));
        // CompoundSwitchView: 0 detection text, 1 title
        assertEquals("csv_b_title", res.getResourceEntryName(R.styleable.compoundSwitchView[1]));
        // ZoomView: 14 the selected zoom
        assertEquals("zv_o_selectZoom", res.getResourceEntryName(R.styleable.ZoomView[14]));
        // the calendar: 4 the selection frame, 10 the year colour
        assertEquals("hcv_e_pressShapeSelector",
                res.getResourceEntryName(R.styleable.ZzHorizontalCalenderView[4]));
        assertEquals("hcv_k_yearTextColor", res.getResourceEntryName(R.styleable.ZzHorizontalCalenderView[10]));
    }
}
