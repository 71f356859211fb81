// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// the position-data helper.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {
    /**
     * The title's position data, or for an index outside the list one made up from the nearest
     * title, moved by whole title widths.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        int refIndex = index < 0 ? 0 : positionDataList.size() - 1;
        PositionData ref = positionDataList.get(refIndex);
        int shift = (index - refIndex) * (ref.mContentRight - ref.mContentLeft);
        PositionData result = new PositionData();
        result.mContentLeft = ref.mContentLeft + shift;
        result.mContentRight = ref.mContentRight + shift;
        result.mContentTop = ref.mContentTop;
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
