package oms.mmc.analytics;

/**
 * Supplies the clickable span and the type code for one kind of numbered entry.
 */
public abstract class FuSpanProvider {
	
	/**
	 * 生成超链接
	 * @param numberText 福号
	 * @param fuzhouName 符咒名
	 */
	public abstract  Object createSpan(String numberText,String fuzhouName);

	/**
	 * 字段type
	 * @return String  type值
	 */
	public abstract String getType();
}
