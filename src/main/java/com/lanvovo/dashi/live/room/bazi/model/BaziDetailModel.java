/*
 * Read-only tree of Serializable beans with private fields, getters and no setters or annotations,
 * so values arrive only through reflection-based deserialization or Java serialization. Each
 * snake_case field name is the JSON key it maps from. The top level has three sections, and each
 * section nests its own beans. Any field, list or nested bean may be null when its key is missing,
 * so callers should null-check each level before going deeper.
 */
package com.lanvovo.dashi.live.room.bazi.model;

import java.io.Serializable;
import java.util.List;

/** BaZi chart of a seat user (live BaZi pages): love and marriage advice, career, character analysis. Texts come as lists of paragraphs. */
public class BaziDetailModel implements Serializable {
    /**
     * Only this outer class has a fixed id; each nested bean gets the default id Java computes
     * from its own fields.
     */
    private static final long serialVersionUID = 5326281917458032401L;

    /**
     * Its key is also used inside HunLianJianYiBeanX for a different type; the X suffix separates
     * the outer section bean from the inner one.
     */
    private HunLianJianYiBeanX hun_lian_jian_yi;
    private ShiYeFaZhanBean shi_ye_fa_zhan;
    /**
     * Same pattern as hun_lian_jian_yi: the key repeats one level down inside XingGeFenXiBeanX
     * with a different type.
     */
    private XingGeFenXiBeanX xing_ge_fen_xi;

    public HunLianJianYiBeanX getHun_lian_jian_yi() {
        return hun_lian_jian_yi;
    }

    public ShiYeFaZhanBean getShi_ye_fa_zhan() {
        return shi_ye_fa_zhan;
    }

    public XingGeFenXiBeanX getXing_ge_fen_xi() {
        return xing_ge_fen_xi;
    }

    /** Love and marriage advice. */
    public static class HunLianJianYiBeanX implements Serializable {
        private GanQingHunYinBean gan_qing_hun_yin;
        /**
         * Same key as the outer section, but its value is the HunLianJianYiBean holding the love
         * analysis and the matches.
         */
        private HunLianJianYiBean hun_lian_jian_yi;
        private JieHunShiJiBean jie_hun_shi_ji;
        private LianAiShiJiBean lian_ai_shi_ji;
        private LianAiTaoHuaBean lian_ai_tao_hua;

        public GanQingHunYinBean getGan_qing_hun_yin() {
            return gan_qing_hun_yin;
        }

        public HunLianJianYiBean getHun_lian_jian_yi() {
            return hun_lian_jian_yi;
        }

        public JieHunShiJiBean getJie_hun_shi_ji() {
            return jie_hun_shi_ji;
        }

        public LianAiShiJiBean getLian_ai_shi_ji() {
            return lian_ai_shi_ji;
        }

        public LianAiTaoHuaBean getLian_ai_tao_hua() {
            return lian_ai_tao_hua;
        }

        /** Feelings and marriage: analysis, looks and character of the partner. */
        public static class GanQingHunYinBean implements Serializable {
            /**
             * One string per paragraph, in the order the data gives them.
             */
            private List<String> gan_qing_hun_yin_fen_xi;
            /**
             * Single strings, not paragraph lists like the analysis above.
             */
            private String wai_mao;
            private String xing_ge;

            public List<String> getGan_qing_hun_yin_fen_xi() {
                return gan_qing_hun_yin_fen_xi;
            }

            public String getWai_mao() {
                return wai_mao;
            }

            public String getXing_ge() {
                return xing_ge;
            }

        }

        /** Love analysis, favourable element, matching zodiac signs and five-element matches. */
        public static class HunLianJianYiBean implements Serializable {
            private List<String> ai_qing_fen_xi;
            /**
             * A single string, while the two match fields below are a nested bean and a list.
             */
            private String xi_yong_shen;
            private HunPeiShengXiaoNianFenBean hun_pei_sheng_xiao_nian_fen;
            /**
             * One entry for each pairing of the woman's and the man's elements.
             */
            private List<WuXingHunPeiBean> wu_xing_hun_pei;

            public List<String> getAi_qing_fen_xi() {
                return ai_qing_fen_xi;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public HunPeiShengXiaoNianFenBean getHun_pei_sheng_xiao_nian_fen() {
                return hun_pei_sheng_xiao_nian_fen;
            }

            public List<WuXingHunPeiBean> getWu_xing_hun_pei() {
                return wu_xing_hun_pei;
            }

            /** Zodiac signs by how well they match, best first. */
            public static class HunPeiShengXiaoNianFenBean implements Serializable {
                /**
                 * Kept apart from the six graded lists below, which each hold plain strings.
                 */
                private String shi_he_sheng_xiao;
                /**
                 * Any of these six lists may be null or empty for a given chart.
                 */
                private List<String> shang_shang_deng;
                private List<String> shang_deng;
                private List<String> zhong_deng;
                private List<String> zhong_xia_deng;
                private List<String> xia_deng;
                private List<String> xia_xia_deng;

                public String getShi_he_sheng_xiao() {
                    return shi_he_sheng_xiao;
                }

                public List<String> getShang_shang_deng() {
                    return shang_shang_deng;
                }

                public List<String> getShang_deng() {
                    return shang_deng;
                }

                public List<String> getZhong_deng() {
                    return zhong_deng;
                }

                public List<String> getZhong_xia_deng() {
                    return zhong_xia_deng;
                }

                public List<String> getXia_deng() {
                    return xia_deng;
                }

                public List<String> getXia_xia_deng() {
                    return xia_xia_deng;
                }

            }

            /** One five-element match: the woman's and the man's favourable element and the analysis. */
            public static class WuXingHunPeiBean implements Serializable {
                private String nv_yong_shen;
                private String nan_yong_shen;
                private String fen_xi;

                public String getNv_yong_shen() {
                    return nv_yong_shen;
                }

                public String getNan_yong_shen() {
                    return nan_yong_shen;
                }

                public String getFen_xi() {
                    return fen_xi;
                }

            }
        }

