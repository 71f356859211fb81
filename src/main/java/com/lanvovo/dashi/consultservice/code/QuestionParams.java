/*
 * Serializable description of a question being paid for: its texts, a price and an original price
 * as strings, and optional details of the teacher being asked. Which fields are filled depends on
 * the constructor: only the five-argument form sets topTitle and teacherInfo, and only the
 * four-argument form sets originPrice. PayParams.setQuestionParams reads price with
 * Double.parseDouble, so a non-numeric price there turns the coin amount into "0".
 */
package com.lanvovo.dashi.consultservice.code;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class QuestionParams implements Serializable
{

    private static final long serialVersionUID = -4162095294423903656L;

    /**
     * 顶部标题
     */
    private String topTitle;


    /**
     * 问题标题
     */
    private String title;

    /**
     * 问题本身-提问内容
     */
    private String content;

    /**
     * 问题支付金额
     */
    private String price;

    /**
     * 原价
     */
    private String originPrice;

    /**
     * Null unless the five-argument constructor or setTeacherInfo supplied it.
     */
    private AskTeacherInfo teacherInfo;

    /**
     * Leaves topTitle, originPrice and teacherInfo null.
     */
    public QuestionParams(String title, String content, String price)
    {
        this.title = title;
        this.content = content;
        this.price = price;
    }

    public QuestionParams(String title, String content, String price, String originPrice)
    {
        this.title = title;
        this.content = content;
        this.price = price;
        this.originPrice = originPrice;
    }

    public QuestionParams(String topTitle, String title, String content, String price, AskTeacherInfo info)
    {
        this.topTitle = topTitle;
        this.title = title;
        this.content = content;
        this.price = price;
        this.teacherInfo = info;
    }

    public String getContent()
    {
        return this.content;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    /**
     * The price stays a string with no parsing or validation here; for example "12.5" is stored
     * and returned as is.
     */
    public String getPrice()
    {
        return this.price;
    }

    public AskTeacherInfo getTeacherInfo() {
        return teacherInfo;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getTopTitle()
    {
        return this.topTitle;
    }

    public void setContent(String value)
    {
        this.content = value;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(String value)
    {
        this.price = value;
    }

    /**
     * Returns this so it can be chained after a constructor, unlike the other setters, which
     * return void.
     */
    public QuestionParams setTeacherInfo(AskTeacherInfo teacherInfo) {
        this.teacherInfo = teacherInfo;
        return this;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTopTitle(String value)
    {
        this.topTitle = value;
    }

    /**
     * 被提问老师的信息
     */
    public static class AskTeacherInfo implements Serializable
    {

        private static final long serialVersionUID = -1718310605384123530L;

        /**
         * 回答数
         */
        private int answerCount;

        /**
         * 头像
         */
        private String avatar;

        /**
         * 粉丝数
         */
        private int fansCount;

        /**
         * 职称
         */
        private String jobTitle;

        /**
         * 教师名称昵称
         */
        private String nickname;

        /**
         * 统计得分
         */
        private float score;

        /**
         * 从业年限
         */
        private String year;

        /**
         * Fields start at 0, null or 0.0 until set one by one or through bindDataByUser.
         */
        public AskTeacherInfo() {
        }

        /**
         * Copies seven profile fields from the User and returns this for chaining; a null user
         * changes nothing. Each copied value overwrites whatever was set before.
         */
        public AskTeacherInfo bindDataByUser(User user) {
            if (user == null) {
                return this;
            }
            setNickname(user.getNickname());
            setAvatar(user.getAvatar());
            setJobTitle(user.getJobTitle());
            // The User's work year is copied into year, which is kept as a string here.
            setYear(user.getWorkYear());
            setScore(user.getScore());
            setFansCount(user.getFansCount());
            setAnswerCount(user.getAnswerCount());
            return this;
        }

        public int getAnswerCount()
        {
            return this.answerCount;
        }

        public String getAvatar()
        {
            return this.avatar;
        }

        public int getFansCount()
        {
            return this.fansCount;
        }

        public String getJobTitle()
        {
            return this.jobTitle;
        }

        public String getNickname()
        {
            return this.nickname;
        }

        /**
         * A float statistic copied from the User or set directly; nothing here bounds its range.
         */
        public float getScore()
        {
            return this.score;
        }

        public String getYear()
        {
            return this.year;
        }

        public void setAnswerCount(int value)
        {
            this.answerCount = value;
        }

        public void setAvatar(String value)
        {
            this.avatar = value;
        }

        public void setFansCount(int value)
        {
            this.fansCount = value;
        }

        public void setJobTitle(String value)
        {
            this.jobTitle = value;
        }

        public void setNickname(String value)
        {
            this.nickname = value;
        }

        public void setScore(float value)
        {
            this.score = value;
        }

        public void setYear(String value)
        {
            this.year = value;
        }
    }
}
