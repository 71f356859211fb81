// Stand-in for the app's HTTP backend (no such server can be had): the BaZi chart of a birthday, for the live room's
// chart page (live/bazi/text) and its analysis tabs (live/bazi/detail). Plain calendar arithmetic, no reading: the four
// pillars (year, month, day, hour) in the sexagenary cycle, the luck cycle with its years and months. The jie that
// begin the months are taken at fixed Gregorian dates (立春 Feb 4 begins the year), the day pillar counts from
// 1900-01-01 (甲戌), the birthday (epoch seconds) is read in China's time (UTC+8). The analysis texts only name the chart.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

final class BaziChart {

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** The day of each Gregorian month on which its jie falls, and its name (小寒 begins 丑, 立春 寅, ..., 大雪 子). */
    private static final int[] JIE_DAY = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
    private static final String[] JIE = {"小寒", "立春", "惊蛰", "清明", "立夏", "芒种", "小暑", "立秋", "白露", "寒露", "立冬", "大雪"};
    private static final String[][] TEN_GODS = {{"比肩", "劫财"}, {"食神", "伤官"}, {"偏财", "正财"}, {"七杀", "正官"}, {"偏印", "正印"}};
    private static final int LUCK_PERIODS = 8;

    private final LocalDateTime birth;
    private final boolean male;
    /** The pillars as places in the sexagenary cycle (0 = 甲子). */
    private final int year, month, day, hour;
    private final boolean forward;
    private final int startAge;

    BaziChart(long epochSeconds, int gender) {
        birth = LocalDateTime.ofEpochSecond(epochSeconds, 0, ZoneOffset.ofHours(8));
        male = gender == 1;
        LocalDate date = birth.toLocalDate();
        int y = date.getYear() - (date.isBefore(LocalDate.of(date.getYear(), 2, JIE_DAY[1])) ? 1 : 0);
        year = Math.floorMod(y - 4, 60);
        int m = date.getMonthValue();
        int branch = (date.getDayOfMonth() >= JIE_DAY[m - 1] ? m : m - 1) % 12;
        month = pillar(firstMonthStem(year) + Math.floorMod(branch - 2, 12), branch);
        day = (int) Math.floorMod(10 + ChronoUnit.DAYS.between(LocalDate.of(1900, 1, 1), date), 60L);
        int hourBranch = (birth.getHour() + 1) / 2 % 12;
        hour = pillar(day % 10 % 5 * 2 + hourBranch, hourBranch);
        // a yang year stem and a man, or a yin one and a woman: the luck cycle steps forward from the month pillar
        forward = (year % 2 == 0) == male;
        // the next jie after the birth (forward) or the last one up to it (backward): three days make a year
        LocalDate jie = date;
        if (forward) {
            do jie = jie.plusDays(1); while (jie.getDayOfMonth() != JIE_DAY[jie.getMonthValue() - 1]);
        } else {
            while (jie.getDayOfMonth() != JIE_DAY[jie.getMonthValue() - 1]) jie = jie.minusDays(1);
        }
        startAge = Math.round(Math.abs(ChronoUnit.DAYS.between(date, jie)) / 3f);
    }

    /** The place in the cycle of a stem and a branch (of the same polarity). */
    private static int pillar(int stem, int branch) {
        return Math.floorMod(6 * (stem % 10) - 5 * branch, 60);
    }

    /** The stem of the 寅 month of a year (甲己之年丙作首). */
    private static int firstMonthStem(int yearPillar) {
        return (yearPillar % 10 % 5 * 2 + 2) % 10;
    }

    private static String name(int pillar) {
        return "" + STEMS.charAt(pillar % 10) + BRANCHES.charAt(pillar % 12);
    }

    /** The ten god of a stem to the day's stem. */
    private String tenGod(int stem) {
        int me = day % 10;
        return TEN_GODS[Math.floorMod(stem / 2 - me / 2, 5)][stem % 2 == me % 2 ? 0 : 1];
    }

