/*
 * A Gson-mapped page of chat messages: a list of MsgItem entries plus the prev_id cursor. Each
 * MsgItem inherits the common fields of SendMsgModel and holds one nullable slot for each card
 * kind, such as image, voice, goods, service, coupon and report cards. Gson fills only the slots
 * whose keys appear in the JSON, and the rest stay null. Client-side flags for loading, playback,
 * upload and visibility sit beside the wire fields. The raw text element is kept as a JsonElement
 * and is turned into a TextMsg on demand by getTextResult. The custom writeObject and readObject
 * write that element to Java serialization streams as a JSON string.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.lanvovo.dashi.websocket.model.response.msg.InviteToConnectMsg;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.AdvisorMessageMsg;
import com.lanvovo.dashi.websocket.model.response.msg.AssessResultMsg;
import com.lanvovo.dashi.websocket.model.response.msg.AssessToolsMsg;
import com.lanvovo.dashi.websocket.model.response.msg.AutomaticResponseMsg;
import com.lanvovo.dashi.websocket.model.response.msg.BaZiCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.CouponMsg;
import com.lanvovo.dashi.websocket.model.response.msg.FreeConsultTip;
import com.lanvovo.dashi.websocket.model.response.msg.ImageMsg;
import com.lanvovo.dashi.websocket.model.response.msg.PayServerOrderMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendActivityMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendGoodsMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ReportCard;
import com.lanvovo.dashi.websocket.model.response.msg.RewardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceEnd;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceReportMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ServiceReportTipsMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.SystemServiceMsg;
import com.lanvovo.dashi.websocket.model.response.msg.TarotCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.TeacherCalling;
import com.lanvovo.dashi.websocket.model.response.msg.TextMsg;
import com.lanvovo.dashi.websocket.model.response.msg.Tip;
import com.lanvovo.dashi.websocket.model.response.msg.ToolCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.VocPkgEnd;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.model.response.msg.WarmReportMsg;
import com.lanvovo.dashi.websocket.model.response.msg.WarmToolsMsg;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 消息类(包含各种消息类型)
 */
public class MsgListModel implements Serializable {

    /**
     * Fixed stream version id. While it stays the same, Java serialization accepts streams written
     * by earlier builds as long as the field layout stays compatible. Changing it makes those
     * older streams fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -8529965777086106772L;
    /**
     * 消息列表
     */
    private List<MsgItem> list;

    /**
     * Maps the prev_id key. It stays 0 when the key is absent, so a real 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("prev_id")
    private int prevId;

    public List<MsgItem> getList() {
        return list;
    }

    public int getPrevId() {
        return prevId;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<MsgItem> list) {
        this.list = list;
    }

    public void setPrevId(int prevId) {
        this.prevId = prevId;
    }

    public static class MsgItem extends SendMsgModel {

        /**
         * The nested class has its own stream version id, and MsgItem data in a stream is checked
         * against this value rather than the outer class's.
         */
        private static final long serialVersionUID = -870572869313821704L;

        /**
         * 图片
         */
        @SerializedName(value = "img")
        private ImageMsg img;

        /**
         * 图片标识
         */
        private String imageTag;

        /**
         * 上传的本地图片URL
         */
        private String localImageUrl;

        /**
         * 图片消息的URL
         */
        @SerializedName(value = "img_url")
        private String imgUrl;

        /**
         * 语音
         */
        @SerializedName(value = "media")
        private VoiceMsg media;

        /**
         * 语音URL
         */
        @SerializedName(value = "media_src")
        private String mediaSrc;

        /**
         * 语音数据状态
         */
        private boolean isLoading;

        /**
         * 消息是否播放语音
         */
        private boolean isPlayingVoice;

        /**
         * 上传的状态
         */
        private boolean isUpload;

        /**
         * Voice length read from media_time as an int. A missing key leaves it at 0.
         */
        @SerializedName(value = "media_time")
        private int mediaTime;

        /**
         * 文本内容字段
         */
        private TextMsg textResult;

        /**
         * 文本
         */
        private JsonElement text;

        /**
         * Raw text element as received, which may be a JSON object, a bare primitive or null.
         * getTextResult reads it through this getter on every call.
         */
        public JsonElement getText() {
            return text;
        }

        /**
         * Replacing the raw element changes later getTextResult results only while no TextMsg has
         * been set through setTextResult, because that explicit value takes precedence.
         */
        public void setText(JsonElement text) {
            this.text = text;
        }

