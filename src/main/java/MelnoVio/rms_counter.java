package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps one text value per key, each in a record store of the key's name, so it lasts from one
 * run to the next. Synchronized: paint and key events both read and write the best score.
 */
public class rms_counter
{
    /** Returns the stored text, or "" when there is none. */
    public static synchronized String Get(String key)
    {
        String value = "";
        try
        {
            // true creates the store on first use, so a new key reads as "" instead of failing.
            RecordStore rs = RecordStore.openRecordStore(key, true);
            if (rs.getNumRecords() > 0)
            {
                // Only record 1 is read; Set keeps the value there. Bytes become text in the
                // platform's default encoding, the same one Set used.
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any store error is printed, and "" is returned.
            e.printStackTrace();
        }
        return value;
    }

    public static synchronized void Set(String key, String value)
    {
        try
        {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() > 0)
            {
                // Overwrites record 1, so Set keeps a single record per store.
                rs.setRecord(1, data, 0, data.length);
            }
            else
            {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
