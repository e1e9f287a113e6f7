/*
 * Gson TypeToken for BookMarkResponse, the same target as ReadingBookMarkResponseType.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.bookmark.BookMarkResponse;

public final class VideoBookMarkResponseType extends TypeToken<BookMarkResponse> {}
