/*
 * Shows a fixed-size, centered dialog card introducing one teacher and lets the user consult,
 * follow or open the teacher's home page. The constructor stores the teacher in the fragment
 * arguments and looks up the services by route path. onBindView restores the teacher, finds the
 * views, fills what the teacher bean already holds, then requests the full User record. When that
 * arrives, bindUserDetail fills the score, fields, FM section and credentials. The shared user
 * field stays null until the request succeeds, so the home-page button does nothing before then.
 */
package com.lanvovo.dashi.answer.category.fragment;

import com.lanvovo.dashi.answer.ConsultEventTracker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.askquestion.adapter.CredentialAdapter;
import com.lanvovo.dashi.answer.askquestion.model.CredentialModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.FMTypeEnum;
import com.lanvovo.dashi.service.fm.TeacherFMView;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseDialogFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;

import mmc.image.ImageLoader2;

import oms.mmc.util.OnDebouncedClickListener;

public class TeacherIntroDialogFragment extends BaseDialogFragment {

    private ImageView tagIcon;
    private TextView nickName;
    private RCImageView avatar;
    private ImageView background;
    private ImageView closeButton;
    private TextView teacherHomePage;
    private TextView consultHim;
    private TextView professionalField;
    private TextView introduce;
    private TextView jobTitle;
    private TextView workYear;
    private TextView honorTitle;
    private RecyclerView honorRecyclerView;
    private TextView score;
    private TextView soldOutTime;
    private TextView helpNum;
    private ConstraintLayout fmProductionLayout;
    private TextView fmProductionTitle;
    private TextView inLivingNumTitle;
    private TextView inLivingNum;
    private TextView livingTitle;
    private TeacherFMView fmView;
    /**
     * Passed to the follow request as its tag.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Filled from the arguments in onBindView; every bind and click reads this value afterwards.
     */
    private ServiceAreaTeacherModel.TeacherBean teacherBean;
    /**
     * Null until loadTeacherUser succeeds; bindUserDetail and the home-page button check for null,
     * and the follow path runs only after that check.
     */
    private User user;

    /** The system recreates the dialog with this (after a rotation or process death); the teacher comes back from the arguments. */
    public TeacherIntroDialogFragment() {
        this(null);
    }

    /**
     * Puts the teacher into the arguments under "extra_teacher", the key onBindView reads back.
     * The services come from route lookups; only liveService and mineService are null-checked
     * before use.
     */
    public TeacherIntroDialogFragment(ServiceAreaTeacherModel.TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
        Bundle arguments = new Bundle();
        arguments.putSerializable("extra_teacher", teacherBean);
        setArguments(arguments);
        answerService = (AnswerService) NavigationHelper.getService("/answers/main");
        uCenterService = (UCenterService) NavigationHelper.getService("/ucenters/main");
        mineService = (MineService) NavigationHelper.getService("/mines/main");
        liveService = (LiveService) NavigationHelper.getService("/lives/main");
        fmService = (FMService) NavigationHelper.getService("/fms/main");
    }

    private AnswerService answerService;

    private UCenterService uCenterService;

    private MineService mineService;
    private LiveService liveService;
    private FMService fmService;

    /**
     * Backing list of the credentials adapter; it starts empty and bindUserDetail appends to it
     * once the user loads.
     */
    private Items items = new Items();
    private RAdapter adapter = new RAdapter(items);

    @Override
    protected int getLayoutId() {
        return R.layout.answer_teacher_info_dialog;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Reads the teacher from the arguments rather than the field, so binding works on an
        // instance built by the no-argument constructor.
        teacherBean = (ServiceAreaTeacherModel.TeacherBean) getArguments().getSerializable("extra_teacher");

        avatar = view.findViewById(R.id.avatar);
        nickName = view.findViewById(R.id.tvNickName);
        tagIcon = view.findViewById(R.id.ivTagIcon);
        background = view.findViewById(R.id.ivBg);
        closeButton = view.findViewById(R.id.ivClose);
        teacherHomePage = view.findViewById(R.id.tvTeacherHomePage);
        consultHim = view.findViewById(R.id.tvConsultHim);
        professionalField = view.findViewById(R.id.tvProfessionalField);
        introduce = view.findViewById(R.id.tvIntroduce);
        jobTitle = view.findViewById(R.id.tvJobTitle);
        workYear = view.findViewById(R.id.tvWorkYear);
        honorTitle = view.findViewById(R.id.tvHonorTitle);
        honorRecyclerView = view.findViewById(R.id.rvHonorContent);
        score = view.findViewById(R.id.tvScore);
        soldOutTime = view.findViewById(R.id.tvSoldOutTime);
        helpNum = view.findViewById(R.id.tvHelpNum);
        fmProductionLayout = view.findViewById(R.id.clFmProduction);
        fmProductionTitle = view.findViewById(R.id.tvFmProductionTitle);
        inLivingNumTitle = view.findViewById(R.id.tvInLivingNumTxt);
        inLivingNum = view.findViewById(R.id.tvInLivingNum);
        livingTitle = view.findViewById(R.id.tvLivingTitle);

        fmView = view.findViewById(R.id.fmView);


        // Must run after the view lookups above, because both calls write to and attach listeners
        // on those views.
        bindTeacherInfo();
        setClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so sizing happens here rather than in onBindView.
        final Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the card's own layout fill the
        // window edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Fixed 345 by 531 dp, converted to pixels for the current screen density.
        params.height = DensityUtils.dip2px(getHostActivity(), 531.0F);
        params.width = DensityUtils.dip2px(getHostActivity(), 345.0F);
        window.setAttributes(params);
        setupDialogWindow();
    }

