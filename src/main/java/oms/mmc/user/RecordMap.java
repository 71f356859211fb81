/*
 * Holds a record as a serializable HashMap of record id, times and the ids of its member persons.
 * The PersonMap objects themselves live in a transient list. getData serializes a plain HashMap
 * copy of the entries to bytes, and setData replaces all entries from such bytes. The person list
 * is not part of that data.
 */
package oms.mmc.user;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 一条记录：记录号、所含用户的 ID 和记录的键值；序列化为 data 存库。
 */
public class RecordMap extends HashMap<String, Object> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Transient, so Java serialization skips it. It is filled only through addPersons.
     */
    private transient List<PersonMap> persons = new ArrayList<>();

    public RecordMap() {
    }

    public RecordMap(String recordId, List<PersonMap> persons, long createTime, long updateTime) {
        put("record_id", recordId);
        put("ct", createTime);
        put("ut", updateTime);
        addPersons(persons);
    }

    public String getRecordId() { return getString("record_id", null); }
    public long getCreateTime() { return getLong("ct"); }
    public long getUpdateTime() { return getLong("ut"); }

    public String getString(String key, String def) {
        Object v = get(key);
        return v == null ? def : String.valueOf(v);
    }

    private long getLong(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    @SuppressWarnings("unchecked")
    public List<String> getPersonIDs() {
        Object ids = get("person_ids");
        // A missing or non-list value yields a fresh empty list that is not stored in the map.
        return ids instanceof List ? (List<String>) ids : new ArrayList<String>();
    }

    public List<PersonMap> getPersons() {
        return persons;
    }

    public void addPersons(Collection<PersonMap> list) {
        // Copying first means the stored id list is replaced rather than changed in place. For
        // example, ids [a] plus persons b and c become [a, b, c].
        List<String> ids = new ArrayList<>(getPersonIDs());
        for (PersonMap p : list) {
            persons.add(p);
            ids.add(p.getID());
        }
        put("person_ids", ids);
    }

    /** 记录的序列化数据（不含用户本身，用户按 ID 另存） */
    public byte[] getData() {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream(); ObjectOutputStream out = new ObjectOutputStream(bos)) {
            // A plain HashMap copy is written, so the bytes hold only map entries and not the
            // RecordMap class or its person list.
            out.writeObject(new HashMap<>(this));
            out.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(byte[] data) {
        // Entries are cleared before reading, so null data also leaves the record empty. The
        // person list is not touched.
        clear();
        if (data == null) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The cast assumes the bytes came from getData, that is, a serialized HashMap of
            // string keys.
            putAll((HashMap<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            // unreadable data leaves the record empty
        }
    }
}
