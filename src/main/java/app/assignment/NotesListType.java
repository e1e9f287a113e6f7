/*
 * Gson type token capturing ListOfNotes so that class can be deserialised from JSON.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.notes.ListOfNotes;

public final class NotesListType extends TypeToken<ListOfNotes> {
}
