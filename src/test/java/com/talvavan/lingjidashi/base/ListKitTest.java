/*
 * Checks two list helpers on a real activity under Robolectric. The first test registers one
 * String binder with an RAdapter over a mutable list. It lays the RecyclerView out by hand at 480
 * by 1000 and reads the bound rows back, then appends to the same list and reports the insert. The
 * second test fills a TagFlowLayout with three text tags and clicks them under selection limits of
 * one and two. It reads both the selected index set and each child's selected flag.
 */
package com.talvavan.lingjidashi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ListKitTest {

    /** One row type: the share item layout, whose root TextView has the id platform. */
    static class NameBinder extends ItemViewBinder<String, RViewHolder> {
        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Inflates with attachToRoot false so the RecyclerView adds the row itself; the holder
            // wraps the root view, which the test later casts to TextView.
            return new RViewHolder(inflater.inflate(R.layout.base_share_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull String item) {
            holder.setText(R.id.platform, item);
        }
    }

    @Test
    public void adapterBindsEachItemThroughItsRegisteredBinder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));

        // The adapter is given this list and the test later adds to it directly, so it is typed
        // Object and wrapped in an ArrayList; the fixed-size list from Arrays.asList could not
        // grow.
        List<Object> items = new ArrayList<>(Arrays.asList("微信", "QQ"));
        RAdapter adapter = new RAdapter(items);
        adapter.register(String.class, new NameBinder());
        list.setAdapter(adapter);
        // Measure and layout are called directly instead of waiting for a layout pass; 1000 pixels
        // of height leaves room for every row to exist as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);

        assertEquals(2, list.getChildCount());
        assertEquals("QQ", ((TextView) list.getChildAt(1)).getText().toString());

        // The list is changed in place and the adapter is told of position 2, the third row; the
        // second manual layout then creates and binds that row.
        items.add("QQ空间");
        adapter.notifyItemInserted(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
        assertEquals(3, adapter.getItemCount());
        assertEquals("QQ空间", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    public void tagLayoutSelectionFollowsMaxSelectCount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TagFlowLayout tags = new TagFlowLayout(activity);
        // getView builds one plain TextView per tag, and setAdapter adds one child per item, which
        // gives the three children checked next.
        tags.setAdapter(new TagAdapter<String>(new ArrayList<>(Arrays.asList("事业", "感情", "财运"))) {
            @Override
            public View getView(FlowLayout parent, int position, String text) {
                TextView view = new TextView(parent.getContext());
                view.setText(text);
                return view;
            }
        });
        assertEquals(3, tags.getChildCount());

        // single choice: a second tap moves the selection
        tags.setMaxSelectCount(1);
        // With a limit of one, clicking index 2 after index 0 leaves only {2} selected and also
        // clears the selected flag on child 0.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), tags.getSelectedList());
        assertFalse(tags.getChildAt(0).isSelected());
        assertTrue(tags.getChildAt(2).isSelected());

        // tapping the selected tag clears it
        tags.getChildAt(2).performClick();
        assertTrue(tags.getSelectedList().isEmpty());

        // with a limit of two, a third tap is refused
        tags.setMaxSelectCount(2);
        // The selection is empty after the clear. Clicks on 0 and 1 fill the limit of two, and the
        // click on 2 is refused, leaving {0, 1}.
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).performClick();
        }
        Set<Integer> selected = tags.getSelectedList();
        assertEquals(2, selected.size());
        assertFalse(selected.contains(2));
    }
}
