/*
 * Holds a member-status record filled from JSON by Gson, plus nested groups for top tips, notice
 * blocks and privilege limits. Every class is Java-serializable, so a whole record can be written
 * to and read back from an object stream. Only TopTipsBean customises its serialized form, because
 * its JsonElement field has to travel as text; the other classes use default field serialization.
 * Setters only store values and nothing is validated, so any field may be null, false or zero when
 * its JSON key is missing.
 */
package com.lanvovo.dashi.service.ucenter;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.util.List;

/**
 * 会员数据模型
 */
public class SVIPInfoModel implements Serializable {

    /**
     * This value must stay the same for previously serialized records to read back; changing it
     * makes reading them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1205096614783513269L;
    private String uid;
    /**
     * 是否开启SVIP
     */
    @SerializedName("is_open")
    private boolean isOpen;

    /**
     * 是否今日加入SVIP
     */
    @SerializedName("is_vip_today")
    private boolean isVipToday;

    /**
     * 时长（月）
     */
    private int month;

    /**
     * 支付金额
     */
    private String amount;

    /**
     * A missing key leaves null rather than an empty list, so callers need a null check before
     * iterating. Whatever list is stored must itself be serializable for the record to serialize.
     */
    private List<String> tags;

    private PrivilegesBean privileges;
    @SerializedName("top_tips")
    private TopTipsBean topTipsBean;

    /**
     * All three notice fields share the CommonNoticeData shape, and each is filled from its own
     * key.
     */
    @SerializedName("teacher_voice")
    private CommonNoticeData teacherVoice;
    @SerializedName("live_voice_notice")
    private CommonNoticeData liveVoiceNotice;
    @SerializedName("free_chat_notice")
    private CommonNoticeData freeChatNotice;
    @SerializedName("info_url")
    private String infoUrl;

    public String getAmount() {
        return amount;
    }

