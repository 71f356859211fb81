/*
 * Pairs a list of users with the Pager that comes with them, so a caller can read one page of
 * results and its paging data together. Both are null until they are parsed or set.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class ServerTeaListModel implements Serializable {

    private static final long serialVersionUID = -9075254299621747492L;

    private List<User> list;

    private Pager pager;

    public List<User> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }
}
