// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// FragmentContainerHelper under its obfuscated name.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {
    /** getImitativePositionData */
    public static PositionData Wwwwwwwwwwwwwwwwwwwwwwwwwww(List<PositionData> positionDataList, int index) {
        return FragmentContainerHelper.getImitativePositionData(positionDataList, index);
    }
}
