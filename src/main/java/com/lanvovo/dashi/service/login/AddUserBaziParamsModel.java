/*
 * Collects the details needed to add a user's bazi record: callers start from
 * Builder.newBuilder(), chain setters for name, sex, birthday, hour, calendar type, province,
 * city, timestamp, label and ask id, then call build(), which copies each builder field into a new
 * instance. The model exposes getters only, apart from setLabelId, so labelId alone can change
 * after building. LoginService.addUserBaziInfo takes it as an argument, and UserBaziInfoModel's
 * converting constructor reads most of it back.
 */
package com.lanvovo.dashi.service.login;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.base.CalendarTypeEnum;
import com.lanvovo.dashi.service.base.SexEnum;

import java.io.Serializable;

/**
 * Only askId carries a SerializedName, so Gson writes it as ask_id while the other fields keep
 * their Java names, for example birTimestamp and calendarTypeEnum.
 */
public class AddUserBaziParamsModel implements Serializable {

    /**
     * 转化序列化
     */
    private static final long serialVersionUID = 2356180843848343498L;
    /**
     * 标签id
     */
    private String labelId;
    /**
     * 后台问题id
     */
    @SerializedName("ask_id")
    private String askId;
    /**
     * 名字
     */
    private String name;
    /**
     * 性别
     */
    private SexEnum sexEnum;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 时辰
     */
    private String hours;
    /**
     * 历法类型
     */
    private CalendarTypeEnum calendarTypeEnum;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 时间戳
     */
    private long birTimestamp;

    public String getAskId() {
        return askId;
    }

    public long getBirTimestamp() {
        return birTimestamp;
    }

    public String getBirthday() {
        return birthday;
    }

    public CalendarTypeEnum getCalendarTypeEnum() {
        return calendarTypeEnum;
    }

    public String getCity() {
        return city;
    }

    public String getHours() {
        return hours;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public SexEnum getSexEnum() {
        return sexEnum;
    }

    /**
     * The one setter on the model, so labelId can be replaced after build(); every other field is
     * fixed by the builder.
     */
    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Prints every field for logging; the two enums appear through their own toString, and a null
     * string shows inside the quotes, as in name='null'.
     */
    @Override
    public String toString() {
        return "AddUserBaziParamsModel{"
                + "labelId='" + labelId + '\''
                + ", askId='" + askId + '\''
                + ", name='" + name + '\''
                + ", sexEnum=" + sexEnum
                + ", birthday='" + birthday + '\''
                + ", hours='" + hours + '\''
                + ", calendarTypeEnum=" + calendarTypeEnum
                + ", province='" + province + '\''
                + ", city='" + city + '\''
                + ", birTimestamp=" + birTimestamp
                + '}';
    }

    /**
     * Private no-arg constructor, so code outside the class creates instances through the
     * Builder-taking constructor instead.
     */
    private AddUserBaziParamsModel() {
    }

    /**
     * 由建造者构造
     *
     * @param builder 建造者
     */
    public AddUserBaziParamsModel(Builder builder) {
        // Copies each builder field at call time, so later setter calls on the same Builder do not
        // change this instance.
        name = builder.name;
        sexEnum = builder.sexEnum;
        askId = builder.askId;
        birthday = builder.birthday;
        hours = builder.hours;
        calendarTypeEnum = builder.calendarTypeEnum;
        province = builder.province;
        city = builder.city;
        birTimestamp = builder.birTimestamp;
        labelId = builder.labelId;
    }

    /**
     * 静态内部类
     */
    public static class Builder {
        /**
         * 命主姓名
         */
        private String name;
        /**
         * 命主性别
         */
        private SexEnum sexEnum;

        /**
         * 问题 id
         */
        private String askId;
        /**
         * 命主生日
         */
        private String birthday;
        /**
         * 命主时辰
         */
        private String hours;
        /**
         * 历法类型
         */
        private CalendarTypeEnum calendarTypeEnum;
        /**
         * 省
         */
        private String province;
        /**
         * 市
         */
        private String city;
        /**
         * 生日时间戳
         */
        private long birTimestamp;
        /**
         * 标签id
         */
        private String labelId;

        /**
         * 构造方法
         */
        private Builder() {

        }

        /**
         * 新建 建造者
         *
         * @return b Builder
         */
        public static Builder newBuilder() {
            // Builder's constructor is private, so this factory is the only way to obtain one;
            // each call returns a fresh builder whose strings and enums start null and
            // birTimestamp 0.
            return new Builder();
        }

        /**
         * 设置 命主 性别
         *
         * @param sexEnum eun
         * @return bui
         */
        public Builder sexEnum(SexEnum sexEnum) {
            // Each setter stores its argument without checks and returns this so calls chain;
            // calling one twice keeps the last value.
            this.sexEnum = sexEnum;
            return this;
        }

        /**
         * 设置 命主 名字
         *
         * @param name name
         * @return build
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * 设置 命主 问题id
         *
         * @param askId askId
         * @return build
         */
        public Builder askId(String askId) {
            this.askId = askId;
            return this;
        }

        /**
         * 设置 命主 生日
         *
         * @param birthday birthday
         * @return build
         */
        public Builder birthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        /**
         * 设置 命主 时辰
         *
         * @param hours hours
         * @return build
         */
        public Builder hours(String hours) {
            this.hours = hours;
            return this;
        }

        /**
         * 设置 命主 省
         *
         * @param province province
         * @return build
         */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        /**
         * 设置 命主 历法类型
         *
         * @param calendarTypeEnum calendarTypeEnum
         * @return build
         */
        public Builder calendarTypeEnum(CalendarTypeEnum calendarTypeEnum) {
            this.calendarTypeEnum = calendarTypeEnum;
            return this;
        }

        /**
         * 设置 命主 市
         *
         * @param city city
         * @return build
         */
        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /**
         * 设置 命主  生日 时间戳
         *
         * @param birTimestamp birTimestamp
         * @return build
         */
        public Builder birTimestamp(long birTimestamp) {
            // Left unset, the timestamp stays 0; UserBaziInfoModel.isNotCompleteInfo treats only
            // -1 as a missing timestamp.
            this.birTimestamp = birTimestamp;
            return this;
        }

        /**
         * 设置 labelId
         *
         * @param labelId labelId
         * @return build
         */
        public Builder labelId(String labelId) {
            this.labelId = labelId;
            return this;
        }

        /**
         * 构建参数对象
         *
         * @return build
         */
        public AddUserBaziParamsModel build() {
            // Can be called more than once; each call yields a separate model from the builder's
            // current values. Set sexEnum and calendarTypeEnum first if the result will reach
            // UserBaziInfoModel's converting constructor, which calls getCode on both.
            return new AddUserBaziParamsModel(this);
        }

    }
}
