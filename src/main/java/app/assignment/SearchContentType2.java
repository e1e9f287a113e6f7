/*
 * Gson TypeToken subclass capturing SearchContent as the deserialization target type.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.search.SearchContent;

public final class SearchContentType2 extends TypeToken<SearchContent> {}
