/*
 * Fills the emotion-analysis page from a BaziDetailModel. onBindView first looks up every widget
 * into fields, and then onDetailLoaded reads the model's hun_lian_jian_yi section and writes each
 * subsection into its widgets, skipping any subsection that is null. The fields are shared state,
 * so onBindView must run before onDetailLoaded or addTaoHuaItems. Each peach-blossom entry is
 * inflated into its own row inside taoHuaLayout, and buildHunPeiText assembles the pairing text.
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;
import com.lanvovo.dashi.live.room.state.DisplayTextFormatter;

import java.util.List;

import mmc.image.ImageLoader2;

/**
 * QingganFenXiFragment 情感分析的页面
 */
public class QingganFenXiFragment extends BaseBaziDetailFragment
{
    /**
     * Holds the fully qualified class name, which getAnalyzeType returns as this page's type key;
     * it is public, static and not final, so other code can reassign it.
     */
    public static String TAG = QingganFenXiFragment.class.getName();

    /**
     * 爱情分析
     */
    private TextView aiQingAnalysis;

    /**
     * 命中注定的桃花
     */
    private TextView mingDaiTaoHuaAnalysis;

    /**
     * 命中注定的桃花 布局
     */
    private LinearLayout taoHuaLayout;

    /**
     * 婚配内容
     */
    private TextView hunPeiContent;
    /**
     * 婚配副标题
     */
    private TextView hunPeiSubTitle;

    // 婚恋建议部分的控件
    private TextView shangShangDengText;
    private TextView shangDengText;
    private TextView zhongDengText;
    private TextView zhongXiaDengText;
    private TextView xiaDengText;
    private TextView xiaXiaDengText;

    /**
     * 最适合的生肖
     */
    private TextView zuiShiShengXiaoText;

    // 结婚时机
    private TextView hunYinWellYear;
    private TextView hunYinNormalYear;

    // 感情部分
    /**
     * 命中注定的感情
     */
    private TextView mingZhongGanQing;
    private TextView xingGeTeZheng;
    private TextView shenGaoTiXing;

    // 恋爱时机
    private TextView lianAiWellYear;
    private TextView lianAiNormalYear;

    @Override
    public int getLayoutId()
    {
        return R.layout.live_room_bazi_qinggan_fenxi_fragment;
    }

