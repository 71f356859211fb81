// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the indicator drawn under the CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Gets the titles' positions once they are laid out. */
    default void onPositionDataProvide(List<PositionData> dataList) {
        setPositionDataList(dataList);
    }

    /** The name under which some indicators take the titles' positions. */
    default void setPositionDataList(List<PositionData> dataList) {
    }
}
