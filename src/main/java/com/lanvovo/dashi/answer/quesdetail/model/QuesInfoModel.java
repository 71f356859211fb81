/*
 * Gathers the full detail of one consultation as read from JSON: the original question, its
 * follow-ups, evaluations, after-sale state, reminder and VIP data, and flags for overtime and
 * first evaluation. Nothing is computed here; each getter returns what was parsed or last set.
 * When a key is absent, object fields stay null and numbers and flags stay 0 or false.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.lanvovo.dashi.service.login.User.VipInfoModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("ALL")
public class QuesInfoModel implements Serializable {

    private static final long serialVersionUID = 2034291975038245355L;

    //提问消息
    @SerializedName("ask")
    @Expose
    private AskInfoModel ask;

    @SerializedName("ask_press_num")
    private int askPressNum;

    //提问追问消息
    @SerializedName("ask_press")
    @Expose
    private List<AskPressInfoModel> askPress;

    /**
     * Image count from the server, not derived from the ask's image list.
     */
    @SerializedName("ask_image_num")
    private int askImageNum;

    //提问评论消息
    @SerializedName("ask_evaluate")
    @Expose
    private List<EvaluateInfoModel> evaluates;

    //售后数据
    @SerializedName("after_sale")
    @Expose
    private AfterSaleInfoModel afterSale;

    @SerializedName("remind")
    @Expose
    private RemindInfoModel remind;

    /**
     * VIP data uses the VipInfoModel type nested in User.
     */
    @SerializedName("vip")
    @Expose
    private VipInfoModel vip;

    @SerializedName("is_over_time")
    private boolean isOverTime;

    @SerializedName("user_is_first_evaluate")
    @Expose
    private boolean userIsFirstEvaluate;

    public QuesInfoModel() {
    }

    public AfterSaleInfoModel getAfterSale() {
        return afterSale;
    }

    /**
     * Returns the main question; follow-ups come from getAskPress as AskPressInfoModel, which
     * extends AskInfoModel.
     */
    public AskInfoModel getAsk() {
        return ask;
    }

    public int getAskImageNum() {
        return askImageNum;
    }

    public List<AskPressInfoModel> getAskPress() {
        return askPress;
    }

    public int getAskPressNum() {
        return askPressNum;
    }

    public List<EvaluateInfoModel> getEvaluates() {
        return evaluates;
    }

    public RemindInfoModel getRemind() {
        return remind;
    }

    public VipInfoModel getVip() {
        return vip;
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public boolean isUserIsFirstEvaluate() {
        return userIsFirstEvaluate;
    }

    public void setAfterSale(AfterSaleInfoModel afterSale) {
        this.afterSale = afterSale;
    }

    public void setAsk(AskInfoModel ask) {
        this.ask = ask;
    }

    public void setAskImageNum(int askImageNum) {
        this.askImageNum = askImageNum;
    }

    public void setAskPress(List<AskPressInfoModel> askPress) {
        this.askPress = askPress;
    }

    public void setAskPressNum(int askPressNum) {
        this.askPressNum = askPressNum;
    }

    public void setEvaluates(List<EvaluateInfoModel> evaluates) {
        this.evaluates = evaluates;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public void setRemind(RemindInfoModel remind) {
        this.remind = remind;
    }

    public void setUserIsFirstEvaluate(boolean userIsFirstEvaluate) {
        this.userIsFirstEvaluate = userIsFirstEvaluate;
    }

    public void setVip(VipInfoModel vip) {
        this.vip = vip;
    }
}