    /** The pillars as one line, e.g. "己巳 丙子 丙寅 壬辰（乾造）". */
    String title() {
        return name(year) + " " + name(month) + " " + name(day) + " " + name(hour) + "（" + (male ? "乾造" : "坤造") + "）";
    }

    private static JsonArray column(int pillar) {
        JsonArray a = new JsonArray();
        a.add(String.valueOf(STEMS.charAt(pillar % 10)));
        a.add(String.valueOf(BRANCHES.charAt(pillar % 12)));
        return a;
    }

    /** live/bazi/text: the chart's keys (nested objects flattened by the app into "sizhu nianzhu" ...) and its luck cycle. */
    JsonObject text() {
        JsonObject data = new JsonObject();
        data.addProperty("gender", male ? "乾造" : "坤造");
        data.addProperty("gongli", birth.getYear() + "年" + birth.getMonthValue() + "月" + birth.getDayOfMonth() + "日 " + birth.getHour() + "时");
        data.addProperty("shengxiao", String.valueOf(ANIMALS.charAt(year % 12)));
        JsonObject sizhu = new JsonObject();
        sizhu.add("nianzhu", column(year));
        sizhu.add("yuezhu", column(month));
        sizhu.add("rizhu", column(day));
        sizhu.add("shizhu", column(hour));
        data.add("sizhu", sizhu);
        JsonObject shishen = new JsonObject();
        shishen.addProperty("nianzhu", tenGod(year % 10));
        shishen.addProperty("yuezhu", tenGod(month % 10));
        shishen.addProperty("rizhu", "日主");
        shishen.addProperty("shizhu", tenGod(hour % 10));
        data.add("shishen", shishen);
        int birthYear = birth.getYear();
        JsonArray periods = new JsonArray();
        for (int k = 1; k <= LUCK_PERIODS; k++) {
            int startYear = birthYear + startAge + 10 * (k - 1);
            JsonObject period = new JsonObject();
            period.addProperty("startYear", String.valueOf(startYear));
            period.addProperty("endYear", String.valueOf(startYear + 9));
            period.addProperty("age", String.valueOf(startYear - birthYear));
            period.addProperty("tgdz", name(Math.floorMod(month + (forward ? k : -k), 60)));
            JsonArray years = new JsonArray();
            for (int n = startYear; n < startYear + 10; n++) {
                int p = Math.floorMod(n - 4, 60);
                JsonObject liuNian = new JsonObject();
                liuNian.addProperty("liuNianYear", String.valueOf(n));
                liuNian.addProperty("age", String.valueOf(n - birthYear));
                liuNian.addProperty("tgdz", name(p));
                liuNian.addProperty("shiShen", tenGod(p % 10));
                JsonArray months = new JsonArray();
                for (int j = 0; j < 12; j++) {
                    JsonObject liuYue = new JsonObject();
                    liuYue.addProperty("liuYueMonth", JIE[(j + 1) % 12]);
                    liuYue.addProperty("tgdz", name(pillar(firstMonthStem(p) + j, (j + 2) % 12)));
                    months.add(liuYue);
                }
                liuNian.add("liuYue", months);
                years.add(liuNian);
            }
            period.add("liuNian", years);
            periods.add(period);
        }
        JsonObject dayun = new JsonObject();
        dayun.addProperty("qidayun", startAge + "岁起运，" + (forward ? "顺排" : "逆排") + "，每十年换一次大运");
        dayun.add("data", periods);
        data.add("dayun", dayun);
        return data;
    }