        /** Marriage timing: good and ordinary years. */
        public static class JieHunShiJiBean implements Serializable {
            /**
             * Has the same shape as LianAiShiJiBean but is a separate type, so one can't be passed
             * where the other is expected.
             */
            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }

        }

        /** Love timing: good and ordinary years. */
        public static class LianAiShiJiBean implements Serializable {
            /**
             * Same two year lists as the marriage timing bean, read from the lian_ai_shi_ji key.
             */
            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }

        }

        /** Peach blossoms (romance stars) of the chart and their analysis. */
        public static class LianAiTaoHuaBean implements Serializable {
            private String fen_xi;
            /**
             * Zero or more blossoms, each described by a TaoHuaBean.
             */
            private List<TaoHuaBean> tao_hua;

            public String getFen_xi() {
                return fen_xi;
            }

            public List<TaoHuaBean> getTao_hua() {
                return tao_hua;
            }

            /** One peach blossom: name, introduction, picture. */
            public static class TaoHuaBean implements Serializable {
                private String hua_ming;
                private String jian_jie;
                /**
                 * The picture arrives as a plain string; this model does nothing with it.
                 */
                private String photo_url;

                public String getHua_ming() {
                    return hua_ming;
                }

                public String getJian_jie() {
                    return jian_jie;
                }

                public String getPhoto_url() {
                    return photo_url;
                }

            }
        }
    }

    /** Career: achievement, development, direction, recent luck, helpful zodiac signs. */
    public static class ShiYeFaZhanBean implements Serializable {
        /**
         * A single string, while fa_zhan_zhi_ye below is a paragraph list.
         */
        private String shi_ye_cheng_jiu;
        private List<String> fa_zhan_zhi_ye;
        private String zhi_ye_fang_xiang;
        private String jin_qi_shi_ye_yun;
        /**
         * One entry per helpful sign, each with its own picture string.
         */
        private List<SanCaiGuiRenBean> san_cai_gui_ren;

        public String getShi_ye_cheng_jiu() {
            return shi_ye_cheng_jiu;
        }

        public List<String> getFa_zhan_zhi_ye() {
            return fa_zhan_zhi_ye;
        }

        public String getZhi_ye_fang_xiang() {
            return zhi_ye_fang_xiang;
        }

        public String getJin_qi_shi_ye_yun() {
            return jin_qi_shi_ye_yun;
        }

        public List<SanCaiGuiRenBean> getSan_cai_gui_ren() {
            return san_cai_gui_ren;
        }

        /** A helpful zodiac sign and its picture. */
        public static class SanCaiGuiRenBean implements Serializable {
            private String sheng_xiao;
            /**
             * Same plain string form as the picture in TaoHuaBean.
             */
            private String photo_url;

            public String getSheng_xiao() {
                return sheng_xiao;
            }

            public String getPhoto_url() {
                return photo_url;
            }

        }
    }

    /** Character analysis. */
    public static class XingGeFenXiBeanX implements Serializable {
        /**
         * Nested under the same key as the outer section field, but with its own XingGeFenXiBean
         * type.
         */
        private XingGeFenXiBean xing_ge_fen_xi;
        private ZhenShiDeNinBean zhen_shi_de_nin;
        private BieRenYinXiangBean bie_ren_yin_xiang;
        private WoDeYouShiBean wo_de_you_shi;

        public XingGeFenXiBean getXing_ge_fen_xi() {
            return xing_ge_fen_xi;
        }

        public ZhenShiDeNinBean getZhen_shi_de_nin() {
            return zhen_shi_de_nin;
        }

        public BieRenYinXiangBean getBie_ren_yin_xiang() {
            return bie_ren_yin_xiang;
        }

        public WoDeYouShiBean getWo_de_you_shi() {
            return wo_de_you_shi;
        }

        /**
         * Holds only the analysis paragraphs, read from fen_xi.
         */
        public static class XingGeFenXiBean implements Serializable {
            private List<String> fen_xi;

            public List<String> getFen_xi() {
                return fen_xi;
            }

        }

        /** The real you: title, analysis, how it shows, advice. */
        public static class ZhenShiDeNinBean implements Serializable {
            /**
             * The title is one string, and the other three fields are paragraph lists.
             */
            private String biao_ti;
            private List<String> fen_xi;
            private List<String> biao_xian;
            private List<String> jian_yi;

            public String getBiao_ti() {
                return biao_ti;
            }

            public List<String> getFen_xi() {
                return fen_xi;
            }

            public List<String> getBiao_xian() {
                return biao_xian;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }

        }

        /** How others see you: title, their view, how it shows, advice. */
        public static class BieRenYinXiangBean implements Serializable {
            private String biao_ti;
            /**
             * Takes the place of the fen_xi list in ZhenShiDeNinBean; the other fields match.
             */
            private List<String> kan_fa;
            private List<String> biao_xian;
            private List<String> jian_yi;

            public String getBiao_ti() {
                return biao_ti;
            }

            public List<String> getKan_fa() {
                return kan_fa;
            }

            public List<String> getBiao_xian() {
                return biao_xian;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }

        }

        /** Your strengths and advice. */
        public static class WoDeYouShiBean implements Serializable {
            /**
             * Both lists may be null when their keys are missing.
             */
            private List<String> you_shi;
            private List<String> jian_yi;

            /**
             * Returns the stored list itself, so changes a caller makes to it show up in this
             * model.
             */
            public List<String> getYou_shi() {
                return you_shi;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }

        }
    }
}
