/*
 * Gson TypeToken subclass that fixes BookMarkResponse as the type to deserialize.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;

public final class ReadingBookMarkResponseType extends TypeToken<BookMarkResponse> {}