    /** live/bazi/detail: the fields the four analysis tabs read, each a stand-in line naming the chart. */
    JsonObject detail() {
        JsonObject xingGe = new JsonObject();
        xingGe.add("xing_ge_fen_xi", obj("fen_xi", list("性格特征")));
        JsonObject zhenShi = obj("biao_ti", line("真实的您"));
        zhenShi.add("fen_xi", list("真实的您"));
        zhenShi.add("biao_xian", list("表现"));
        zhenShi.add("jian_yi", list("建议"));
        xingGe.add("zhen_shi_de_nin", zhenShi);
        JsonObject yinXiang = obj("biao_ti", line("别人眼中的您"));
        yinXiang.add("kan_fa", list("别人的看法"));
        yinXiang.add("biao_xian", list("表现"));
        yinXiang.add("jian_yi", list("建议"));
        xingGe.add("bie_ren_yin_xiang", yinXiang);
        JsonObject youShi = obj("you_shi", list("我的优势"));
        youShi.add("jian_yi", list("建议"));
        xingGe.add("wo_de_you_shi", youShi);

        JsonObject shiYe = obj("shi_ye_cheng_jiu", line("事业成就"));
        shiYe.add("fa_zhan_zhi_ye", list("发展职业"));
        shiYe.addProperty("zhi_ye_fang_xiang", line("职业方向"));
        shiYe.addProperty("jin_qi_shi_ye_yun", line("近期事业运"));
        JsonArray sanHe = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject animal = obj("sheng_xiao", String.valueOf(ANIMALS.charAt((year + 4 * i) % 12)));
            animal.addProperty("photo_url", "");
            sanHe.add(animal);
        }
        shiYe.add("san_cai_gui_ren", sanHe);

        JsonObject hunPeiNian = obj("shi_he_sheng_xiao", line("适合的生肖"));
        for (String k : new String[]{"shang_shang_deng", "shang_deng", "zhong_deng", "zhong_xia_deng", "xia_deng", "xia_xia_deng"}) {
            hunPeiNian.add(k, list("婚配"));
        }
        JsonObject wuXing = obj("nv_yong_shen", line("女方用神"));
        wuXing.addProperty("nan_yong_shen", line("男方用神"));
        wuXing.addProperty("fen_xi", line("五行婚配"));
        JsonArray wuXingList = new JsonArray();
        wuXingList.add(wuXing);
        JsonObject hunLian = obj("ai_qing_fen_xi", list("爱情分析"));
        hunLian.addProperty("xi_yong_shen", line("喜用神"));
        hunLian.add("hun_pei_sheng_xiao_nian_fen", hunPeiNian);
        hunLian.add("wu_xing_hun_pei", wuXingList);
        JsonObject ganQing = obj("gan_qing_hun_yin_fen_xi", list("命中注定的感情"));
        ganQing.addProperty("wai_mao", line("外貌"));
        ganQing.addProperty("xing_ge", line("性格"));
        JsonObject taoHua = obj("hua_ming", line("桃花"));
        taoHua.addProperty("jian_jie", line("桃花简介"));
        taoHua.addProperty("photo_url", "");
        JsonArray taoHuaList = new JsonArray();
        taoHuaList.add(taoHua);
        JsonObject lianAiTaoHua = obj("fen_xi", line("命带桃花"));
        lianAiTaoHua.add("tao_hua", taoHuaList);
        JsonObject jieHun = obj("jiao_hao_nian_fen", list("结婚较好年份"));
        jieHun.add("yi_ban_nian_fen", list("结婚一般年份"));
        JsonObject lianAi = obj("jiao_hao_nian_fen", list("恋爱较好年份"));
        lianAi.add("yi_ban_nian_fen", list("恋爱一般年份"));
        JsonObject hunLianJianYi = obj("gan_qing_hun_yin", ganQing);
        hunLianJianYi.add("hun_lian_jian_yi", hunLian);
        hunLianJianYi.add("jie_hun_shi_ji", jieHun);
        hunLianJianYi.add("lian_ai_shi_ji", lianAi);
        hunLianJianYi.add("lian_ai_tao_hua", lianAiTaoHua);

        JsonObject data = new JsonObject();
        data.add("hun_lian_jian_yi", hunLianJianYi);
        data.add("shi_ye_fa_zhan", shiYe);
        data.add("xing_ge_fen_xi", xingGe);
        return data;
    }

    private String line(String what) {
        return "八字 " + title() + " 的" + what + "（站内示例文本）";
    }

    private JsonArray list(String what) {
        JsonArray a = new JsonArray();
        a.add(line(what));
        return a;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof String) o.addProperty(key, (String) value);
        else o.add(key, (com.google.gson.JsonElement) value);
        return o;
    }
}
