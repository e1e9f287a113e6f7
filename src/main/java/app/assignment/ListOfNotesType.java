/*
 * Gson TypeToken subclass capturing ListOfNotes as the deserialization target type.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

public final class ListOfNotesType extends TypeToken<ListOfNotes> {}
