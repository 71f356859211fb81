// Stand-in for the maker's data-collect analytics SDK (com.datacollect.sdk, not served): a plain
// recorder that lets the app run; user records and events are built and handed to submit()/send(),
// which deliver nothing.
package com.datacollect.sdk.core;

import java.util.HashMap;
import java.util.Map;

public final class ExecutorHelper {
    private static final ExecutorHelper INSTANCE = new ExecutorHelper();

    public static ExecutorHelper getInstance() {
        return INSTANCE;
    }

    /** The user's profile parameters. */
    public Record params() {
        return new Record();
    }

    /** The signed-in account. */
    public Record account() {
        return new Record();
    }

    public Event newEvent() {
        return new Event();
    }

    public Event cancelEvent() {
        return new Event();
    }

    public Event customEvent(String name) {
        return new Event().eventName(name);
    }

    public static final class Record {
        private final Map<String, String> values = new HashMap<>();

        private Record put(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Record setUserId(String userId) { return put("user_id", userId); }

        public Record setChannel(String channel) { return put("channel", channel); }

        public Record setPhone(String phone) { return put("phone", phone); }

        public Record setNickname(String nickname) { return put("nickname", nickname); }

        public Record setUserName(String userName) { return put("user_name", userName); }

        public Record setBirthday(String birthday) { return put("birthday", birthday); }

        public Record setSex(String sex) { return put("sex", sex); }

        public Record setWorkingStatus(String status) { return put("working_status", status); }

        public Record setMaritalStatus(String status) { return put("marital_status", status); }

        public Record putExtra(String key, String value) { return put(key, value); }

        public Submission commit() {
            return new Submission();
        }
    }

    public static final class Event {
        private final Map<String, Object> params = new HashMap<>();
        private String name;

        public Event eventName(String name) {
            this.name = name;
            return this;
        }

        public Event putParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Submission dispatch() {
            return new Submission();
        }
    }

    public static final class Submission {
        public void submit() {
        }

        public void send() {
        }
    }
}
