/*
 * Subclassing TypeToken keeps SearchContent as a runtime type, so Gson can deserialize into it.
 */
package app.bottomsheet;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.search.SearchContent;

public final class SearchContentType extends TypeToken<SearchContent> {
}
