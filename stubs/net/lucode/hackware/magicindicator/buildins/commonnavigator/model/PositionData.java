// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// where a title's content sits in the navigator, in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
