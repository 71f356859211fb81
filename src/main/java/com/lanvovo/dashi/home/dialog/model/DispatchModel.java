/*
 * Gson-mapped response that extends ActionModel with a dispatch type, a guide flag, a code-user
 * flag, a code string and a raw JSON payload. The payload stays an unparsed JsonElement. The
 * nested static classes describe one shape that callers can turn it into: DataInfoModel wraps a
 * DataModel under key list, and that model's own list array holds ListBean items. Each ListBean
 * may carry an ActionChild group with its own DestBean items. Fields change only through setters,
 * and no method checks or derives a value.
 */
package com.lanvovo.dashi.home.dialog.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.JsonElement;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

public class DispatchModel extends ActionModel {
    /**
     * Fixed Java serialization version; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 890973405377361147L;

    /**
     * 占卜类型
     **/
    public static final String TYPE_TAROT = "tarot";
    /**
     * 活动
     **/
    public static final String TYPE_ACTIVITY = "activity";
    /**
     * 活动2
     **/
    public static final String TYPE_ACTIVITY_2 = "activity_2";
    /**
     * 新人礼包
     **/
    public static final String TYPE_NEWCOMER_GIFT = "newcomer_gift";



    /**
     * Nothing in this class compares type against these constants, so any dispatcher_type string,
     * including one not listed here, is stored unchanged.
     */
    public static final String TYPE_CODE = "code_user";


    public static final String TYPE_TAGS = "tags";
    /**
     * 占卜返利
     **/
    public static final String TYPE_TAROT_FAN_LI = "tarot_fanli";
    /**
     * 塔罗免费
     **/
    public static final String TYPE_TAROT_FREE = "tarot_free";

    public static final String TYPE_XI_FEN = "xifen";


    /**
     * 课程
     **/
    public static final String TYPE_COURSE = "course";

    /**
     * Kept as a raw JSON tree, so an object, array, primitive or JsonNull payload all parse
     * without error. Callers must convert it themselves, for example into DataInfoModel.
     */
    @SerializedName("data")
    @Expose
    private JsonElement data;

    /**
     * Read from key dispatcher_type, not type. Because getType and setType are overridden, calls
     * through an ActionModel reference read and write this field.
     */
    @SerializedName("dispatcher_type")
    @Expose
    private String type;

    /**
     * A missing key leaves the primitive default false.
     */
    @SerializedName("is_guide")
    @Expose
    private boolean isGuide;

    /**
     * isCode() returns this is_code_user flag, not the code string below.
     */
    @SerializedName("is_code_user")
    @Expose
    private boolean isCode;

    @SerializedName("code")
    @Expose
    private String code;


    public String getCode() {
        return code;
    }

    public JsonElement getData() {
        return data;
    }

    @Override
    public String getType() {
        return type;
    }

    public boolean isCode() {
        return isCode;
    }

    public boolean isGuide() {
        return isGuide;
    }

    /**
     * This overloads setCode(String): a boolean argument sets the is_code_user flag, while a
     * String sets the code value. So setCode(true) and setCode("x") write different fields.
     */
    public void setCode(boolean code) {
        isCode = code;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataInfoModel implements Serializable {
        private static final long serialVersionUID = -6156993087137427780L;

        private DataModel list;

        public DataModel getList() {
            return list;
        }

        public void setList(DataModel list) {
            this.list = list;
        }
    }

    /**
     * Titled group of entries; the list array maps to ListBean items and stays null when the key
     * is absent.
     */
    public static class DataModel implements Serializable {
        private static final long serialVersionUID = 7671085168002563062L;

        private String desc;

        @SerializedName("list")
        private List<ListBean> list;

        private String title;

        public String getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * First-level entry holding an action string, its actioncontent as raw JSON, an image and
         * an optional child group. The child group has the same title, desc and list shape.
         */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = 5614659776802410215L;

            @SerializedName("action")
            private String action;

            @SerializedName("actioncontent")
            private JsonElement actioncontent;

            @SerializedName("child")
            private ActionChild child;
            @SerializedName("image")
            private String image;

            public String getAction() {
                return action;
            }

            public JsonElement getActioncontent() {
                return actioncontent;
            }

            public ActionChild getChild() {
                return child;
            }

            public String getImage() {
                return image;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setActioncontent(JsonElement actioncontent) {
                this.actioncontent = actioncontent;
            }

            public void setChild(ActionChild child) {
                this.child = child;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Second level of entries; DestBean has no child field, so the nesting goes no deeper
             * than this.
             */
            public static class ActionChild implements Serializable {
                private static final long serialVersionUID = 9119427590654394060L;

                @SerializedName("desc")
                private String desc;

                @SerializedName("list")
                private List<DestBean> list;
                @SerializedName("title")
                private String title;

                public String getDesc() {
                    return desc;
                }

                public List<DestBean> getList() {
                    return list;
                }

                public String getTitle() {
                    return title;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setList(List<DestBean> list) {
                    this.list = list;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Leaf entry with the same action, actioncontent and image keys as ListBean;
                 * actioncontent again stays raw JSON for the caller to interpret.
                 */
                public static class DestBean implements Serializable {
                    private static final long serialVersionUID = -5132391553774178645L;

                    @SerializedName("action")
                    private String action;

                    @SerializedName("actioncontent")
                    private JsonElement actioncontent;

                    @SerializedName("image")
                    private String image;

                    public String getAction() {
                        return action;
                    }

                    public JsonElement getActioncontent() {
                        return actioncontent;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setAction(String action) {
                        this.action = action;
                    }

                    public void setActioncontent(JsonElement actioncontent) {
                        this.actioncontent = actioncontent;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }
                }
            }
        }
    }
}
