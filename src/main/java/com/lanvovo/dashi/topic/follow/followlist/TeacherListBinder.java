/*
 * Renders the list's header row as a nested four-column grid of users, each shown through
 * FollowTeacherAdapter. Each view holder owns its own adapter and item list, built once in its
 * constructor. On every bind the holder refills that list from the model. Tapping the change text
 * calls TeacherChangeCallback.loadFollowState, and the new follower list then comes back through
 * the outer list as an update to the same model.
 */
package com.lanvovo.dashi.topic.follow.followlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.FollowClient;
import com.lanvovo.dashi.topic.follow.teacherlist.FollowTeacherAdapter;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import me.drakeet.multitype.Items;

public class TeacherListBinder extends ItemViewBinder<TeacherListModel, TeacherListBinder.TeacherListViewHolder> {
    private String tag;
    private FollowClient followClient;
    private TeacherChangeCallback callback;
    private Activity activity;

    public interface TeacherChangeCallback {

        void loadFollowState();
    }

    /**
     * activity, tag and followClient are not used by the binder itself; it passes them to every
     * holder, which hands them to its inner FollowTeacherAdapter.
     */
    public TeacherListBinder(Activity activity, String tag, FollowClient followClient, TeacherChangeCallback callback) {
        this.activity = activity;
        this.tag = tag;
        this.followClient = followClient;
        this.callback = callback;
    }

    private void onItemClick(View view) {
        callback.loadFollowState();
    }

    @NonNull
    @Override
    protected TeacherListViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_follow_teacher_list_item, parent, false);
        return new TeacherListViewHolder(activity, tag, followClient,view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherListViewHolder holder, @NonNull TeacherListModel item) {
        holder.bind(item);

        // Set again on each bind so that a recycled holder's click still reaches this binder's
        // callback.
        holder.changeText.setOnClickListener(view -> onItemClick(view));
    }

    public Activity getActivity() {
        return activity;
    }

    static class TeacherListViewHolder extends RViewHolder {
        private TextView changeText;
        private RecyclerView recyclerView;

        private Items items = new Items();
        private RAdapter adapter;

        /**
         * The inner adapter and grid are created once per holder and reused across binds; only the
         * items change.
         */
        TeacherListViewHolder(Activity activity, String tag, FollowClient followClient, View view) {
            super(view.getContext(), view);

            bindViews(view);

            adapter = new RAdapter();
            adapter.register(User.class, new FollowTeacherAdapter(activity, tag, followClient, 1));

            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
            recyclerView.setLayoutManager(layoutManager);

            adapter.setItems(items);
            recyclerView.setAdapter(adapter);
        }

        private void bindViews(View view) {
            changeText = (TextView) view.findViewById(R.id.topic_teacher_change);
            recyclerView = (RecyclerView) view.findViewById(R.id.topic_teacher_list);
        }

        /**
         * Replaces all shown users with the model's list; FollowListFragment only adds the model
         * to its list after setting non-empty data.
         */
        public void bind(TeacherListModel model) {
            items.clear();
            items.addAll(model.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
