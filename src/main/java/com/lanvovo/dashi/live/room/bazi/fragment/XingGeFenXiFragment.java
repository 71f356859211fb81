/*
 * Fills a detail screen from a loaded BaziDetailModel. onBindView looks up eleven TextViews before
 * handing off to the base class. onDetailLoaded writes four sections into those views, each only
 * when its part of model.getXing_ge_fen_xi() is present. Body texts pass through
 * TextFormatUtils.format, while section titles are set as given. getAnalyzeType returns the class
 * name and getSceneType the fixed value "1".
 */
package com.lanvovo.dashi.live.room.bazi.fragment;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.state.TextFormatUtils;
import com.lanvovo.dashi.live.room.bazi.model.BaziDetailModel;

public class XingGeFenXiFragment extends BaseBaziDetailFragment {
    public static String className = XingGeFenXiFragment.class.getName();

    /**
     * Grouped by section: traitsText; the zs fields for getZhen_shi_de_nin; the yx fields for
     * getBie_ren_yin_xiang; the ys fields for getWo_de_you_shi.
     */
    private TextView traitsText, zsuTitle, zsuText, zsBiaoXian, zsJianYi, yxTitle, yxText, yxBiaoXian, yxJianYi, ysText, ysJianYi;

    @Override
    public int getLayoutId() {
        return R.layout.live_room_bazi_xingge_fenxi_fragment;
    }

    @Override
    public void onBindView(View view) {
        traitsText = view.findViewById(R.id.baZiXingGeFenXiTeZheng);
        zsuTitle = view.findViewById(R.id.baZiXingGeFenXiZSUTitle);
        zsuText = view.findViewById(R.id.baZiXingGeFenXiZSU);
        zsBiaoXian = view.findViewById(R.id.baZiXingGeFenXiZSBX);
        zsJianYi = view.findViewById(R.id.baZiXingGeFenXiZSJY);
        yxTitle = view.findViewById(R.id.baZiXingGeFenXiYXTitle);
        yxText = view.findViewById(R.id.baZiXingGeFenXiYX);
        yxBiaoXian = view.findViewById(R.id.baZiXingGeFenXiYXBX);
        yxJianYi = view.findViewById(R.id.baZiXingGeFenXiYXJY);
        ysText = view.findViewById(R.id.baZiXingGeFenXiYS);
        ysJianYi = view.findViewById(R.id.baZiXingGeFenXiYSJY);
        // Called after all lookups, so the fields are already set when the base class's binding
        // runs.
        super.onBindView(view);
    }

    @Override
    public String getAnalyzeType() {
        // Returns the same value held in className.
        return className;
    }

    @Override
    protected void onDetailLoaded(BaziDetailModel model) {
        // getXing_ge_fen_xi() itself is dereferenced without a check, so the model must carry it.
        // A null section leaves its views with the layout's text.
        if (model.getXing_ge_fen_xi().getXing_ge_fen_xi() != null) {
            traitsText.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getXing_ge_fen_xi().getFen_xi()));
        }
        if (model.getXing_ge_fen_xi().getZhen_shi_de_nin() != null) {
            // The title is shown as given, while the three body texts below it are formatted.
            zsuTitle.setText(model.getXing_ge_fen_xi().getZhen_shi_de_nin().getBiao_ti());
            zsuText.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getZhen_shi_de_nin().getFen_xi()));
            zsBiaoXian.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getZhen_shi_de_nin().getBiao_xian()));
            zsJianYi.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getZhen_shi_de_nin().getJian_yi()));
        }
        if (model.getXing_ge_fen_xi().getBie_ren_yin_xiang() != null) {
            yxTitle.setText(model.getXing_ge_fen_xi().getBie_ren_yin_xiang().getBiao_ti());
            yxText.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getBie_ren_yin_xiang().getKan_fa()));
            yxBiaoXian.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getBie_ren_yin_xiang().getBiao_xian()));
            yxJianYi.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getBie_ren_yin_xiang().getJian_yi()));
        }
        if (model.getXing_ge_fen_xi().getWo_de_you_shi() != null) {
            ysText.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getWo_de_you_shi().getYou_shi()));
            ysJianYi.setText(TextFormatUtils.format(model.getXing_ge_fen_xi().getWo_de_you_shi().getJian_yi()));
        }
    }

    @Override
    protected String getSceneType() {
        return "1";
    }
}
