/*
 * Fills the career page from a BaziDetailModel. onBindView looks up four text views and three
 * zodiac name and icon pairs into fields, then calls super. onDetailLoaded writes the
 * shi_ye_fa_zhan section into those fields, so binding must come first. getLayoutId,
 * getAnalyzeType and getSceneType give the base class this page's layout, class-name tag and code
 * "4".
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.state.DisplayTextFormatter;

import java.util.List;

import mmc.image.ImageLoader2;

public class ShiYeDevelopFragment extends BaseBaziDetailFragment
{
    /**
     * Holds the fully qualified class name, which getAnalyzeType returns as this page's type key.
     */
    public static String TAG = ShiYeDevelopFragment.class.getName();

    /**
     * 事业成就
     */
    private TextView careerAchievement;

    /**
     * 事业发展 发展趋势
     */
    private TextView developmentTrend;

    /**
     * 事业发展方向
     */
    private TextView direction;

    /**
     * 运势
     */
    private TextView luckTrend;

    /**
     * 三才贵人 第一个生肖
     */
    private TextView sanHeLeftText;

    /**
     * 三才贵人 第二个生肖
     */
    private TextView sanHeTwoText;

    /**
     * 三才贵人 第三个生肖
     */
    private TextView sanHeRightText;

    /**
     * 三才贵人 第一个图片
     */
    private ImageView sanHeLeftIcon;

    /**
     * 三才贵人 第二个图片
     */
    private ImageView sanHeTwoIcon;

    /**
     * 三才贵人 第三个图片
     */
    private ImageView sanHeRightIcon;


    @Override
    public int getLayoutId()
    {
        return R.layout.live_room_bazi_shiye_fenxi_fragment;
    }

    @Override
    public void onBindView(View view)
    {
        careerAchievement = view.findViewById(R.id.baZiPersonAnalyzeShiYeChengJiu);

        developmentTrend = view.findViewById(R.id.baZiPersonAnalyzeShiYeFaZhan);

        direction = view.findViewById(R.id.baZiPersonAnalyzeShiYeFangXiang);

        luckTrend = view.findViewById(R.id.baZiPersonAnalyzeShiYeYunShi);
        sanHeLeftText = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeft);
        sanHeTwoText = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwo);
        sanHeRightText = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRight);

        sanHeLeftIcon = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeftIv);
        sanHeTwoIcon = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwoIv);
        sanHeRightIcon = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRightIv);

        // super runs last, so every field is already assigned if the base class delivers data from
        // inside its own onBindView.
        super.onBindView(view);
    }

    @Override
    public String getAnalyzeType()
    {
        return TAG;
    }

    /**
     * The four text fields are set without a null check, so shi_ye_fa_zhan must be present; only
     * the san_cai_gui_ren list is guarded.
     */
    @Override
    protected void onDetailLoaded(BaziDetailModel mBaziDetailModel)
    {
        careerAchievement.setText(mBaziDetailModel.getShi_ye_fa_zhan().getShi_ye_cheng_jiu());

        developmentTrend.setText(DisplayTextFormatter.formatAnalysisText(mBaziDetailModel.getShi_ye_fa_zhan().getFa_zhan_zhi_ye()));

        direction.setText(mBaziDetailModel.getShi_ye_fa_zhan().getZhi_ye_fang_xiang());

        luckTrend.setText(mBaziDetailModel.getShi_ye_fa_zhan().getJin_qi_shi_ye_yun());

        if(mBaziDetailModel.getShi_ye_fa_zhan().getSan_cai_gui_ren() != null)
        {
            List<BaziDetailModel.ShiYeFaZhanBean.SanCaiGuiRenBean> sancai = mBaziDetailModel.getShi_ye_fa_zhan().getSan_cai_gui_ren();

            // Entries 0, 1 and 2 fill the left, middle and right slots in order. A list of five
            // uses only the first three. A list of two skips the block entirely, leaving all three
            // slots as they were.
            if(sancai.size() >= 3)
            {
                sanHeLeftText.setText(sancai.get(0).getSheng_xiao());
                ImageLoader2.getInstance().loadUrlImage(getHostActivity(),
                        sancai.get(0).getPhoto_url(),
                        sanHeLeftIcon, -1);

                sanHeTwoText.setText(sancai.get(1).getSheng_xiao());
                ImageLoader2.getInstance().loadUrlImage(getHostActivity(),
                        sancai.get(1).getPhoto_url(),
                        sanHeTwoIcon, -1);

                sanHeRightText.setText(sancai.get(2).getSheng_xiao());
                ImageLoader2.getInstance().loadUrlImage(getHostActivity(),
                        sancai.get(2).getPhoto_url(),
                        sanHeRightIcon, -1);
            }
        }
    }

    @Override
    protected String getSceneType()
    {
        // Fixed scene code for this page; the emotion page returns "3".
        return "4";
    }
}
