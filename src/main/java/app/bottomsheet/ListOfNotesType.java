/*
 * Subclassing TypeToken keeps ListOfNotes as a runtime type, so Gson can deserialize into it.
 */
package app.bottomsheet;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

public final class ListOfNotesType extends TypeToken<ListOfNotes> {
}
