package com.pelberen.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.InstantInfoFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Flash news: newest page first, older pages by the id of the last item, refresh from the top. */
@RunWith(RobolectricTestRunner.class)
public class InstantInfoTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void pagesByTheLastIdUntilAnEmptyPage() {
        InstantInfoFragment fragment = new InstantInfoFragment();
        Screens.host(fragment);
        View root = fragment.getView();
        Screens.until(() -> Screens.rows(root, R.id.rv) == 15);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).get(1).contains("ADP就业人数"));

        RecyclerView rv = root.findViewById(R.id.rv);
        for (int expected : new int[]{30, 32}) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Screens.until(() -> Screens.rows(root, R.id.rv) == expected);
        }
        // The page after the last is empty: the list ends and keeps its items.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Screens.idle();
        Screens.until(() -> Screens.rows(root, R.id.rv) == 32);

        // A pull starts again from the newest items (the news tab allows it).
        fragment.canRefresh = true;
        ((PtrFrameLayout) root.findViewById(R.id.ptr)).autoRefresh(false);
        Screens.until(() -> Screens.rows(root, R.id.rv) == 15);
    }
}
