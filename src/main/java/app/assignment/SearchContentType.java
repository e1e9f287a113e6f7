/*
 * Gson type token capturing SearchContent so that response class can be deserialised from JSON.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.search.SearchContent;

public final class SearchContentType extends TypeToken<SearchContent> {
}
