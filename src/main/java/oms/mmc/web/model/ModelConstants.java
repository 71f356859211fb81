/*
 * Groups string and integer constants into nested final classes: the order-key names the importer
 * reads from stored person and record maps, the computation names it writes on each imported user
 * row, and the cursor column positions it reads from the record table.
 */
package oms.mmc.web.model;

public interface ModelConstants {
	/**
	 * Computation names written as the cesuanName of imported rows; in the importer each value is
	 * paired with one key from JIUXING_KEY, for example ONLINE_QIUZHI_BAODIAN leads to
	 * ZEYE_DEFAULT.
	 */
	final class BAZIJINGPI_DEFAULT {
		public static final String BAZIJINGPI_DEFAULT = "bazijingpi_default ";
		public static final String ZEYE_DEFAULT = "zeye_default";
		public static final String LUNHUISHU_DEFAULT = "lunhuishu_default";
		public static final String XIANGPI_DEFAULT = "xiangpi_default";
		public static final String GANQINGYUNSHI_DEFAULT = "ganqingyunshi_default";
		public static final String HEHUN_DEFAULT = "hehun_default";
		public static final String TOUSHIHUNYIN_DEFAULT = "toushihunyin_default";
		public static final String BAZIYUNSHI_DEFAULT = "baziyunshi_default";
		public static final String LIUNIAN_DEFAULT = "liunian_default";
		public static final String JIUXING_DEFAULT = "jiuxing_default";
		public static final String XINDONGBAOBEI_DEFAULT = "xindongbaobei_default";
	}
	
	/**
	 * Keys looked up in a stored map to fetch an order id; the importer reads ONLINE_BZAI_HEHUN
	 * from records and every other key from persons.
	 */
	final class JIUXING_KEY {
		public static final String ONLINE_BAZI_JINPI = "ONLINE_BAZI_JINPI ";
		public static final String ONLINE_QIUZHI_BAODIAN = "ONLINE_QIUZHI_BAODIAN";
		public static final String ONLINE_ZHUANSHI_SHU = "ONLINE_ZHUANSHI_SHU";
		public static final String ONLINE_XINGMING_MINGYUN = "ONLINE_XINGMING_MINGYUN";
		public static final String ONLINE_YINYUAN_CESHI = "ONLINE_YINYUAN_CESHI";
		public static final String ONLINE_BZAI_HEHUN = "ONLINE_BZAI_HEHUN";
		public static final String ONLINE_WEILAI_HUNYIN = "ONLINE_WEILAI_HUNYIN";
		public static final String ONLINE_SHINIAN_DAYUN = "ONLINE_SHINIAN_DAYUN";
		public static final String ONLINE_LIUNIAN = "ONLINE_LIUNIAN";
		public static final String ONLINE_JIUXING = "ONLINE_JIUXING";
		// 星动宝贝
		public static final String ONLINE_XINGDONG_BAOBEI = "ONLINE_XINGDONG_BAOBEI";
	}
	
	/**
	 * Zero-based column positions passed to Cursor getters; the importer uses INDEX_1, INDEX_4 and
	 * INDEX_5 for the record id, data blob and stored hash.
	 */
	final class ColumnIndex {
		public static final int INDEX_1 = 1;
		public static final int INDEX_2 = 2;
		public static final int INDEX_3 = 3;
		public static final int INDEX_4 = 4;
		public static final int INDEX_5 = 5;
		public static final int INDEX_6 = 6;
		public static final int INDEX_7 = 7;
		public static final int INDEX_8 = 8;
		public static final int INDEX_9 = 9;
		public static final int INDEX_11 = 11;
		public static final int INDEX_12 = 12;
	}
}
