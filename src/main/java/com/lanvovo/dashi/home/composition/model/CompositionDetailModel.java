/*
 * Holds a parsed JSON response as a tree of plain beans that Gson fills from the keys named in
 * @SerializedName. The root has one info object, which carries flags, scores, user ids, two
 * avatar/nickname blocks and an alloy_plate_res envelope. That envelope's data branches into a
 * hePan summary and two lists of analyses. Every type is a mutable holder with a getter and setter
 * per field and no logic, so callers walk the tree top-down and null-check each level. Gson leaves
 * an absent key as null for objects, lists and boxed numbers and as 0 for ints. All types
 * implement Serializable, so a parsed tree can also go through Java serialization.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree: Gson builds it from a JSON object whose only mapped key is info, and by
 * default it ignores any other top-level keys.
 */
public class CompositionDetailModel implements Serializable {

    /**
     * Fixed version stamp for Java serialization. While it stays the same, a stream written before
     * a compatible field change still reads back; changing it makes such streams fail with
     * InvalidClassException, and the same holds for each nested type's own value.
     */
    private static final long serialVersionUID = 3110896646861690707L;

    /**
     * Null when the response has no info key or info is JSON null, and everything else in the tree
     * hangs under it.
     */
    @SerializedName("info")
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Main content object: its scalar fields are read directly, while alloyPlateRes, leftInfo and
     * rightInfo lead to nested beans that may each be null.
     */
    public static class InfoBean implements Serializable {

        private static final long serialVersionUID = 2089318045875308393L;

        /**
         * Kept as an int, not a boolean, so Gson reads it only from a JSON number or numeric
         * string; a JSON true/false here makes parsing throw JsonSyntaxException, and isFollow
         * follows the same rule.
         */
        @SerializedName("is_open")
        private int isOpen;
        @SerializedName("alloy_plate_keyword")
        private String alloyPlateKeyword;
        /**
         * Copied from the JSON with no validation, so code that branches on it must handle
         * unexpected values, and 0 also stands for an absent key.
         */
        @SerializedName("status")
        private int status;
        /**
         * User ids arrive as strings here, while lastCommentUid is a number, so comparing them
         * needs a conversion such as Long.parseLong or String.valueOf.
         */
        @SerializedName("invitee_uid")
        private String inviteeUid;
        @SerializedName("is_follow")
        private int isFollow;
        /**
         * Its class is declared at the outer level as CompositionDetailModel.AlloyPlateRes, not
         * inside InfoBean.
         */
        @SerializedName("alloy_plate_res")
        private AlloyPlateRes alloyPlateRes;
        /**
         * Held apart from hePan.generalScore inside alloyPlateRes, and nothing here keeps the two
         * in step, so they can differ.
         */
        @SerializedName("alloy_plate_score")
        private int alloyPlateScore;
        /**
         * An absent key reads as 0, and the setter accepts any int, negatives included, since no
         * check is made.
         */
        @SerializedName("new_comment_num")
        private int newCommentNum;
        /**
         * leftInfo and rightInfo are parsed into separate classes with identical keys, so each
         * side can be null on its own and their beans cannot be assigned to each other's field.
         */
        @SerializedName("left_info")
        private LeftInfoBean leftInfo;
        @SerializedName("inviter_uid")
        private String inviterUid;
        /**
         * A boxed Long, unlike the int fields, so a missing or JSON-null value stays null, and
         * unboxing it into a long without a null check throws NullPointerException.
         */
        @SerializedName("last_comment_uid")
        private Long lastCommentUid;
        @SerializedName("right_info")
        private RightInfoBean rightInfo;

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public String getAlloyPlateKeyword() {
            return alloyPlateKeyword;
        }