    /**
     * 婚配分析的view
     */
    private void bindHunLianViews(View root)
    {
        // Lookups run against the root passed to onBindView; an id missing from
        // live_room_bazi_qinggan_fenxi_fragment leaves its field null, and the later setText on it
        // fails.
        aiQingAnalysis = root.findViewById(R.id.baZiPersonAnalyzeHunLianAiQing);
        mingDaiTaoHuaAnalysis = root.findViewById(R.id.baZiPersonAnalyzeHunLianMingDaiTaoHua);
        taoHuaLayout = root.findViewById(R.id.baZiPersonAnalyzeHunLianTaoHuaLayout);

        hunPeiSubTitle = root.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiSubTitle);
        hunPeiContent = root.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiContent);

        // 婚恋建议各等级
        shangShangDengText = root.findViewById(R.id.shangshangdeng_textView_hunlian_jianyi);
        shangDengText = root.findViewById(R.id.shangdeng_textView_hunlian_jianyi);
        zhongDengText = root.findViewById(R.id.zhongdeng_textView_hunlian_jianyi);
        zhongXiaDengText = root.findViewById(R.id.zhongxiadeng_textView_hunlian_jianyi);
        xiaDengText = root.findViewById(R.id.xiadeng_textView_hunlian_jianyi);
        xiaXiaDengText = root.findViewById(R.id.xiaxiadeng_textView_hunlian_jianyi);

        zuiShiShengXiaoText = root.findViewById(R.id.baZiPersonAnalyzeHunLianZuiShiShengXiao);
    }

    private void bindHunYinViews(View root)
    {
        hunYinWellYear = root.findViewById(R.id.baZiPersonAnalyzeHunYinWellYear);
        hunYinNormalYear = root.findViewById(R.id.baZiPersonAnalyzeHunYinNormalYear);
    }

    /**
     * 感情分析的view
     */
    private void bindGanQingViews(View root)
    {
        mingZhongGanQing = root.findViewById(R.id.baZiPersonAnalyzeHunLianMingZhongGanQing);
        xingGeTeZheng = root.findViewById(R.id.baZiPersonAnalyzeHunLianXingGeTeZheng);
        shenGaoTiXing = root.findViewById(R.id.baZiPersonAnalyzeHunLianShenGaoTiXing);
    }

    private void bindLianAiViews(View root)
    {
        lianAiWellYear = root.findViewById(R.id.baZiPersonAnalyzeLianAiWellYear);
        lianAiNormalYear = root.findViewById(R.id.baZiPersonAnalyzeLianAiNormalYear);
    }

    /**
     * Rebuilds the peach-blossom list. The layout is emptied first, so a second call replaces the
     * rows instead of appending duplicates. One live_room_bazi_peach_item row is then inflated per
     * entry, in list order. taoHuaList must not be null, and an empty list leaves the layout
     * empty.
     */
    public void addTaoHuaItems(List<BaziDetailModel.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean> taoHuaList)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        taoHuaLayout.removeAllViews();
        for (int i = 0; i < taoHuaList.size(); i++)
        {
            // Inflating with the parent but attachToRoot false gives the row the layout's
            // LayoutParams without attaching it; addView below attaches it once it is filled.
            View taoHuaView = inflater.inflate(R.layout.live_room_bazi_peach_item, taoHuaLayout, false);

            TextView taoHuaName = taoHuaView.findViewById(R.id.peachName_textView_peach_item);
            TextView taoHuaIntroduction = taoHuaView.findViewById(R.id.peachIntroduction_textView_peach_item);
            ImageView taoHuaPhoto = taoHuaView.findViewById(R.id.peachPhoto_imageView_peach_item);


            BaziDetailModel.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean taoHua
                    = taoHuaList.get(i);

            taoHuaName.setText(taoHua.getHua_ming());
            taoHuaIntroduction.setText(taoHua.getJian_jie());
            // Each row hands its own photo URL and its own ImageView to ImageLoader2, with the
            // host activity as context.
            ImageLoader2.getInstance().loadUrlImage(getHostActivity(),
                    taoHua.getPhoto_url(),
                    taoHuaPhoto, -1);
            taoHuaLayout.addView(taoHuaView);
        }
    }

    /**
     * Binds every section's widgets before calling super, so the fields are already assigned if
     * the base class goes on to deliver data from within its own onBindView.
     */
    @Override
    public void onBindView(View view)
    {
        // 绑定控件
        bindHunLianViews(view);
        bindGanQingViews(view);
        bindLianAiViews(view);
        bindHunYinViews(view);
        super.onBindView(view);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // taoHuaLayout is set only once onBindView has run, so the null check covers a fragment
        // destroyed before its view was bound; clearing drops the inflated peach rows.
        if (taoHuaLayout != null)
        {
            taoHuaLayout.removeAllViews();
        }
    }


    @Override
    public String getAnalyzeType()
    {
        return TAG;
    }

    /**
     * Every block calls detail.getHun_lian_jian_yi() directly, so that top-level section must be
     * present. Below it, each subsection is guarded on its own, and a null one leaves its widgets
     * with whatever text they already had.
     */
    @Override
    protected void onDetailLoaded(BaziDetailModel detail)
    {
        // 爱情分析
        if (detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi() != null
                && detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().size() > 0)
        {
            // Only the first element of the love-analysis list is shown. The subtitle with
            // xi_yong_shen is set only in this branch, so an empty list leaves both unset.
            aiQingAnalysis.setText(detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().get(0));

            hunPeiSubTitle.setText(getString(R.string.live_wuxing_pipei,
                    detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getXi_yong_shen()));

        }

        // 命带桃花分析
        if (detail.getHun_lian_jian_yi().getLian_ai_tao_hua() != null)
        {
            mingDaiTaoHuaAnalysis.setText(detail.getHun_lian_jian_yi().getLian_ai_tao_hua().getFen_xi());
        }


        // Uses the same null check as the block above. When lian_ai_tao_hua is present, this block
        // builds the pairing text and rebuilds the peach rows, although buildHunPeiText reads
        // wu_xing_hun_pei from the other subsection.
        if (detail.getHun_lian_jian_yi().getLian_ai_tao_hua() != null)
        {
            // 婚配分析
            hunPeiContent.setText(buildHunPeiText(detail));
            // 桃花
            addTaoHuaItems(detail.getHun_lian_jian_yi().getLian_ai_tao_hua().getTao_hua());
        }

        if (detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen() != null)
        {
            BaziDetailModel.HunLianJianYiBeanX.HunLianJianYiBean.HunPeiShengXiaoNianFenBean hunlian = detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen();

            zuiShiShengXiaoText.setText(getString(R.string.live_shihe_shengxiao,
                    hunlian.getShi_he_sheng_xiao()));

            // The six grade fields map one-to-one onto the six grade TextViews, from
            // shang_shang_deng down to xia_xia_deng, each passed through formatShengXiaoText.
            shangShangDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getShang_shang_deng()));

            shangDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getShang_deng()));

            zhongDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getZhong_deng()));

            zhongXiaDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getZhong_xia_deng()));

            xiaDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getXia_deng()));

            xiaXiaDengText.setText(DisplayTextFormatter.formatShengXiaoText(hunlian.getXia_xia_deng()));

        }

        // 命中注定的感情
        if (detail.getHun_lian_jian_yi().getGan_qing_hun_yin() != null)
        {
            BaziDetailModel.HunLianJianYiBeanX.GanQingHunYinBean ganqing = detail.getHun_lian_jian_yi().getGan_qing_hun_yin();

            // Only the fate analysis goes through formatAnalysisText; appearance and personality
            // are shown as received.
            mingZhongGanQing.setText(DisplayTextFormatter.formatAnalysisText(ganqing.getGan_qing_hun_yin_fen_xi()));
            shenGaoTiXing.setText(ganqing.getWai_mao());
            xingGeTeZheng.setText(ganqing.getXing_ge());
        }

        // 恋爱时机
        if (detail.getHun_lian_jian_yi().getLian_ai_shi_ji() != null)
        {
            BaziDetailModel.HunLianJianYiBeanX.LianAiShiJiBean lianailiaobo = detail.getHun_lian_jian_yi().getLian_ai_shi_ji();

            // The better years and ordinary years come from jiao_hao_nian_fen and yi_ban_nian_fen;
            // the marriage block below reads the same two fields from jie_hun_shi_ji.
            lianAiWellYear.setText(DisplayTextFormatter.formatYearText(lianailiaobo.getJiao_hao_nian_fen()));
            lianAiNormalYear.setText(DisplayTextFormatter.formatYearText(lianailiaobo.getYi_ban_nian_fen()));
        }

        // 结婚时机
        if (detail.getHun_lian_jian_yi().getJie_hun_shi_ji() != null)
        {
            BaziDetailModel.HunLianJianYiBeanX.JieHunShiJiBean hunyinbo = detail.getHun_lian_jian_yi().getJie_hun_shi_ji();

            hunYinWellYear.setText(DisplayTextFormatter.formatYearText(hunyinbo.getJiao_hao_nian_fen()));
            hunYinNormalYear.setText(DisplayTextFormatter.formatYearText(hunyinbo.getYi_ban_nian_fen()));

        }
    }

    @Override
    protected String getSceneType()
    {
        // Fixed scene code handed to the base class; the career page returns "4".
        return "3";
    }

    /**
     * 建议婚配的属性
     */
    private String buildHunPeiText(BaziDetailModel detail)
    {
        if (detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei() != null && detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei().size() > 0)
        {
            StringBuffer result = new StringBuffer();

            for(BaziDetailModel.HunLianJianYiBeanX.HunLianJianYiBean.WuXingHunPeiBean wuxing : detail.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei())
            {
                result.append("\n");

                result.append(getString(R.string.live_female))
                        .append(wuxing.getNv_yong_shen())
                        .append("     ")
                        .append(getString(R.string.live_male))
                        .append(wuxing.getNan_yong_shen())
                        .append("\n")
                        .append(wuxing.getFen_xi())
                        .append("\n");
            }

            return result.toString();
        }

        return "";
    }
}
