// Stand-in for Fragmentation(X) (me.yokeyword.fragmentation), which no registry serves:
// shows a fragment tree as indented lines.
package me.yokeyword.fragmentation.debug;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class DebugHierarchyViewContainer extends ScrollView {
    private final LinearLayout mList;

    public DebugHierarchyViewContainer(Context context) {
        super(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList);
    }

    public void bindFragmentRecords(List<DebugFragmentRecord> fragmentRecords) {
        mList.removeAllViews();
        if (fragmentRecords == null || fragmentRecords.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText("No fragment");
            mList.addView(empty);
            return;
        }
        addRecords(fragmentRecords, 0);
    }

    private void addRecords(List<DebugFragmentRecord> records, int depth) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (DebugFragmentRecord record : records) {
            TextView line = new TextView(getContext());
            line.setText(record.fragmentName);
            line.setPadding(pad + depth * pad, pad / 2, pad, pad / 2);
            mList.addView(line);
            if (record.childFragmentRecord != null) {
                addRecords(record.childFragmentRecord, depth + 1);
            }
        }
    }
}
