/*
 * Models a guess-what-you-want-to-ask card. It holds a list of tags, and each tag has a title, a
 * selected flag and its own list of questions. Every question has its text and an id.
 */
package com.lanvovo.dashi.websocket.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 猜你要问卡片
 */
public class GuessYouWantCardModel extends SendMsgModel implements Serializable {

    private static final long serialVersionUID = -8212924920505144898L;

    /**
     * 动态Tag列表
     */
    private List<TagBean> tags;

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public static class TagBean implements Serializable {

        private boolean isSelect;
        /**
         * 存储当前Tag下的跟多选项
         */
        private List<ListBean> list;
        /**
         * 当前Tag的标题
         */
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Marks this tag as chosen. Nothing here keeps only one tag selected, so callers must
         * clear the others themselves.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Implements Serializable because TagBean, which is itself Serializable, holds a list of
         * these.
         */
        public static class ListBean implements Serializable {
            /**
             * 提问内容
             */
            private String ask;
            /**
             * 提问标签Id
             */
            private String id;

            public String getAsk() {
                return ask;
            }

            public String getId() {
                return id;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
