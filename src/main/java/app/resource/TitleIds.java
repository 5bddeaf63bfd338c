/*
 * Holds one R.id value, which DetailIds and WebActivityIds also name titleId.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface TitleIds {

    int titleId = R.id.qiming_library_title;

}
