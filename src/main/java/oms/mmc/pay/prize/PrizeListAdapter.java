/*
 * Binds each PrizeInfo row of a list to its views: an icon and default background picked from the
 * PrizeStatus code of the item's type, a status label that may swap that background, a title built
 * from the name plus either a coupon amount or a formatted discount, and an expiry date line. Row
 * inflation and view holding come from CommonAdapter, and setPrizes and addPrizes only pass lists
 * through to it. The Context stored by both constructors is used to read string resources while
 * binding.
 */
package oms.mmc.pay.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.app.adapter.ViewHolder;

public class PrizeListAdapter extends oms.mmc.app.adapter.CommonAdapter<PrizeInfo> {

    private Context context;

    public PrizeListAdapter(Context context, int itemLayout) {
        super(context, itemLayout);
        this.context = context;
    }

    public PrizeListAdapter(Context context, List<PrizeInfo> items, int itemLayout) {
        super(context, items, itemLayout);
        this.context = context;
    }

    @Override
    public void bindView(ViewHolder helper, PrizeInfo item) {

        int iconResource = 0;
        int normalBackgroundResrouce = 0;
        // Codes 1, 2–3 and 4–7 each select their own icon. Codes 1–3 share one background, and
        // every other code, including any outside 1–7, gets the app icon with the other
        // background.
        switch (PrizeStatus.valueOfType(item.getType()).getCode()) {
            case 1:
                iconResource = R.drawable.oms_mmc_prize_gift_wap;
                normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_no_use_act;
                break;
            case 2:
            case 3:
                iconResource = R.drawable.oms_mmc_prize_gift_shop;
                normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_no_use_act;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                iconResource = R.drawable.oms_mmc_prize_gift_app;
                normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
            default:
                iconResource = R.drawable.oms_mmc_prize_gift_app;
                normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
        }

        helper.setImageResource(R.id.lingji_prize_listview_item_icon, iconResource);

        LinearLayout li = (LinearLayout) helper.getView(R.id.lingji_prize_listview_item_container);
        TextView tv = (TextView) helper.getView(R.id.lingji_prize_listview_item_use);

        // Statuses 1 and 3 replace the type's background with the used one, while 0, 2 and 4 keep
        // it. Any other status sets no label text here.
        if (item.getStatus() == 0) {
            tv.setText(R.string.oms_mmc_prize_text_use);
        } else if (item.getStatus() == 1) {
            normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_used;
            tv.setText(R.string.oms_mmc_prize_text_used);
        } else if (item.getStatus() == 2) {
            tv.setText(R.string.oms_mmc_prize_text_using);
        } else if (item.getStatus() == 3) {
            normalBackgroundResrouce = R.drawable.oms_mmc_prize_item_used;
            tv.setText(R.string.oms_mmc_prize_text_over_time);
        } else if (item.getStatus() == 4) {
            tv.setText(R.string.oms_mmc_prize_text_wait_active);
        }

        li.setBackgroundResource(normalBackgroundResrouce);
        // The integer cast drops any fraction, so a value of 5.9 shows as 5. A flag of "1" with a
        // value below 1 gives 0 and falls through to the discount branch.
        int coupon = (int) item.getValue();
        if ("1".equals(item.getActFlag()) && coupon != 0) {
            helper.setText(R.id.lingji_prize_listview_item_title, item.getName() + coupon + context.getString(R.string.com_velviria_pay_act_time_coupon));
        } else {
            String orderActPriceByLiujiaoTao = PrizeInfo.formatDiscount(item.getValue());
            // An empty result from formatDiscount leaves the title as the bare name with no
            // suffix.
            if (TextUtils.isEmpty(orderActPriceByLiujiaoTao)) {
                helper.setText(R.id.lingji_prize_listview_item_title, item.getName());
            } else {
                helper.setText(R.id.lingji_prize_listview_item_title, item.getName() + orderActPriceByLiujiaoTao + "折");
            }
        }
        // end time is given in seconds
        long timestamp = Long.parseLong(item.getEndTime()) * 1000;
        // The CHINA locale fixes the year-month-day output whatever the device locale is. The date
        // is still computed in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateString = context.getString(R.string.oms_mmc_prize_text_limit_time) + sdf.format(new Date(timestamp));
        helper.setText(R.id.lingji_prize_listview_item_date, dateString);
    }

    public void setPrizes(List<PrizeInfo> prizes) {
        setItems(prizes);
    }

    public void addPrizes(List<PrizeInfo> prizes) {
        addItems(prizes);
    }
}
