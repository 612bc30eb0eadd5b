/*
 * Keeps two in-memory maps: record entries keyed by label, and JSON records keyed by description.
 * It offers put, get, has and remove helpers, a filter of descriptions by source, and list copies
 * of values and keys. A static routine XORs characters with two alternating keys.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistryStore
{
    public Map<String,RecordEntry> entries = new HashMap<String,RecordEntry>();
    public Map<String,JsonRecord2> cfEntries = new HashMap<String,JsonRecord2>();

    /**
     * Walks every JSON record and keeps the descriptions whose source equals the group; their
     * order follows HashMap iteration, and a record with a null source throws here.
     */
    public List<String> idsByGroup(String group) {
        List<String> description = new ArrayList<String>();
        Collection<JsonRecord2> list = this.cfEntries.values();
        for (JsonRecord2 bean : list) {
            if(bean.getSource().equals(group)) description.add(bean.getDescription());
        }
        return description;
    }

    /**
     * Returns a new list, so callers can change the list without touching the map, though the
     * records in it are shared.
     */
    public List<JsonRecord2> getAllValues() {
        return new ArrayList<JsonRecord2>(this.cfEntries.values());
    }

    public void putBk(RecordEntry backUp) {
        this.entries.put(backUp.getLabel(), backUp);
    }

    public boolean hasCf(String description) {
        return this.cfEntries.containsKey(description);
    }

    public JsonRecord2 getCf(String id) {
        return this.cfEntries.get(id);
    }

    public void putCf(JsonRecord2 cf) {
        // Keyed by description, so a second record with the same description replaces the first.
        this.cfEntries.put(cf.getDescription(), cf);
    }

    public void removeCf(String cf) {
        if(this.cfEntries.containsKey(cf)) this.cfEntries.remove(cf);
    }

    public RecordEntry getBk(String backup) {
        return this.entries.get(backup);
    }

    public boolean hasBk(String backup) {
        return this.entries.containsKey(backup);
    }

    public List<String> getCfKeys() {
        return new ArrayList<String>(cfEntries.keySet());
    }
    public static String decodeString(String in){
        StringBuilder out = new StringBuilder();
        int key1 = 0x69;
        int key2 = 0x50;

        // Works from the last character back: the last is XORed with 0x69, the one before with
        // 0x50, and so on alternately. For a three-character input, indices 2 and 0 use 0x69 and
        // index 1 uses 0x50. Inserting at the front keeps the input order.
        for(int i = in.length()-1; i>=0;i--){
            out.insert(0,(char)(in.charAt(i) ^ key1)); i--;
            if (i < 0) break;
            out.insert(0,(char)(in.charAt(i) ^ key2));
        }
        return out.toString();
    }
}
