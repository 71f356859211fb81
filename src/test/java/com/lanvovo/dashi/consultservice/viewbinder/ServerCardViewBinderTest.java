/*
 * Binds service-card rows from ServerCardViewBinder and TeacherServerViewBinder outside any
 * RecyclerView, then reads the bound views. The first test checks the title and price, then a
 * discounted card's price beside a struck original. The second checks that a long intro is cut to
 * one line with an expand control. Each test inflates a holder against a FrameLayout parent and
 * calls onBindViewHolder directly, then rebinds the same holder to show that a second bind
 * replaces what the first one set.
 */
package com.lanvovo.dashi.consultservice.viewbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.consultservice.R;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A master's service card (buy mode) binds its name and price, and a discounted one its price beside the struck original. */
@RunWith(RobolectricTestRunner.class)
public class ServerCardViewBinderTest {

    @Test
    public void serviceCardBinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The click callback does nothing; only binding is under test.
        ServerCardViewBinder binder = new ServerCardViewBinder((position, card) -> { }, true);
        FrameLayout parent = new FrameLayout(activity);
        ServerCardViewBinder.ServerCardViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), parent);
        // The row gets the match-parent width and wrap-content height (-1, -2) a RecyclerView
        // would give it, since the holder is never added to a list.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        IMServerCardModel card = new IMServerCardModel().setName("Tarot, 30 minutes");
        card.setPrice("30");
        card.setTags(Arrays.asList("love", "career"));
        binder.onBindViewHolder(holder, card);

        assertEquals("Tarot, 30 minutes", ((TextView) holder.itemView.findViewById(R.id.server_title)).getText().toString());
        assertEquals("30", ((TextView) holder.itemView.findViewById(R.id.server_price)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.server_price).getVisibility());

        // the same row bound to a card that sells at 25 instead of 30: 25 as its price, 30 struck beside it
        IMServerCardModel discounted = new IMServerCardModel().setName("Tarot, 30 minutes");
        discounted.setPrice("30");
        discounted.setDiscountPrice("25");
        // The same holder is rebound. The price view must now show the discount, and the origin
        // view must be shown alongside it.
        binder.onBindViewHolder(holder, discounted);
        TextView origin = holder.itemView.findViewById(R.id.server_price_origin);
        assertEquals("25", ((TextView) holder.itemView.findViewById(R.id.server_price)).getText().toString());
        assertTrue("30 in the original price: " + origin.getText(), origin.getText().toString().contains("30"));  // ￥30 or 30元寶, as the currency setting says
        assertEquals(View.VISIBLE, origin.getVisibility());
        // Strike-through is one bit among the paint flags, so it is tested with a mask rather than
        // by equality.
        assertTrue("30 is struck", (origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /**
     * A master's service row first shows a one-line intro, then is bound to a service whose intro runs over
     * several lines: it is cut to one line and 展开 offers the rest.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void serviceRowReboundToALongIntro_offersToExpandIt() {
        // With native graphics, TextView measures text for real, so the long intro actually wraps
        // past one line at 480 px.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TeacherServerViewBinder binder = new TeacherServerViewBinder(model -> { });
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        TeacherServerViewBinder.ViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(activity), parent);
        parent.addView(holder.itemView, new FrameLayout.LayoutParams(-1, -2));

        // The short intro is bound and laid out first, so the expand control must appear on a
        // rebind and not only on a first bind.
        binder.onBindViewHolder(holder, new IMServerCardModel().setName("Tarot").setIntro("One card."));
        layOut(parent);
        StringBuilder intro = new StringBuilder();
        // 40 copies of a 49-character sentence make 1960 characters, far more than one line at 480
        // px.
        for (int i = 0; i < 40; i++) {
            intro.append("Three cards for love, career and the year ahead. ");
        }
        binder.onBindViewHolder(holder, new IMServerCardModel().setName("Tarot").setIntro(intro.toString()));
        layOut(parent);

        // These views belong to the base library, so their ids come from its R class.
        View more = holder.itemView.findViewById(com.talvavan.lingjidashi.base.R.id.llShowOrHideMore);
        TextView moreText = holder.itemView.findViewById(com.talvavan.lingjidashi.base.R.id.tvShowOrHideMore);
        TextView content = holder.itemView.findViewById(com.talvavan.lingjidashi.base.R.id.tvContent);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(View.VISIBLE, moreText.getVisibility());
        assertEquals("展开", moreText.getText().toString());
        assertEquals(1, content.getMaxLines());
    }

    /**
     * Measures at exactly 480 px wide with unbounded height, and lays the view out at its measured
     * size. It then idles the main looper so any work the views post after layout runs before the
     * asserts.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }
}
