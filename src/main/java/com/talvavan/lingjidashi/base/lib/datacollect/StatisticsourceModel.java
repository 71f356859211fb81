/*
 * Serializable pair of strings, source and sourcecn, set only in the constructor and read through
 * getters.
 */
package com.talvavan.lingjidashi.base.lib.datacollect;

import java.io.Serializable;

public class StatisticsourceModel implements Serializable {
    private static final long serialVersionUID = -4346157028615557866L;
    private String source;
    private String sourcecn;

    public StatisticsourceModel(String source, String sourcecn) {
        this.source = source;
        this.sourcecn = sourcecn;
    }

    public String getSource() {
        return source;
    }

    public String getSourcecn() {
        return sourcecn;
    }
}
