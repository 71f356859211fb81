/*
 * Bundles a page index, a type code and a start/end time range for a paged request. Instances come
 * from the constructor, of, or ofDefault, and the chained setters adjust one field at a time, as
 * in PageParams.ofDefault(s, e).setPage(2). Nothing checks that startTime precedes endTime, so an
 * inverted range is stored as given.
 */
package com.lanvovo.dashi.answer.complain.model;

public class PageParams {

    /**
     * These are the two named type codes, but the type field accepts any int through the
     * constructor, of or setType.
     */
    public static final int TYPE_DEFAULT = 1001;

    public static final int TYPE_OTHER = 1002;

    private int page;

    private int type;

    private long startTime;

    private long endTime;

    public PageParams(int page, int type, long startTime, long endTime) {
        this.page = page;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static PageParams of(int page, int type, long startTime, long endTime) {
        return new PageParams(page, type, startTime, endTime);
    }

    public static PageParams ofDefault(long startTime, long endTime) {
        // The page starts at 0 with TYPE_DEFAULT, so page counting from this factory is
        // zero-based.
        return new PageParams(0, TYPE_DEFAULT, startTime, endTime);
    }

    public PageParams setType(int type) {
        this.type = type;
        return this;
    }

    public PageParams setPage(int page) {
        this.page = page;
        return this;
    }

    public PageParams setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public PageParams setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
