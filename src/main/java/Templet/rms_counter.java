package Templet;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * diese Klasse, ist die Implementierung einer RecordMangmentStore funktion,
 * die als Auftrag hat einen einfachen Counter zu führen
 * 
 * 
 */
public class rms_counter {

	private static String storeName = "counter";


    private static RecordStore store;

    // ---   Instanz Verbietet   ---
    private rms_counter() {

	}
	
	
	/**
	 * Get Value from Varriable
	 * @param key
	 * @return
	 */
	public static String Get(String key) {



        try {
        	String result="";
            store = RecordStore.openRecordStore(storeName, true);

            //Iteriere über die Store einträge
            for (int i = 1; i <= store.getNumRecords(); i++) {

              String filter = "#"+key+"#";

              byte[] recData =  store.getRecord(i);
              String compare = new String(recData);

              if (compare.indexOf(filter) >= 0)
              {
                  // Records have the form "#key#value", so the text after the filter is the value.
                  // For example, key "n" and record "#n#5" give "5". A later matching record
                  // replaces an earlier result.
                  result = compare.substring(compare.indexOf(filter)+filter.length());
              }
            }
            store.closeRecordStore();

            return result;

        } catch (RecordStoreException rse) {
        	// A store error gives null, while a missing key gives "".
        	return null;
        }

	}
	
	
	/**
	 * Set Value from Varriable
	 * @param key
	 * @return
	 */
	public static String Set(String key, String value) {


        try {
        	String result="";
            store = RecordStore.openRecordStore(storeName, true);

            //Iteriere über die Store einträge
            for (int i = 1; i <= store.getNumRecords(); i++) {

              String filter = "#"+key+"#";

              byte[] recData =  store.getRecord(i);
              String compare = new String(recData);

              if (compare.indexOf(filter) >= 0)
              {
            	  result = filter+value;  //eintrag mit neuer wert überschreiben
                  // Every record containing the filter is overwritten, not only the first.
                  store.setRecord(i, result.getBytes(), 0, result.getBytes().length);
              }
            }
            store.closeRecordStore();

            // The result still holds the initial literal only when no record matched, so the key
            // is then appended as a new record.
            if(result == "") {
            	return Add(key,value);
            }

            // An empty string means success, and failures return the exception message.
            return "";

        } catch (RecordStoreException rse) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {}
           return rse.getMessage();
        }
	}
	
	
	/**
	 * Hinzufügen eines Variablen Eintrags
	 * @param key
	 * @param value
	 * @return
	 */
	public static String Add(String key, String value)
	{
		try {

            store = RecordStore.openRecordStore(storeName, true);

            // This is the same "#key#value" layout that Get and Set search for.
            String add = "#"+key+"#"+value;

            store.addRecord(add.getBytes(), 0, add.getBytes().length);

            store.closeRecordStore();
            return "";

        } catch (RecordStoreException rse) {
            try {
                store.closeRecordStore();
            } catch (Exception e) {}
            return rse.getMessage();
        }

	}
}