    public CommonNoticeData getFreeChatNotice() {
        return freeChatNotice;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public CommonNoticeData getLiveVoiceNotice() {
        return liveVoiceNotice;
    }

    public int getMonth() {
        return month;
    }

    public PrivilegesBean getPrivileges() {
        return privileges;
    }

    public List<String> getTags() {
        return tags;
    }

    public CommonNoticeData getTeacherVoice() {
        return teacherVoice;
    }

    public TopTipsBean getTopTipsBean() {
        return topTipsBean;
    }

    public String getUid() {
        return uid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isVipToday() {
        return isVipToday;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFreeChatNotice(CommonNoticeData freeChatNotice) {
        this.freeChatNotice = freeChatNotice;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setLiveVoiceNotice(CommonNoticeData liveVoiceNotice) {
        this.liveVoiceNotice = liveVoiceNotice;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPrivileges(PrivilegesBean privileges) {
        this.privileges = privileges;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeacherVoice(CommonNoticeData teacherVoice) {
        this.teacherVoice = teacherVoice;
    }

    public void setTopTipsBean(TopTipsBean topTipsBean) {
        this.topTipsBean = topTipsBean;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipToday(boolean vipToday) {
        isVipToday = vipToday;
    }


    /**
     * Shared shape for the notice blocks. Because of the page_url annotation, the Java name url
     * and the JSON key differ, so renaming the field does not change the key.
     */
    public static class CommonNoticeData implements Serializable {

        private static final long serialVersionUID = 5301968627676667215L;
        private String text;
        private String desc;
        private String title;
        private List<String> highlight;
        @SerializedName("more_welfare_img_sl")
        private String moreWelfareImgSl;
        @SerializedName("page_url")
        private String url;

        public String getDesc() {
            return desc;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public String getMoreWelfareImgSl() {
            return moreWelfareImgSl;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public void setMoreWelfareImgSl(String moreWelfareImgSl) {
            this.moreWelfareImgSl = moreWelfareImgSl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 顶部说明
     */
    public static class TopTipsBean implements Serializable {
        private static final long serialVersionUID = 6166089889418213907L;

        /**
         * actionContent is stored as its JSON text, since JsonElement is not Serializable.
         */
        private static final ObjectStreamField[] serialPersistentFields = {
                new ObjectStreamField("text", String.class),
                new ObjectStreamField("highlight", List.class),
                new ObjectStreamField("action", String.class),
                new ObjectStreamField("actionContentJson", String.class)
        };

        /**
         * Java serialization calls this private method, found by its exact signature, in place of
         * default field writing. Each name passed to put must appear in serialPersistentFields
         * with a matching type, or put throws IllegalArgumentException, so the stream holds four
         * fields and none of them is named actionContent.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("text", text);
            fields.put("highlight", highlight);
            fields.put("action", action);
            // toString emits JSON text, so an object with key id and value 5 is stored as
            // {"id":5}. A Java null stays null, while a JsonNull element becomes the text null.
            fields.put("actionContentJson", actionContent == null ? null : actionContent.toString());
            // writeFields has to come after all the puts, because values put later are not
            // written.
            out.writeFields();
        }

        /**
         * Mirror of writeObject, called by the stream in place of default reading. The unchecked
         * cast is needed because the stream does not record the List's element type.
         */
        @SuppressWarnings("unchecked")
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // readFields loads all persisted fields at once. When a field is absent from the
            // stream, get returns the supplied default, so older data lacking a field still loads
            // with that field null.
            ObjectInputStream.GetField fields = in.readFields();
            text = (String) fields.get("text", null);
            highlight = (List<String>) fields.get("highlight", null);
            action = (String) fields.get("action", null);
            String json = (String) fields.get("actionContentJson", null);
            // Parsing the text written by writeObject rebuilds an equal tree: {"id":5} comes back
            // as a JsonObject, and the text null becomes JsonNull, not Java null. Malformed text
            // throws Gson's unchecked parse exception here rather than an IOException.
            actionContent = json == null ? null : new JsonParser().parse(json);
        }
        private String text;

        /**
         * Gson stores the raw JSON tree from actioncontent, which may be an object, an array, a
         * primitive or JsonNull, so callers must check its type before reading it.
         */
        @SerializedName("actioncontent")
        private JsonElement actionContent;

        /**
         * 高亮显示的字符串
         */
        private List<String> highlight;

        private String action;

        public String getAction() {
            return action;
        }

        public JsonElement getActionContent() {
            return actionContent;
        }

        public List<String> getHighlight() {
            return highlight;
        }

        public String getText() {
            return text;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        public void setHighlight(List<String> highlight) {
            this.highlight = highlight;
        }

        public void setText(String text) {
            this.text = text;
        }
    }


    /**
     * Either group may be null when its key is missing from the JSON.
     */
    public static class PrivilegesBean implements Serializable {
        private static final long serialVersionUID = -4018855083831530827L;
        /**
         * 文本说明字段
         */
        private DescribeBean describe;

        @SerializedName("consume_giving")
        private ConsumeGivingBean consumeGivingBean;

        public ConsumeGivingBean getConsumeGivingBean() {
            return consumeGivingBean;
        }

        public DescribeBean getDescribe() {
            return describe;
        }

        public void setConsumeGivingBean(ConsumeGivingBean consumeGivingBean) {
            this.consumeGivingBean = consumeGivingBean;
        }

        public void setDescribe(DescribeBean describe) {
            this.describe = describe;
        }

        /**
         * Both limits are ints, so a missing key reads as 0, and a fractional number in the JSON
         * makes Gson reject the whole parse.
         */
        public static class ConsumeGivingBean implements Serializable {
            private static final long serialVersionUID = -2683741438957003127L;

            /**
             * 最大送天数
             */
            @SerializedName("max_live_paid")
            private int maxLivePaid;

            /**
             * 最大送个数
             */
            @SerializedName("max_voc")
            private int maxVoc;

            public int getMaxLivePaid() {
                return maxLivePaid;
            }

            public int getMaxVoc() {
                return maxVoc;
            }

            public void setMaxLivePaid(int maxLivePaid) {
                this.maxLivePaid = maxLivePaid;
            }

            public void setMaxVoc(int maxVoc) {
                this.maxVoc = maxVoc;
            }
        }


        /**
         * livePaid holds plain text, while livePaidTop holds text plus highlight strings taken
         * from live_paid_top.
         */
        public static class DescribeBean implements Serializable {

            private static final long serialVersionUID = -5239468246030210621L;
            /**
             * 回答宝赠送说明
             */
            private String voc;

            /**
             * 在线回答代金说明文字
             */
            @SerializedName("live_paid")
            private String livePaid;

            @SerializedName("live_paid_top")
            private LivePayTop livePaidTop;

            public String getLivePaid() {
                return livePaid;
            }

            public LivePayTop getLivePaidTop() {
                return livePaidTop;
            }

            public String getVoc() {
                return voc;
            }

            public void setLivePaid(String livePaid) {
                this.livePaid = livePaid;
            }

            public void setLivePaidTop(LivePayTop livePaidTop) {
                this.livePaidTop = livePaidTop;
            }

            public void setVoc(String voc) {
                this.voc = voc;
            }

            /**
             * With no serialVersionUID declared, Java derives one from the class structure, so any
             * change to its fields or methods alters that id, and earlier serialized copies then
             * fail to read back.
             */
            public static class LivePayTop implements Serializable {
                /**
                 * These annotations repeat the field names, so renaming the Java fields leaves the
                 * JSON keys unchanged.
                 */
                @SerializedName("highlight")
                private List<String> highlight;

                @SerializedName("text")
                private String text;

                public List<String> getHighlight() {
                    return highlight;
                }

                public String getText() {
                    return text;
                }

                public void setHighlight(List<String> highlight) {
                    this.highlight = highlight;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }


    }
}
