/*
 * Holds the body of an automatic chat reply that Gson fills from JSON, with several card kinds
 * flattened into one object. It has title, image and link strings, service and live-stream lists,
 * tag groups, a teacher block, voice-card fields and an action payload. Nothing in the class ties
 * a field to a card kind; the string constants name kinds, but no code here reads them. Nested
 * beans mirror nested JSON objects, and absent keys leave Java defaults: null, 0 or false.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AutomaticResponseMsg implements Serializable {
    /**
     * An explicit stream id keeps Java-serialized instances readable after compatible field
     * changes, as long as this value stays the same.
     */
    private static final long serialVersionUID = 9209047013255897007L;
    /**
     * 老师推荐 让用户认识更多的老师
     */
    public static final String TEACHER_RECOMMEND = "teacher_recommend";
    /**
     * 在线客服
     */
    public static final String SERVER_RECOMMEND = "server_recommend";

    /**
     * 现在等待老师 拨打语音/视频通话 卡片*
     * 通话卡片
     */
    public static final String CS_RECOMMEND = "cs_recommend";
    /**
     * 积分商城
     */
    public static final String SCORE_RECOMMEND = "integral_shop";

    /**
     * 其他推荐 旧版本的动作功能内容
     */
    public static final String OTHER_RECOMMEND = "other_recommend";
    /**
     * 直播入口 测试或者开启直播
     */
    public static final String LIVE_RECOMMEND = "live_recommend";
    /**
     * 标签卡，点击可以发送标签
     */
    public static final String ASK_TAGS = "ask_tags";
    /**
     * 声音卡片
     */
    public static final String VOC_CARD = "voc_card";

    private String title;
    private String image;
    private String link;
    /**
     * Filled from the JSON array "service_recommend". It stays null rather than empty when the key
     * is absent, so check for null before iterating.
     */
    @SerializedName("service_recommend")
    private List<ServiceBean> serviceBeanList;
    /**
     * Several live entries arrive as the array "other_live_info", while a single one arrives as
     * the object "live_info". The two are stored separately and nothing here merges them.
     */
    @SerializedName("other_live_info")
    private List<LiveInfoBean> liveInfoBeanList;
    @SerializedName("live_info")
    private LiveInfoBean liveInfoBean;
    /**
     * Tag groups read from the key "tags". Each TagBean has a name, a selection flag and its
     * ListBean entries.
     */
    private List<TagBean> tags;
    // voc声音卡片
    @SerializedName("is_current_teacher")
    private boolean isCurrentTeacher;
    private TeacherBean teacher;
    /**
     * Filled from "give_voc" as an int. It is 0 when the key is missing, so 0 and absent look the
     * same.
     */
    @SerializedName("give_voc")
    private int giveVoc;
    /**
     * point and step are stored as received strings; this class never parses them.
     */
    private String point;
    private String step;

    private String text;
    /**
     * The JSON key is "actioncontent" in lower case, matching the field name, because there is no
     * annotation.
     */
    private ActioncontentBean actioncontent;

    /**
     * Getters hand back the stored list itself, not a copy, so changes made through the returned
     * list alter this message.
     */
    public List<ServiceBean> getServiceBeanList() {
        return serviceBeanList;
    }

    public List<LiveInfoBean> getLiveInfoBeanList() {
        return liveInfoBeanList;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setServiceBeanList(List<ServiceBean> serviceBeanList) {
        this.serviceBeanList = serviceBeanList;
    }

    public void setLiveInfoBeanList(List<LiveInfoBean> liveInfoBeanList) {
        this.liveInfoBeanList = liveInfoBeanList;
    }

    public LiveInfoBean getLiveInfoBean() {
        return liveInfoBean;
    }

    public void setLiveInfoBean(LiveInfoBean liveInfoBean) {
        this.liveInfoBean = liveInfoBean;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public boolean isCurrentTeacher() {
        return isCurrentTeacher;
    }

    /**
     * Gson reads and writes fields directly, not these accessors. Renaming the setter leaves JSON
     * mapping unchanged, but renaming the field does not.
     */
    public void setCurrentTeacher(boolean currentTeacher) {
        isCurrentTeacher = currentTeacher;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public int getGiveVoc() {
        return giveVoc;
    }

    public void setGiveVoc(int giveVoc) {
        this.giveVoc = giveVoc;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ActioncontentBean getActioncontent() {
        return actioncontent;
    }

    public void setActioncontent(ActioncontentBean actioncontent) {
        this.actioncontent = actioncontent;
    }

    /**
     * Neither TagBean nor ListBean declares a serialVersionUID, so Java serialization derives one
     * from each class shape.
     */
    public static class TagBean implements Serializable {

        private String name;
        /**
         * Without an annotation, the JSON key is literally "isSelect" and the flag is false when
         * absent. setSelect can change it after parsing.
         */
        private boolean isSelect;
        private List<ListBean> list;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry inside a tag group: an ask string and its id, both kept as strings.
         */
        public static class ListBean implements Serializable {

            private String ask;
            private String id;

            public String getAsk() {
                return ask;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * Teacher profile data. year, answers and score arrive as strings and are stored unconverted,
     * so arithmetic on them needs parsing first.
     */
    public static class TeacherBean implements Serializable {

        private static final long serialVersionUID = 2432384659911060397L;

        private String id;
        private String nickname;
        private String avatar;
        private String year;
        private String answers;
        private String score;
        /**
         * The field name differs from its key: openVoc is filled from "voc_status". The field can
         * be renamed freely, but the annotation value must stay.
         */
        @SerializedName("voc_status")
        private String openVoc;
        /**
         * Filled from "job_title"; the other unannotated fields in this bean use their own names
         * as keys.
         */
        @SerializedName("job_title")
        private String jobTitle;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getYear() {
            return year;
        }

        public String getAnswers() {
            return answers;
        }

        public String getScore() {
            return score;
        }

        public String getOpenVoc() {
            return openVoc;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setOpenVoc(String openVoc) {
            this.openVoc = openVoc;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }
    }


    /**
     * Used both for the single live_info object and for each element of other_live_info, so a
     * change here affects both.
     */
    public static class LiveInfoBean implements Serializable {

        private static final long serialVersionUID = -1069863217112440364L;

        private String title;
        private String cover;
        private String id;
        /**
         * popularity is a string and status an int. This class does not interpret either, and
         * status is 0 when missing.
         */
        private String popularity;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getPopularity() {
            return popularity;
        }

        public int getStatus() {
            return status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One service entry from service_recommend. Price, discount, payment and count values are
     * strings, while flags and counters are ints that default to 0 when absent.
     */
    public static class ServiceBean implements Serializable {

        private static final long serialVersionUID = 1177716748237392962L;

        /**
         * Snake_case keys such as "teacher_name" are mapped by annotation; unannotated fields like
         * title, price and discount use their field names.
         */
        @SerializedName("teacher_name")
        private String teacherName;
        private String title;
        private String price;
        private String discount;
        @SerializedName("discount_price")
        private String discountPrice;
        @SerializedName("order_number")
        private String orderNumber;
        @SerializedName("evaluate_number")
        private String evaluateNumber;
        /**
         * No annotation, so Gson reads the key spelled exactly "mininum". Renaming the field would
         * stop it being filled unless an annotation keeps the key.
         */
        private String mininum;
        @SerializedName("evaluate_goods_rate")
        private String evaluateGoodsRate;
        private List<String> tags;
        @SerializedName("service_id")
        private String serviceId;
        @SerializedName("teacher_id")
        private String teacherId;
        @SerializedName("sales_id")
        private String salesId;
        @SerializedName("service_report")
        private String serviceReport;
        @SerializedName("coupon_amount")
        private String couponAmount;
        /**
         * is_recommend, is_discount and is_limit_discount are stored as ints rather than booleans,
         * and this class does not interpret their values.
         */
        @SerializedName("is_recommend")
        private int isRecommend;
        @SerializedName("pay_amount")
        private String payAmount;
        /**
         * percentage and days have no annotation, so their JSON keys are the field names
         * themselves.
         */
        private int percentage;
        @SerializedName("use_num")
        private int useNum;
        @SerializedName("giving_voc")
        private int givingVoc;
        @SerializedName("is_discount")
        private int isDiscount;
        private String intro;
        @SerializedName("detail_url")
        private String detailUrl;
        private int days;
        /**
         * The key is "is_limit_discount", while the field and its accessors are spelled
         * islimitDiscount.
         */
        @SerializedName("is_limit_discount")
        private int islimitDiscount;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getEvaluateNumber() {
            return evaluateNumber;
        }

        public String getMininum() {
            return mininum;
        }

        public String getEvaluateGoodsRate() {
            return evaluateGoodsRate;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getSalesId() {
            return salesId;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getPercentage() {
            return percentage;
        }

        public int getUseNum() {
            return useNum;
        }

        public int getGivingVoc() {
            return givingVoc;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public String getServiceReport() {
            return serviceReport;
        }

        public String getIntro() {
            return intro;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getDays() {
            return days;
        }

        public int getIslimitDiscount() {
            return islimitDiscount;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setEvaluateNumber(String evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        public void setMininum(String mininum) {
            this.mininum = mininum;
        }

        public void setEvaluateGoodsRate(String evaluateGoodsRate) {
            this.evaluateGoodsRate = evaluateGoodsRate;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public void setServiceReport(String serviceReport) {
            this.serviceReport = serviceReport;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public void setGivingVoc(int givingVoc) {
            this.givingVoc = givingVoc;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }


        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setIslimitDiscount(int islimitDiscount) {
            this.islimitDiscount = islimitDiscount;
        }
    }


    /**
     * The snake_case field names double as the JSON keys because there are no annotations. The
     * accessors keep the underscores, as in getFunc_type, and renaming them does not affect
     * parsing.
     */
    public static class ActioncontentBean implements Serializable {
        private static final long serialVersionUID = -1732941248243508632L;

        private String func_type;
        private String global_type;
        /**
         * Nested object read from the key "data"; it stays null when absent.
         */
        private DataBean data;

        public String getFunc_type() {
            return func_type;
        }

        public void setFunc_type(String func_type) {
            this.func_type = func_type;
        }

        public String getGlobal_type() {
            return global_type;
        }

        public void setGlobal_type(String global_type) {
            this.global_type = global_type;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * All three ids are strings; any key missing from the payload leaves its field null.
         */
        public static class DataBean implements Serializable {

            private String im_group_id;
            private String id;
            private String live_id;

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }
        }
    }

}
