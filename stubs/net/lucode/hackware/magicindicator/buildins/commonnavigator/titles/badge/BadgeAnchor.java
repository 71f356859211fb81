// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// what a badge rule measures from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    TOP,
    BOTTOM,
    CONTENT_TOP,
    CONTENT_RIGHT
}