        public void setAlloyPlateKeyword(String alloyPlateKeyword) {
            this.alloyPlateKeyword = alloyPlateKeyword;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInviteeUid() {
            return inviteeUid;
        }

        public void setInviteeUid(String inviteeUid) {
            this.inviteeUid = inviteeUid;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public AlloyPlateRes getAlloyPlateRes() {
            return alloyPlateRes;
        }

        public void setAlloyPlateRes(AlloyPlateRes alloyPlateRes) {
            this.alloyPlateRes = alloyPlateRes;
        }

        public int getAlloyPlateScore() {
            return alloyPlateScore;
        }

        public void setAlloyPlateScore(int alloyPlateScore) {
            this.alloyPlateScore = alloyPlateScore;
        }

        public int getNewCommentNum() {
            return newCommentNum;
        }

        public void setNewCommentNum(int newCommentNum) {
            this.newCommentNum = newCommentNum;
        }

        public LeftInfoBean getLeftInfo() {
            return leftInfo;
        }

        public void setLeftInfo(LeftInfoBean leftInfo) {
            this.leftInfo = leftInfo;
        }

        public String getInviterUid() {
            return inviterUid;
        }

        public void setInviterUid(String inviterUid) {
            this.inviterUid = inviterUid;
        }

        public Long getLastCommentUid() {
            return lastCommentUid;
        }

        public void setLastCommentUid(Long lastCommentUid) {
            this.lastCommentUid = lastCommentUid;
        }

        public RightInfoBean getRightInfo() {
            return rightInfo;
        }

        public void setRightInfo(RightInfoBean rightInfo) {
            this.rightInfo = rightInfo;
        }

        public static class LeftInfoBean implements Serializable {

            private static final long serialVersionUID = -6886312893750474642L;

            @SerializedName("avatar")
            private String avatar;
            @SerializedName("nickname")
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * Same shape as LeftInfoBean but its own type with its own serialVersionUID, so changing
         * one leaves the other's serialized form alone.
         */
        public static class RightInfoBean implements Serializable {

            private static final long serialVersionUID = -3587409184679050371L;

            @SerializedName("avatar")
            private String avatar;
            @SerializedName("nickname")
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * Envelope with a ret code, msg text and a data payload; data can be null even when the
     * envelope exists, so check it before reaching hePan or the lists.
     */
    public static class AlloyPlateRes implements Serializable {

        private static final long serialVersionUID = -4843183180839430159L;

        @SerializedName("data")
        private DataBean data;
        @SerializedName("msg")
        private String msg;
        /**
         * A primitive int, so an absent ret reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        @SerializedName("ret")
        private int ret;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON token: strings stay String,
         * numbers become Double by default (3 arrives as 3.0), arrays become List and objects
         * become Map. Callers must check the type before casting, and subMsg follows the same
         * rule.
         */
        @SerializedName("subCode")
        private Object subCode;
        @SerializedName("subMsg")
        private Object subMsg;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public Object getSubCode() {
            return subCode;
        }

        public void setSubCode(Object subCode) {
            this.subCode = subCode;
        }

        public Object getSubMsg() {
            return subMsg;
        }

        public void setSubMsg(Object subMsg) {
            this.subMsg = subMsg;
        }

        /**
         * Payload of the envelope: one hePan summary plus palace and phase analysis lists, each of
         * which can be null on its own.
         */
        public static class DataBean implements Serializable {

            private static final long serialVersionUID = 4910735607442351280L;

            @SerializedName("hePan")
            private HePanBean hePan;
            /**
             * An absent key gives null rather than an empty list, so loops over palaceAnalyses or
             * phaseAnalyses need a null check first; an empty JSON array gives an empty list.
             */
            @SerializedName("palaceAnalyses")
            private List<PalaceAnalysesBean> palaceAnalyses;
            @SerializedName("phaseAnalyses")
            private List<PhaseAnalysesBean> phaseAnalyses;

            public HePanBean getHePan() {
                return hePan;
            }

            public void setHePan(HePanBean hePan) {
                this.hePan = hePan;
            }

            /**
             * Returns the held list itself, not a copy, so adding to or removing from the result
             * changes this bean.
             */
            public List<PalaceAnalysesBean> getPalaceAnalyses() {
                return palaceAnalyses;
            }

            public void setPalaceAnalyses(List<PalaceAnalysesBean> palaceAnalyses) {
                this.palaceAnalyses = palaceAnalyses;
            }

            public List<PhaseAnalysesBean> getPhaseAnalyses() {
                return phaseAnalyses;
            }

            public void setPhaseAnalyses(List<PhaseAnalysesBean> phaseAnalyses) {
                this.phaseAnalyses = phaseAnalyses;
            }

            /**
             * Summary block holding one generalScore, the two cons strings, a single
             * MainAnalysisBean and a scores list of title/score pairs.
             */
            public static class HePanBean implements Serializable {

                private static final long serialVersionUID = -9153217045821423232L;

                /**
                 * Defaults to 0 when absent, and no range is enforced, so any int in the JSON is
                 * kept as is.
                 */
                @SerializedName("generalScore")
                private int generalScore;
                @SerializedName("itCons")
                private String itCons;
                @SerializedName("mainAnalysis")
                private MainAnalysisBean mainAnalysis;
                @SerializedName("myCons")
                private String myCons;
                /**
                 * Entries keep the JSON array's order; nothing here sorts or deduplicates them.
                 */
                @SerializedName("scores")
                private List<ScoresBean> scores;

                public int getGeneralScore() {
                    return generalScore;
                }

                public void setGeneralScore(int generalScore) {
                    this.generalScore = generalScore;
                }

                public String getItCons() {
                    return itCons;
                }

                public void setItCons(String itCons) {
                    this.itCons = itCons;
                }

                public MainAnalysisBean getMainAnalysis() {
                    return mainAnalysis;
                }

                public void setMainAnalysis(MainAnalysisBean mainAnalysis) {
                    this.mainAnalysis = mainAnalysis;
                }

                public String getMyCons() {
                    return myCons;
                }

                public void setMyCons(String myCons) {
                    this.myCons = myCons;
                }

                public List<ScoresBean> getScores() {
                    return scores;
                }

                public void setScores(List<ScoresBean> scores) {
                    this.scores = scores;
                }

                /**
                 * This type holds the same keys as PhaseAnalysisItem, and both implement
                 * Serializable.
                 */
                public static class MainAnalysisBean implements Serializable {

                    private static final long serialVersionUID = 3613134435809454995L;

                    @SerializedName("analysis")
                    private String analysis;
                    @SerializedName("itsStar")
                    private String itsStar;
                    @SerializedName("itsStarCons")
                    private String itsStarCons;
                    @SerializedName("myStar")
                    private String myStar;
                    @SerializedName("myStarCons")
                    private String myStarCons;

                    /**
                     * Stored as a String, so an angle sent as a JSON number is read as its text
                     * (90 becomes "90"), and any arithmetic on it needs parsing first.
                     */
                    @SerializedName("phaseAngle")
                    private String phaseAngle;
                    @SerializedName("phaseType")
                    private String phaseType;
                    @SerializedName("tag")
                    private String tag;

                    public String getAnalysis() {
                        return analysis;
                    }

                    public void setAnalysis(String analysis) {
                        this.analysis = analysis;
                    }

                    public String getItsStar() {
                        return itsStar;
                    }

                    public void setItsStar(String itsStar) {
                        this.itsStar = itsStar;
                    }

                    public String getItsStarCons() {
                        return itsStarCons;
                    }

                    public void setItsStarCons(String itsStarCons) {
                        this.itsStarCons = itsStarCons;
                    }

                    public String getMyStar() {
                        return myStar;
                    }

                    public void setMyStar(String myStar) {
                        this.myStar = myStar;
                    }

                    public String getMyStarCons() {
                        return myStarCons;
                    }

                    public void setMyStarCons(String myStarCons) {
                        this.myStarCons = myStarCons;
                    }

                    public String getPhaseAngle() {
                        return phaseAngle;
                    }

                    public void setPhaseAngle(String phaseAngle) {
                        this.phaseAngle = phaseAngle;
                    }

                    public String getPhaseType() {
                        return phaseType;
                    }

                    public void setPhaseType(String phaseType) {
                        this.phaseType = phaseType;
                    }

                    public String getTag() {
                        return tag;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }
                }

                /**
                 * One title/score pair; score is an int, so a fractional JSON value such as 7.5
                 * makes Gson throw JsonSyntaxException.
                 */
                public static class ScoresBean implements Serializable {

                    private static final long serialVersionUID = 4251045712502443705L;

                    @SerializedName("score")
                    private int score;
                    @SerializedName("title")
                    private String title;

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * The enclosing type is Serializable, and its analyses list holds PhaseAnalysisItem,
             * which is Serializable too, so Java serialization covers a non-empty list. Gson is
             * unaffected.
             */
            public static class PhaseAnalysesBean implements Serializable {

                private static final long serialVersionUID = -724439870179010600L;

                /**
                 * Elements are the nested PhaseAnalysisItem type; the list is null when the key is
                 * absent.
                 */
                @SerializedName("analyses")
                private List<PhaseAnalysisItem> analyses;
                private int color;
                @SerializedName("guide")
                private String guide;
                @SerializedName("score")
                private int score;
                @SerializedName("title")
                private String title;


                /**
                 * Returns the stored list reference; null means the JSON had no analyses key or
                 * held null there.
                 */
                public List<PhaseAnalysisItem> getAnalyses() {
                    return analyses;
                }

                public void setAnalyses(List<PhaseAnalysisItem> analyses) {
                    this.analyses = analyses;
                }

                public int getColor() {
                    return color;
                }

                public void setColor(int color) {
                    this.color = color;
                }

                public String getGuide() {
                    return guide;
                }

                public void setGuide(String guide) {
                    this.guide = guide;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Mapped from JSON through Gson. The getter and setter order here has no effect
                 * on the mapping, which follows the annotated field names.
                 */
                public static class PhaseAnalysisItem implements Serializable {

                    /**
                     * These string fields match MainAnalysisBean's keys, but the two types are
                     * unrelated, so one cannot be passed where the other is expected, and copying
                     * takes a setter call per field.
                     */
                    @SerializedName("analysis")
                    private String analysis;
                    @SerializedName("tag")
                    private String tag;
                    @SerializedName("phaseType")
                    private String phaseType;
                    @SerializedName("phaseAngle")
                    private String phaseAngle;
                    @SerializedName("itsStarCons")
                    private String itsStarCons;
                    @SerializedName("itsStar")
                    private String itsStar;
                    @SerializedName("myStarCons")
                    private String myStarCons;
                    @SerializedName("myStar")
                    private String myStar;


                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    public void setPhaseType(String phaseType) {
                        this.phaseType = phaseType;
                    }

                    public void setPhaseAngle(String phaseAngle) {
                        this.phaseAngle = phaseAngle;
                    }

                    public void setItsStarCons(String itsStarCons) {
                        this.itsStarCons = itsStarCons;
                    }

                    public void setItsStar(String itsStar) {
                        this.itsStar = itsStar;
                    }

                    public void setMyStarCons(String myStarCons) {
                        this.myStarCons = myStarCons;
                    }

                    public void setMyStar(String myStar) {
                        this.myStar = myStar;
                    }


                    public String getTag() {
                        return tag;
                    }

                    public String getPhaseType() {
                        return phaseType;
                    }

                    public String getPhaseAngle() {
                        return phaseAngle;
                    }

                    public String getItsStarCons() {
                        return itsStarCons;
                    }

                    public String getItsStar() {
                        return itsStar;
                    }

                    public String getMyStarCons() {
                        return myStarCons;
                    }

                    public String getMyStar() {
                        return myStar;
                    }


                    public void setAnalysis(String analysis) {
                        this.analysis = analysis;
                    }

                    public String getAnalysis() {
                        return analysis;
                    }
                }
            }

            /**
             * Four string fields and no numeric score, unlike PhaseAnalysesBean; any field missing
             * from the JSON stays null.
             */
            public static class PalaceAnalysesBean implements Serializable {

                private static final long serialVersionUID = -8664446384818907806L;

                @SerializedName("analysis")
                private String analysis;
                @SerializedName("desc")
                private String desc;
                @SerializedName("target")
                private String target;
                @SerializedName("title")
                private String title;

                public String getAnalysis() {
                    return analysis;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getTarget() {
                    return target;
                }

                public void setTarget(String target) {
                    this.target = target;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
