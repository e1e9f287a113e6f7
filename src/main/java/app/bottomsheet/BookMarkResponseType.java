/*
 * Subclassing TypeToken keeps BookMarkResponse as a runtime type, so Gson can deserialize into it.
 */
package app.bottomsheet;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;

public final class BookMarkResponseType extends TypeToken<BookMarkResponse> {
}
