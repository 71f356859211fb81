/*
 * Report form made of a grid of reason tags fetched from AnswerApi.getTags, a free-text reason
 * with a live character counter, and a picture grid of up to nine images in three columns.
 * onBindView finds the views and onLoadData then builds the tag adapter, requests the tags, and
 * wires the commit button and counter, so the views must be bound before onLoadData runs.
 * selectedTag is shared between onTagSelected, fed by taps in TagAdapter, and submitReport.
 * Submitting sends the teacher uid, tag name, trimmed text and image URLs, and on success shows
 * the server's message and finishes the host activity.
 */
package com.lanvovo.dashi.answer.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.service.ImageGridManager;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ReportFragment extends BaseLingJiFragment {
    /**
     * The same column count is used for both the tag grid and the picture grid.
     */
    private static final int COLUMN_COUNT = 3;
    /**
     * This is the picture limit handed to ImageGridManager.
     */
    private static final int MAX_PIC_COUNT = 9;

    private RecyclerView reasonListView;
    private EditText reasonEdit;
    private TextView reasonLengthView;
    private RecyclerView picListView;
    private TextView commitView;

    private ImageGridManager picHelper;

    private Items tagItems;
    private RAdapter tagAdapter;
    /**
     * This holds the one tag whose select flag is true. It is null until tags load, is then set to
     * the first tag, and is replaced on each tap.
     */
    private TagModel selectedTag;

    private String teacherUid;

    /**
     * The previous tag's flag is cleared before the new one is set, so exactly one tag renders as
     * selected; position is not used here.
     */
    private void onTagSelected(int position, TagModel tagModel) {
        if (selectedTag != null) {
            selectedTag.setSelect(false);
        }

        tagModel.setSelect(true);

        selectedTag = tagModel;

        // A full refresh is used because two items change: the old selection and the new one.
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Arguments are set only by newInstance, so a fragment created any other way has no bundle
        // for this read.
        teacherUid = getArguments().getString("extra_teacher_uid");

    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_report_fragment;
    }

    @Override
    public void onLoadData() {
        tagItems = new Items();
        tagAdapter = new RAdapter(tagItems);
        // TagAdapter calls onTagSelected through this method reference on every tag tap.
        tagAdapter.register(TagModel.class, new TagAdapter(this::onTagSelected));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), COLUMN_COUNT);

        reasonListView.setLayoutManager(gridLayoutManager);
        reasonListView.setAdapter(tagAdapter);

        picHelper = new ImageGridManager(getHostActivity(), picListView);
        // The picture grid is configured with three columns and at most nine images.
        picHelper.init(true, COLUMN_COUNT, MAX_PIC_COUNT);


        // The response is bound to the fragment's lifecycle owner, and errors go to the shared
        // errorConsumer.
        AnswerApi.getTags(getHostActivity(), getClass().getSimpleName())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<List<TagModel>>>() {
                    @Override
                    public void accept(HttpModel<List<TagModel>> model) throws Exception {
                        if (BaseClient.isSuccess(model)) {
                            // Only a non-empty list makes the commit button visible and sets
                            // selectedTag, which submitReport reads.
                            if (model.getData().size() > 0) {
                                commitView.setVisibility(View.VISIBLE);

                                TagModel tagModel = model.getData().get(0);//默认选中第一个
                                tagModel.setSelect(true);

                                selectedTag = tagModel;

                                // The first tag is flagged before the items are added, so it is
                                // highlighted on the first bind.
                                tagItems.addAll(model.getData());

                                tagAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }, RxClickUtils.errorConsumer());

        commitView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                submitReport();
            }
        });

        // The counter starts at zero before any text is typed.
        reasonLengthView.setText("0/200");

        RxClickUtils.textChanges(reasonEdit)
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // This counts the untrimmed text, so "ab " shows 3/200 even though
                        // submitReport trims it.
                        int length = charSequence.toString().length();
                        reasonLengthView.setText(length + "/200");
                    }
                });

    }

    @Override
    public void onBindView(View view) {
        reasonListView = view.findViewById(R.id.reason_list);
        reasonEdit = view.findViewById(R.id.reason);
        reasonLengthView = view.findViewById(R.id.reason_length);
        picListView = view.findViewById(R.id.reason_pic_list);
        commitView = view.findViewById(R.id.reason_commit);
    }


    private void submitReport() {
        // The text is trimmed, so whitespace-only input counts as empty and only shows the hint
        // toast.
        String content = reasonEdit.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getHostActivity(), R.string.answer_chat_feed_back_hint);
            return;
        }

        // The URLs are copied into an ArrayList; a null or empty list from picHelper sends an
        // empty list.
        ArrayList<String> realPics = new ArrayList<>();
        List<String> imageUrls = picHelper.getImageUrls();
        if (imageUrls != null && imageUrls.size() > 0) {
            realPics.addAll(imageUrls);
        }

        // selectedTag is dereferenced here, so a tag must already have been set by the tag load or
        // a tap.
        AnswerApi.pressQuestionReport(getHostActivity(), getClass().getSimpleName(), teacherUid, selectedTag.getName(), content, realPics)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<ReportResultModel>>() {
                    @Override
                    public void accept(HttpModel<ReportResultModel> model) throws Exception {
                        // A business failure and a transport error both end in showNetError, and
                        // only success closes the host activity.
                        if (BaseClient.isSuccess(model)) {
                            ToastUtils2.showToast(getHostActivity(), model.getData().getMessage());
                            getHostActivity().finish();
                        } else {
                            showNetError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetError();
                    }
                });
    }

    /**
     * The uid is stored under the same key that onPrepare reads back.
     */
    public static ReportFragment newInstance(String teacherUid) {
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_teacher_uid", teacherUid);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }
}
