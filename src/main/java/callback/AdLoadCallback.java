/*
 * Receives the loaded records of an ad request as one list.
 */
package callback;

import java.util.List;

public interface AdLoadCallback {
    void onLoaded(List records);
}
