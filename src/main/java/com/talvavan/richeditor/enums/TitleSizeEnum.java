package com.talvavan.richeditor.enums;

/**
 * Heading level of the editor's current paragraph: H0 is body text, H1 to H5 the headings; the
 * size is the level handed to the page's titleSize().
 */
public enum TitleSizeEnum {
    H0(0), H1(1), H2(2), H3(3), H4(4), H5(5);

    private final int size;

    TitleSizeEnum(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