        /**
         * Custom serialization hook. The JsonElement is kept out of the default field pass and
         * appended afterwards as its JSON text, so the stream holds a plain String or null for it.
         * readObject must read the same two parts in the same order.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            JsonElement raw = text;
            // Cleared only for the duration of defaultWriteObject, so the default pass records
            // null for this field.
            text = null;
            try {
                // Writes this class's own non-static, non-transient fields, with text now null.
                out.defaultWriteObject();
            } finally {
                // Restored in finally so the live object keeps its text even when
                // defaultWriteObject throws.
                text = raw;
            }
            // Written after the default fields. toString of a JsonElement yields JSON text: a
            // string primitive hello becomes "hello" with its quotes, and an object stays as
            // {"content":"hi"}.
            out.writeObject(raw == null ? null : raw.toString());
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // Restores the default fields first. text comes back null from this pass because
            // writeObject cleared it before writing.
            in.defaultReadObject();
            // The extra object that writeObject appended last. A null here means text was null
            // when the item was written.
            String raw = (String) in.readObject();
            // Parsing the stored JSON rebuilds an equivalent element, so getTextResult behaves as
            // it did before serialization. For example, "hello" returns to a JsonPrimitive and
            // {"content":"hi"} to a JsonObject. Malformed text would make the parser throw out of
            // readObject.
            text = raw == null ? null : new JsonParser().parse(raw);
        }

        /**
         * 文本
         */
        public TextMsg getTextResult() {
            // Builds a TextMsg in one of three ways. An explicit textResult is returned as is, a
            // JSON object is read key by key, and a bare primitive becomes the content. Any other
            // element kind, such as an array, yields null.
            if (textResult != null) {
                return textResult;
            }

            // With no explicit result and no raw text there is nothing to build from.
            if (getText() == null) {
                return null;
            }

            // 解析结果不缓存,每次根据 text 重新生成
            TextMsg result = null;
            // Object form. For example, {"content":"hi","type":1,"from_teacher":1} gives content
            // hi, type 1, isFromTeacher 1 and no vocId. Each key is optional and converted on its
            // own, so a missing or malformed key leaves only that field at its TextMsg default.
            if (getText().isJsonObject()) {
                result = new TextMsg();
                JsonObject asJsonObject = getText().getAsJsonObject();
                JsonElement content = asJsonObject.get("content");
                if (content != null) {
                    try {
                        // getAsString throws when content holds a nested object. That exception is
                        // swallowed, so content is left unset while the other keys are still read.
                        result.setContent(content.getAsString());
                    } catch (Exception e) {
                        // 考虑数据异常的情况
                        // do nothing
                    }
                }
                JsonElement type = asJsonObject.get("type");
                if (type != null) {
                    try {
                        // getAsInt on a non-numeric value such as "abc" throws
                        // NumberFormatException. It is caught, and type keeps its default.
                        result.setType(type.getAsInt());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                // from_teacher is read as an int flag rather than a JSON boolean. A value of true
                // makes getAsInt throw, which is swallowed and leaves the flag unset.
                JsonElement isFromTeacher = asJsonObject.get("from_teacher");
                if (isFromTeacher != null) {
                    try {
                        result.setIsFromTeacher(isFromTeacher.getAsInt());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                JsonElement vocId = asJsonObject.get("voc_id");
                if (vocId != null) {
                    try {
                        // voc_id is kept as a string, so a numeric id such as 42 becomes "42".
                        result.setVocId(vocId.getAsString());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            } else if (getText().isJsonPrimitive()) {
                // Primitive form: a bare string, number or boolean is taken as the whole content
                // through getAsString. For example, 5 becomes "5".
                String content = getText().getAsString();
                result = new TextMsg(content);
            }
            // A new TextMsg is built on each call, so edits to the returned object are lost unless
            // they are stored back with setTextResult.
            return result;
        }

        /**
         * 商品
         */
        @SerializedName(value = "goods")
        private RecommendGoodsMsg goods;

        /**
         * 服务
         */
        @SerializedName(value = "service")
        private RecommendServerMsg service;

        /**
         * 消息是否展示
         */
        private boolean isShow;

        /**
         * 消息是否已读
         */
        @SerializedName(value = "is_read")
        private int isRead;

        /**
         * 是否显示红点
         */
        @SerializedName(value = "red_dot")
        private boolean isShowRedDot;

        /**
         * Filled from either the tip key or the bubble_tips key. If both appear, Gson keeps the
         * one that comes last in the JSON.
         */
        @SerializedName(alternate = "bubble_tips", value = "tip")
        private Tip tip;

        /**
         * 预付费请求回来的服务
         */
        private PayServerOrderMsg order;

        /**
         * 鼓励
         */
        @SerializedName(value = "reward")
        private RewardMsg reward;

        /**
         * The amount is kept as the raw string from reward_amount, and no numeric parsing happens
         * here.
         */
        @SerializedName(value = "reward_amount")
        private String rewardAmount;

        /**
         * 老师端是否在接电话的状态
         */
        @SerializedName("in_calling")
        private TeacherCalling teacherCalling;

        public VocPkgEnd getVocpkgEnd() {
            return vocpkgEnd;
        }

        public RecommendServerMsg getService() {
            return service;
        }

        public void setService(RecommendServerMsg service) {
            this.service = service;
        }

        /**
         * A non-null value makes getTextResult return it and ignore text. Setting null switches
         * back to parsing text on every call.
         */
        public void setTextResult(TextMsg textResult) {
            this.textResult = textResult;
        }

        public RecommendGoodsMsg getGoods() {
            return goods;
        }

        public void setGoods(RecommendGoodsMsg goods) {
            this.goods = goods;
        }

        public boolean isUpload() {
            return isUpload;
        }

        public void setUpload(boolean upload) {
            isUpload = upload;
        }

        public String getLocalImageUrl() {
            return localImageUrl;
        }

        public void setLocalImageUrl(String localImageUrl) {
            this.localImageUrl = localImageUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        /**
         * is_read arrives as an int, not a boolean. A missing key leaves it at 0.
         */
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getMediaTime() {
            return mediaTime;
        }

        public void setMediaTime(int mediaTime) {
            this.mediaTime = mediaTime;
        }

        public String getMediaSrc() {
            return mediaSrc;
        }

        public void setMediaSrc(String mediaSrc) {
            this.mediaSrc = mediaSrc;
        }

        public ImageMsg getImg() {
            return img;
        }

        public void setImg(ImageMsg img) {
            this.img = img;
        }

        public VoiceMsg getMedia() {
            return media;
        }

        public void setMedia(VoiceMsg media) {
            this.media = media;
        }

        public String getImageTag() {
            return imageTag;
        }

        public void setImageTag(String imageTag) {
            this.imageTag = imageTag;
        }

        public boolean isLoading() {
            return isLoading;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        /**
         * 工具卡片
         */
        @SerializedName(value = "tool_card")
        private ToolCardMsg toolCardMsg;

        /**
         * 占卜卡片
         */
        @SerializedName(value = "tarot_card")
        private TarotCardMsg tarotCardMsg;

        /**
         * 服务报告卡片
         */
        @SerializedName(value = "service_report")
        private ServiceReportMsg serviceReportMsg;

        /**
         * 暖心值计算
         */
        @SerializedName(value = "warm_heart")
        private WarmToolsMsg warmTools;

        /**
         * 暖心值报告
         */
        @SerializedName(value = "warm_heart_report")
        private WarmReportMsg warmReport;

        /**
         * 服务回顾卡片
         */
        @SerializedName(value = "service_report_tips")
        private ServiceReportTipsMsg serviceReportTipsMsg;

        /**
         * 推荐活动卡片
         */
        @SerializedName(value = "recommend_active_card")
        private RecommendActivityMsg recommendActivityMsg;

        /**
         * 分享卡片
         */
        @SerializedName(value = "share_card")
        private ShareCardMsg shareCard;

        /**
         * 系统服务
         */
        @SerializedName(value = "system_service_recommend")
        private SystemServiceMsg systemServiceMsg;

        /**
         * 八字卡片
         */
        @SerializedName(value = "bazi_card")
        private BaZiCardMsg baZiCardMsg;

        /**
         * 测评工具卡片
         */
        @SerializedName(value = "assess_tool")
        private AssessToolsMsg assessTools;

        /**
         * 测评结果卡片
         */
        @SerializedName(value = "assess_result")
        private AssessResultMsg assessResult;

        /**
         * 自动回复卡片
         */
        @SerializedName(value = "automatic_response")
        private AutomaticResponseMsg automaticResponseMsg;

        /**
         * 报告卡片
         */
        @SerializedName(value = "report_card")
        private ReportCard reportCard;

        /**
         * 顾问留言
         */
        @SerializedName(value = "sales_leave_msg")
        private AdvisorMessageMsg advisorMessageMsg;

        /**
         * 套餐通话结束
         */
        @SerializedName(value = "setmeal_call_end")
        private VocPkgEnd vocpkgEnd;

        /**
         * 优惠券
         */
        @SerializedName(value = "coupon")
        private CouponMsg coupon;

        /**
         * 赠送卡片
         */
        @SerializedName(value = "gift_tip")
        private FreeConsultTip giftTip;

        /**
         * 咨询结束消息
         */
        @SerializedName(value = "consultant_end")
        private ServiceEnd serviceEnd;


        public ReportCard getReportCard() {
            return reportCard;
        }

        public void setReportCard(ReportCard reportCard) {
            this.reportCard = reportCard;
        }

        public ToolCardMsg getToolCardMsg() {
            return toolCardMsg;
        }

        public void setToolCardMsg(ToolCardMsg toolCardMsg) {
            this.toolCardMsg = toolCardMsg;
        }

        public TarotCardMsg getTarotCardMsg() {
            return tarotCardMsg;
        }

        public void setTarotCardMsg(TarotCardMsg tarotCardMsg) {
            this.tarotCardMsg = tarotCardMsg;
        }

        public ServiceReportMsg getServiceReportMsg() {
            return serviceReportMsg;
        }

        public WarmReportMsg getWarmReport() {
            return warmReport;
        }

        public void setWarmReport(WarmReportMsg warmReport) {
            this.warmReport = warmReport;
        }

        public void setServiceReportMsg(ServiceReportMsg serviceReportMsg) {
            this.serviceReportMsg = serviceReportMsg;
        }

        public RecommendActivityMsg getRecommendActivityMsg() {
            return recommendActivityMsg;
        }

        public void setRecommendActivityMsg(RecommendActivityMsg recommendActivityMsg) {
            this.recommendActivityMsg = recommendActivityMsg;
        }

        public ShareCardMsg getShareCard() {
            return shareCard;
        }

        public void setShareCard(ShareCardMsg shareCard) {
            this.shareCard = shareCard;
        }

        public BaZiCardMsg getBaZiCardMsg() {
            return baZiCardMsg;
        }

        public void setBaZiCardMsg(BaZiCardMsg baZiCardMsg) {
            this.baZiCardMsg = baZiCardMsg;
        }

        public AssessToolsMsg getAssessTools() {
            return assessTools;
        }

        public void setAssessTools(AssessToolsMsg assessTools) {
            this.assessTools = assessTools;
        }

        public AssessResultMsg getAssessResult() {
            return assessResult;
        }

        public void setAssessResult(AssessResultMsg assessResult) {
            this.assessResult = assessResult;
        }

        public AutomaticResponseMsg getAutomaticResponseMsg() {
            return automaticResponseMsg;
        }

        public void setAutomaticResponseMsg(AutomaticResponseMsg automaticResponseMsg) {
            this.automaticResponseMsg = automaticResponseMsg;
        }

        public WarmToolsMsg getWarmTools() {
            return warmTools;
        }

        public void setWarmTools(WarmToolsMsg warmTools) {
            this.warmTools = warmTools;
        }

        public SystemServiceMsg getSystemServiceMsg() {
            return systemServiceMsg;
        }

        public void setSystemServiceMsg(SystemServiceMsg systemServiceMsg) {
            this.systemServiceMsg = systemServiceMsg;
        }

        public ServiceReportTipsMsg getServiceReportTipsMsg() {
            return serviceReportTipsMsg;
        }

        public void setServiceReportTipsMsg(ServiceReportTipsMsg serviceReportTipsMsg) {
            this.serviceReportTipsMsg = serviceReportTipsMsg;
        }

        public boolean isPlayingVoice() {
            return isPlayingVoice;
        }

        public void setPlayingVoice(boolean playingVoice) {
            isPlayingVoice = playingVoice;
        }

        public boolean isShowRedDot() {
            return isShowRedDot;
        }

        public void setShowRedDot(boolean showRedDot) {
            isShowRedDot = showRedDot;
        }

        public Tip getTip() {
            return tip;
        }

        public void setTip(Tip tip) {
            this.tip = tip;
        }

        public PayServerOrderMsg getOrder() {
            return order;
        }

        public void setOrder(PayServerOrderMsg order) {
            this.order = order;
        }

        public void setVocpkgEnd(VocPkgEnd vocpkgEnd) {
            this.vocpkgEnd = vocpkgEnd;
        }

        public RewardMsg getReward() {
            return reward;
        }

        public void setReward(RewardMsg reward) {
            this.reward = reward;
        }

        public TeacherCalling getTeacherCalling() {
            return teacherCalling;
        }

        public void setTeacherCalling(TeacherCalling teacherCalling) {
            this.teacherCalling = teacherCalling;
        }

        public AdvisorMessageMsg getAdvisorMessageMsg() {
            return advisorMessageMsg;
        }

        public void setAdvisorMessageMsg(AdvisorMessageMsg advisorMessageMsg) {
            this.advisorMessageMsg = advisorMessageMsg;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public CouponMsg getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponMsg coupon) {
            this.coupon = coupon;
        }

        public FreeConsultTip getGiftTip() {
            return giftTip;
        }

        public void setGiftTip(FreeConsultTip giftTip) {
            this.giftTip = giftTip;
        }

        public ServiceEnd getServiceEnd() {
            return serviceEnd;
        }

        public void setServiceEnd(ServiceEnd serviceEnd) {
            this.serviceEnd = serviceEnd;
        }

        /** The invite-to-connect card. */
        @SerializedName(value = "invite_to_connect")
        private InviteToConnectMsg inviteToConnectMsg;

        /**
         * Filled by Gson from invite_to_connect, and null when that key is absent.
         */
        public InviteToConnectMsg getInviteToConnectMsg() {
            return inviteToConnectMsg;
        }
    }
}