    /** The card has its own shape: the window behind it stays transparent. */
    private void setupDialogWindow() {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void loadTeacherUser() {
        // Fetches the teacher's full profile by uid; the result is bound to the view lifecycle, so
        // a late reply after the view is gone is not delivered.
        AnswerApi.getUserInfo(getHostActivity(), getClass().getName(), teacherBean.getUid())
                .map(new HttpModelCheckFunction<>())
                .as(LifecycleTransformers.bindToLifecycle(getViewLifecycleOwner()))
                .subscribe(new ToastErrorObserver<HttpModel<User>>() {
                    @Override
                    public void onNext(HttpModel<User> httpModel) {
                        // The data is stored before binding, because the click handlers read the
                        // same user field later.
                        user = httpModel.getData();
                        bindUserDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing to the base observer; on failure user stays null and the
                        // detail views keep their layout defaults.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fills only what the list item already carries, so the card shows something at once; the
     * slower detail request starts at the end.
     */
    private void bindTeacherInfo() {
        //头像，顶部背景图
        ImageLoader2.getInstance().displayImage(getHostActivity(), teacherBean.getAvatar(), avatar, R.drawable.base_def_img_rect);
        ImageLoader2.getInstance().loadImage(getHostActivity(), teacherBean.getBackground_avatar(), background, R.drawable.base_def_img_rect);
        //用户名称
        nickName.setText(teacherBean.getNickname());
        //职称
        jobTitle.setVisibility(TextUtils.isEmpty(teacherBean.getJob_title()) ? View.GONE : View.VISIBLE);
        jobTitle.setText(teacherBean.getJob_title());
        //工作年限
        workYear.setVisibility(TextUtils.isEmpty(teacherBean.getYear()) ? View.GONE : View.VISIBLE);
        // The label is the string resource followed directly by the year value.
        workYear.setText(getHostActivity().getString(R.string.answer_work_year_txt) + teacherBean.getYear());
        //个人介绍
        introduce.setText(teacherBean.getIntroduce());
        //荣誉集合数据
        adapter.register(CredentialModel.class, new CredentialAdapter(getViewLifecycleOwner(), getHostActivity()));
        honorRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        honorRecyclerView.setAdapter(adapter);

        loadTeacherUser();
    }

    /**
     * On success the local follow flag is toggled instead of reloading the user, and the button
     * switches to the home-page label. Example: isFollow false, the request asks for true, success
     * makes isFollow true, so the next tap opens the user center.
     */
    private void onFollowResult(HttpModel httpModel) {
        if (BaseClient.isSuccess(httpModel)) {
            Intent intent = new Intent();
            intent.putExtra("extra_user_id", user.getId());
            DialogHelper.showIfNeeded(getHostActivity());
            intent.putExtra("extra_user_is_follow", true);
            ToastUtils2.showToast(getHostActivity(), R.string.answer_ask_question_follow_tip_succes);
            user.setFollow(!user.isFollow());
            showHomePageButtonText();
        } else {
            // Any unsuccessful response shows the generic network error toast; the follow flag is
            // left unchanged.
            ToastUtils2.showToast(getContext(), R.string.base_net_error);
        }
    }

    private void goToLiveRoom() {
        // Nothing happens until the user record has loaded or when it has no live room info.
        if (user == null) {
            return;
        }
        User.LiveRoominfoModel liveRoominfoModel = user.getLiveRoominfo();
        if (liveRoominfoModel != null) {
            LiveInfoModel dto = new LiveInfoModel();
            dto.setStatus(user.getStatus());
            dto.setUid(user.getId());
            dto.setId(liveRoominfoModel.getId());
            dto.setLiveId(liveRoominfoModel.getLiveId());
            dto.setImGroupId(liveRoominfoModel.getImGroupId());
            // The live service lookup may have returned null, in which case no navigation happens.
            if (liveService != null) {
                liveService.pareToLive(getHostActivity(), dto);
            }
        }
    }

    /**
     * 显示个人中心按钮文本
     */
    private void showHomePageButtonText() {
        // Used both when the loaded user is already followed and after a successful follow, so the
        // button then means "open home page".
        teacherHomePage.setText(getHostActivity().getResources().getString(R.string.answer_teacher_home_page_txt));
        // 清除文本四周的图标
        teacherHomePage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 详细信息
     */
    private void bindUserDetail() {
        if (user == null) {
            return;
        }
        //标签图标
        String iconUrl = user.getTagIcon();
        // The tag icon is loaded only for a non-empty URL; otherwise the view keeps its layout
        // default.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader2.getInstance().loadImage(getHostActivity(), iconUrl, tagIcon, 0);
        }
        //评分
        score.setText(user.getScore() + "");
        //免费帮助
        helpNum.setText(user.getAnswerCount() + "");

        soldOutTime.setText(user.getSellingHours());
        //专业领域
        List<String> academic = user.getAcademic();
        // Joins the fields with "、" and drops the trailing separator: ["A", "B"] builds "A、B、",
        // and substring yields "A、B". A null or empty list leaves the view's existing text.
        if (academic != null && academic.size() > 0) {
            StringBuilder professionalField = new StringBuilder();
            for (String s : academic) {
                professionalField.append(s).append("、");
            }
            this.professionalField.setText(professionalField.substring(0, professionalField.length() - 1));
        }

        //关注状态
        if (user.isFollow()) {
            showHomePageButtonText();
        }

        //直播相关
        User.FMModel fmModel = user.getFm();
        user.getLiveRoominfo();
        // The FM section appears only when the user has an FM model with a non-empty teacher uid;
        // the live-count views are then hidden and the FM view loads by user id.
        if (fmModel != null && !TextUtils.isEmpty(fmModel.getTeacherUid())) {
            fmProductionLayout.setBackgroundResource(R.drawable.base_fm_bg);
            inLivingNumTitle.setVisibility(View.GONE);
            inLivingNum.setVisibility(View.GONE);
            livingTitle.setVisibility(View.GONE);
            fmView.setVisibility(View.VISIBLE);
            fmView.loadData(getHostActivity(), getViewLifecycleOwner(), user.getId());

            // The tap dismisses the card first, then opens the FM page with the teacher type, the
            // teacher uid and the FM id.
            fmProductionLayout.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    ConsultAnalytics.onEvent("电台");
                    dismiss();
                    fmService.goFMLive(FMTypeEnum.TEACHER.getType(), fmModel.getTeacherUid(), fmModel.getId());
                }
            });
        } else {
            // Without FM data both the section and its title are removed from the layout.
            fmProductionLayout.setVisibility(View.GONE);
            fmProductionTitle.setVisibility(View.GONE);
        }
        List<String> credentials = user.getCredentials();
        boolean empty = ListUtils.isEmpty(credentials);
        // The list is GONE when empty, but its title is only INVISIBLE, so the title row keeps its
        // space.
        honorRecyclerView.setVisibility(!empty ? View.VISIBLE : View.GONE);
        honorTitle.setVisibility(!empty ? View.VISIBLE : View.INVISIBLE);
        //荣誉集合数据
        List<CredentialModel> result = new ArrayList<>();
        if (!empty) {
            for (String s : credentials) {
                // Each credential item also gets the full list, so every item can see all the
                // credentials.
                result.add(new CredentialModel(s, credentials));
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
        }


    }

    private void setClickListeners() {
        // Throttled so repeated taps don't start several consulting-room requests.
        consultHim.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                ConsultEventTracker.onEvent("service_category_introduce_chat", "服务tab_服务分类_介绍弹窗_向ta倾诉");
                // The dialog closes only when the route arrives; if navigation never arrives, it
                // stays open.
                answerService.routerFreeConsultingRoomAutoCreate(getViewLifecycleOwner(), teacherBean.getUid(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        dismiss();
                    }
                });
            }
        });
        avatar.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Dismisses before navigating, so the card is gone when the user center opens.
                dismiss();
                uCenterService.goUCenter(teacherBean.getUid());
            }
        });
        teacherHomePage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Taps before the profile loads are ignored, because the follow state is unknown
                // until then.
                if (user == null) {
                    return;
                }
                // The follow flag decides the button's role: followed users go to the user center,
                // others get a follow request.
                if (user.isFollow()) {
                    ConsultEventTracker.onEvent("service_category_introduce_center", "服务tab_服务分类_介绍弹窗_主页");
                    dismiss();
                    showHomePageButtonText();
                    uCenterService.goUCenter(teacherBean.getUid());
                } else {
                    ConsultEventTracker.onEvent("service_category_introduce_follow", "服务tab_服务分类_介绍弹窗_关注");
                    followTeacher();
                }
            }
        });
        closeButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

    private void followTeacher() {
        // Without the mine service, a follow tap does nothing and gives no feedback.
        if (mineService == null) {
            return;
        }
        // Sends a one-item id list and asks for the opposite of the current flag; onFollowResult
        // then updates the local state.
        mineService.reqFollow(getHostActivity(), tag, Collections.singletonList(user.getId()), !user.isFollow(), this::onFollowResult);
    }
}
