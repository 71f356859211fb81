/*
 * Serializable wrapper that holds a list of IndexToolsModel entries; the list is set once in the
 * constructor and is only exposed through a getter.
 */
package com.lanvovo.dashi.answer.main.baidu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 工具适配器集合类
 */
public class IndexToolsListModel implements Serializable {
    private static final long serialVersionUID = 8168167202872466665L;

    private List<IndexToolsModel> indexToolsModelList;

    public IndexToolsListModel(List<IndexToolsModel> indexToolsModelList) {
        this.indexToolsModelList = indexToolsModelList;
    }

    public List<IndexToolsModel> getIndexToolsModelList() {
        return indexToolsModelList;
    }
}
