/*
 * Wraps a list of ToolsModel entries in one serializable object; the list given to the constructor
 * is stored as passed and may be replaced later through setList.
 */
package com.lanvovo.dashi.fm.main.recommend.model;

import java.io.Serializable;
import java.util.List;

public class ToolsInfoModel implements Serializable {
    private static final long serialVersionUID = -4733525389489930320L;

    private List<ToolsModel> list;

    public ToolsInfoModel(List<ToolsModel> list) {
        this.list = list;
    }

    public List<ToolsModel> getList() {
        return list;
    }

    public void setList(List<ToolsModel> list) {
        this.list = list;
    }
}
