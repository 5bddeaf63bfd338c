/*
 * Saves and reads one SDK id under a fixed key through KeyValueStore.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

public abstract class SdkIdStore {
    private static String idKey = "QIMING_ID_SAVE_KEY";
    public static void saveId(Context context,String qidId){
        try {
            // A null or empty id is not written, so an earlier stored id stays; getId turns any
            // exception into null.
            if(!TextUtils.isEmpty(qidId)){
                KeyValueStore.putString(context,idKey,qidId);
            }
        }catch (Exception e){
            // failures to persist the id are ignored
        }
    }

    public static String getId(Context context){
        try {
           return KeyValueStore.getString(context,idKey);
        }catch (Exception e){
          return null;
        }
    }

}
