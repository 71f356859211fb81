/*
 * Shows the screen after a topic is published: a list with a topic header, a spacer, an invite
 * label and then recommended teachers, each of whom can be invited to the topic. onBindView finds
 * the RecyclerView and maps each row model class to a view binder over one shared Items list.
 * onLoadData uses those items and that adapter, so onBindView must have run first; it also needs
 * topicDetail from the route argument. onLoadData seeds the fixed rows and starts the teacher
 * request, onUserList appends the teachers, and each invite runs through its own TopicClient,
 * whose success marks that teacher. Pressing back finishes the host activity.
 */
package com.lanvovo.dashi.topic.publish.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.publish.model.InviteLabelModel;
import com.lanvovo.dashi.topic.publish.model.RecommTeaModel;
import com.lanvovo.dashi.topic.publish.model.TopicHeaderModel;
import com.lanvovo.dashi.topic.publish.viewbinder.SuccHeaderViewBinder;
import com.lanvovo.dashi.topic.publish.viewbinder.SuccInviteLabelViewBinder;
import com.lanvovo.dashi.topic.publish.viewbinder.SuccRecommTeaViewBinder;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.empty.Space;
import com.talvavan.lingjidashi.base.lib.list.empty.SpaceViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Callers reach this fragment through this ARouter path and must pass the topic under the
 * "extra_topic_detail" key below.
 */
@Route(path = "/topic/publish/success")
public class PublishSuccessFragment extends BaseLingJiStackFragment implements TopicClient.UserListListener {
    private static final String TAG = PublishSuccessFragment.class.getName();

    /**
     * Filled from the arguments bundle by the injector. onLoadData reads its id and onUserList
     * reads its title, so it must be present before either runs.
     */
    @Autowired(name = "extra_topic_detail")
    TopicDetailModel topicDetail;

    private TopicClient topicClient;
    private RAdapter adapter;
    private Items items;
    private RecyclerView recyclerView;
    /**
     * Kept as a field so onUserList can set the title on the same header object that is already at
     * the top of items.
     */
    private TopicHeaderModel topicHeader;

    @Override
    public int getLayoutId() {
        return R.layout.topic_publish_success_fragment;
    }

    @Override
    protected void onBindStack(Bundle savedInstanceState, View view) {
        super.onBindStack(savedInstanceState, view);
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.topic_topic_publish_success_title);
    }

    /**
     * Each registered model class picks its own binder, so a row's class decides its layout.
     * Teacher rows report clicks back through inviteTeacher with the row's position and model.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        items = new Items();
        adapter = new RAdapter(items);
        adapter.register(TopicHeaderModel.class, new SuccHeaderViewBinder(getActivity(), getSelf3()));
        adapter.register(InviteLabelModel.class, new SuccInviteLabelViewBinder());
        adapter.register(RecommTeaModel.class, new SuccRecommTeaViewBinder(getSelf3(), (position, model) -> inviteTeacher(position, model)));
        adapter.register(Space.class, new SpaceViewBinder());
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View parentView) {
        recyclerView = parentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        setupRecycler();
    }

    @Override
    public void onLoadData() {
        // Reading topicDetail here fails at once if the injector left it null.
        TopicAnalytics.sendReleaseTopic(topicDetail.getId());
        topicClient = new TopicClient(this);
        topicClient.setUserListListener(this);
        topicHeader = new TopicHeaderModel(topicDetail.getId());
        // These adds set the fixed rows: header at index 0, spacer at 1 and label at 2, so teacher
        // rows always start at index 3.
        items.add(topicHeader);
        items.add(new Space());
        items.add(new InviteLabelModel());
        adapter.notifyDataSetChanged();
        requestRecommendTeachers();
    }

    /**
     * Closes the whole host activity rather than popping a fragment from the stack. The base
     * behaviour is used only when no activity is attached.
     */
    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
            return true;
        }
        return super.onBackPressed();
    }

    private void requestRecommendTeachers() {
        topicClient.queryTopicDetail(TAG, topicDetail);
    }

    /**
     * 邀请老师
     *
     * @param position 序号
     */
    private void inviteTeacher(int position, RecommTeaModel model) {
        // Each invite has its own client and listener, so its reply flags the teacher it was sent
        // for even while another invite is in flight.
        TopicClient inviteClient = new TopicClient(this);
        inviteClient.setOperationListener(result -> onInviteResult(model, result));
        // Sends the teacher's id together with the topic id. The row stays unchanged until
        // onInviteResult sees a success.
        inviteClient.submitAnswer(TAG, model.getTeacher().getId(), topicDetail.getId());
    }

    /**
     * 老师推荐返回
     *
     * @param result 接口返回参
     */
    @Override
    public void onUserList(HttpModel<List<User>> result) {
        // A null reply, null data or an empty list leaves only the three fixed rows, and the
        // header title stays unset.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        // The header title is the topic's title, which seeds the consulting room.
        topicHeader.setTitle(topicDetail.getTitle());
        // Every teacher starts uninvited. Each reply appends another batch after the fixed rows,
        // and nothing removes earlier ones.
        List<RecommTeaModel> teachers = new ArrayList<>();
        for (User teacher : result.getData()) {
            teachers.add(new RecommTeaModel(teacher, false));
        }
        items.addAll(teachers);
        adapter.notifyDataSetChanged();
    }

    /**
     * 邀请老师请求结果
     */
    private void onInviteResult(RecommTeaModel teacher, HttpModel result) {
        // A failed invite leaves the flag false and shows no message.
        if (BaseClient.isSuccess(result)) {
            teacher.setInvitation(true);
            // Redraws every row, not just the invited teacher's.
            adapter.notifyDataSetChanged();
            ToastUtils2.showToast(getContext(), R.string.topic_publish_invite_success);
        }
    }
}
