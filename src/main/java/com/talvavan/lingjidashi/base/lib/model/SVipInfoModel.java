/*
 * Holds SVIP data as read from JSON by Gson, which maps each key named in @SerializedName onto the
 * private field. A missing key leaves null for objects and false for booleans. Privileges nest
 * three levels deep, from privileges through describe to live_paid_top, which adds a text and a
 * list of highlight strings. Every class is Serializable with a fixed serialVersionUID, so a
 * stored or passed instance stays readable as long as the fields stay compatible. The isOpen flag
 * has two accessor pairs, isIsOpen/setIsOpen and isOpen/setOpen, that read and write the same
 * field.
 */
package com.talvavan.lingjidashi.base.lib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * SVIP信息
 *
 */
public class SVipInfoModel implements Serializable {

    /**
     * A fixed UID stops the JVM from deriving one from the class shape, so adding methods alone
     * does not break deserializing older instances.
     */
    private static final long serialVersionUID = -5129053157025545607L;

    /**
     * Kept as text, so the model does no numeric parsing and a non-numeric value passes through
     * unchanged.
     */
    @SerializedName("month")
    private String month;
    @SerializedName("is_open")
    private boolean isOpen;
    /**
     * Filled only from the "is_open_renewable" key; with the key absent it reads false.
     */
    @SerializedName("is_open_renewable")
    private boolean isOpenRenewable;
    @SerializedName("info_url")
    private String info_url;
    /**
     * Also a string. Any arithmetic or formatting on it must parse it first and handle null.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("uid")
    private String uid;
    /**
     * The list is stored and returned as given, not copied, so callers share and can change the
     * same instance.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("privileges")
    private PrivilegesBean privileges;


    public boolean isOpenRenewable() {
        return isOpenRenewable;
    }

    public void setOpenRenewable(boolean openRenewable) {
        isOpenRenewable = openRenewable;
    }

    /**
     * Wraps one "describe" object; every nested level can be null when its key is absent.
     */
    public static class PrivilegesBean implements Serializable {
        private static final long serialVersionUID = 7871432292752321299L;

        @SerializedName("describe")
        private DescribeBean describe;

        public DescribeBean getDescribe() {
            return describe;
        }

        public void setDescribe(DescribeBean describe) {
            this.describe = describe;
        }

        public static class DescribeBean implements Serializable {
            private static final long serialVersionUID = 7151618816638968288L;

            @SerializedName("live_paid")
            private String livePaid;
            @SerializedName("live_paid_top")
            private LivePayTop livePaidTop;
            @SerializedName("voc")
            private String voc;

            public String getLivePaid() {
                return livePaid;
            }

            public void setLivePaid(String livePaid) {
                this.livePaid = livePaid;
            }

            public LivePayTop getLivePaidTop() {
                return livePaidTop;
            }

            public void setLivePaidTop(LivePayTop livePaidTop) {
                this.livePaidTop = livePaidTop;
            }

            public String getVoc() {
                return voc;
            }

            public void setVoc(String voc) {
                this.voc = voc;
            }

            /**
             * highlight is a plain string list kept next to text; this class does not say how the
             * two are combined for display.
             */
            public static class LivePayTop implements Serializable {

                private static final long serialVersionUID = -5585875608050792141L;

                @SerializedName("text")
                private String text;
                @SerializedName("highlight")
                private List<String> highlight;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public List<String> getHighlight() {
                    return highlight;
                }

                public void setHighlight(List<String> highlight) {
                    this.highlight = highlight;
                }
            }
        }
    }


    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Returns the same field as isOpen(). Either getter or setter pair can be used
     * interchangeably.
     */
    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        isOpen = open;
    }



    public String getInfo_url() {
        return info_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public PrivilegesBean getPrivileges() {
        return privileges;
    }

    public void setPrivileges(PrivilegesBean privileges) {
        this.privileges = privileges;
    }



    /**
     * Second accessor pair over isOpen. setOpen(false) is seen by isIsOpen() and the other way
     * round.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }


}
