// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// where a title's content sits in the navigator, in px (fields under their obfuscated names).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    /** content left */
    public int Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /** content top */
    public int Wwwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /** content right */
    public int Wwwwwwwwwwwwwwwwwwwwwwwwwwww;
    /** content bottom */
    public int Wwwwwwwwwwwwwwwwwwwwwwwwwww;
}
